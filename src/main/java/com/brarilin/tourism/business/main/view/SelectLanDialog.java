/*
 * Runs a two-step language picker in a dialog whose single ListView is reused for both steps. Both
 * setters store their list and reset the dialog to the source step, so the rows are rebuilt from
 * whichever language list and pair list are current. showLanguages fills mShownIds in step with
 * the displayed names, so a row position maps directly to a language id. onItemClick uses
 * mSrcLanId to tell which step is active, and on the second pick it dismisses the dialog and
 * reports the pair.
 */
package com.brarilin.tourism.business.main.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilin.tourism.R;
import com.brarilin.tourism.common.bean.LanguageBean;
import com.test.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择语言对：先列出有语言对的源语言，选中后列出与之成对（"源-目标"）的目标语言，再选即完成。
 */
public class SelectLanDialog extends Dialog implements AdapterView.OnItemClickListener {
    public TextView mTvTitle;
    public ListView mLvLan;
    public List<LanguageBean> mLanguageList = new ArrayList<>();
    public List<String> mSupportLans = new ArrayList<>();
    public ArrayList<String> mShownIds = new ArrayList<>();
    /**
     * 已选的源语言，未选时为 null。
     */
    public String mSrcLanId;
    public CompleteSelectListener mCompleteSelectListener;

    public SelectLanDialog(Context context) {
        super(context, R.style.middleDialog);
        View view = View.inflate(context, R.layout.dialog_select_lan, null);
        setContentView(view);
        mTvTitle = (TextView) view.findViewById(R.id.select_lan_tv_title);
        mLvLan = (ListView) view.findViewById(R.id.select_lan_lv);
        mLvLan.setOnItemClickListener(this);
        getWindow().setWindowAnimations(R.style.SelectLanDialogAnim);
    }

    public void setLanguageList(List<LanguageBean> languageList) {
        mLanguageList = languageList;
        showLanguages(null);
    }

    public void setLanguageIdSupportLanses(List<String> supportLans) {
        mSupportLans = supportLans;
        showLanguages(null);
    }

    public void setCompleteSelectListener(CompleteSelectListener completeSelectListener) {
        mCompleteSelectListener = completeSelectListener;
    }

    /**
     * Example: with pairs "zh-en" and "en-ja" and languages zh, en and ja, a null source lists zh
     * and en, while source "zh" lists only en. Each language appears at most once because the
     * inner loop breaks on its first matching pair. Rows follow the order of mLanguageList, not
     * the order of the pairs.
     */
    private void showLanguages(String srcLanId) {
        mSrcLanId = srcLanId;
        mShownIds.clear();
        ArrayList<String> names = new ArrayList<>();
        for (LanguageBean bean : mLanguageList) {
            for (String pair : mSupportLans) {
                String[] ids = pair.split("-");
                if (srcLanId == null ? ids[0].equals(bean.getId()) : ids[0].equals(srcLanId) && ids[1].equals(bean.getId())) {
                    mShownIds.add(bean.getId());
                    names.add(LanguageUtils.getLanguageName(getContext(), bean.getId()));
                    break;
                }
            }
        }
        mTvTitle.setText(srcLanId == null ? R.string.select_lan_src : R.string.select_lan_tar);
        mLvLan.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_select_lan, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String lanId = mShownIds.get(position);
        // Null here means the first step is active, so the picked id becomes the source and the
        // list is redrawn with its targets instead of the dialog closing.
        if (mSrcLanId == null) {
            showLanguages(lanId);
            return;
        }
        dismiss();
        if (mCompleteSelectListener != null) {
            mCompleteSelectListener.onComplete(mSrcLanId, lanId);
        }
    }

    public interface CompleteSelectListener {
        void onComplete(String srcLanId, String tarLanId);
    }
}
