/*
 * Maps language ids to icon drawables for the translator view and decides whether to show the
 * language-selection guide. initData must run before getIconAccordingLanId, because it fills the
 * map. showSelectGuide only reads a preference and calls back the view.
 */
package com.brarilin.tourism.business.main.presenter;

import android.content.Context;

import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.tourism.R;

import java.util.HashMap;

public class TranslatorPresenter {
    public Context mContext;
    public TranslatorAView mTranslatorAView;
    /**
     * Keys are language id strings such as "1" or "10"; the map stays empty until initData runs.
     */
    public HashMap<String, Integer> mLanToIcon = new HashMap<>();

    public interface TranslatorAView {
        void showSelectLanDialog();

        void showSelectLanGuide();

        void initLanIcon();
    }

    public TranslatorPresenter(Context context, TranslatorAView translatorAView) {
        mContext = context;
        mTranslatorAView = translatorAView;
    }

    public void initData(){
        mLanToIcon.put("1",R.drawable.main_fg_zh);
        mLanToIcon.put("2",R.drawable.main_fg_en);
        mLanToIcon.put("3",R.drawable.main_fg_ja);
        mLanToIcon.put("4",R.drawable.main_fg_fr);
        mLanToIcon.put("5",R.drawable.main_fg_de);
        mLanToIcon.put("6",R.drawable.main_fg_ru);
        mLanToIcon.put("7",R.drawable.main_fg_kr);
        mLanToIcon.put("10",R.drawable.main_fg_it);
        mLanToIcon.put("11",R.drawable.main_fg_es);
        mLanToIcon.put("12",R.drawable.main_fg_pt);
        mLanToIcon.put("13",R.drawable.main_fg_ae);
        // Ids "20" and "46" share one icon, while ids such as "8", "9" and "14" have no entry and
        // so yield 0.
        mLanToIcon.put("20",R.drawable.main_fg_th);
        mLanToIcon.put("46",R.drawable.main_fg_th);
    }

    public boolean showSelectGuide() {
        // The default of true means a device with no stored flag shows the guide. This class only
        // reads show_select_lan_guide and never writes it.
        if (PreferenceHelper.readBoolean(mContext, "sp_app_config", "show_select_lan_guide", true)) {
            mTranslatorAView.showSelectLanGuide();
            return true;
        }
        return false;
    }

    /**
     * An unknown id, or a call before initData, gives 0: no icon.
     */
    public int getIconAccordingLanId(String language) {
        Integer icon = mLanToIcon.get(language);
        return icon == null ? 0 : icon;
    }

}
