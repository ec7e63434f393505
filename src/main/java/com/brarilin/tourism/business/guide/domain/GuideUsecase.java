/*
 * Decides whether a guide dialog should appear, using a boolean flag and a stored timestamp for
 * each guide in sp_app_config. Dialogs call setShowTime with their *_time key when shown, and
 * setShowSate when their "don't show again" box changes; getShowSate combines the two. The single
 * instance is created lazily through getInstance.
 */
package com.brarilin.tourism.business.guide.domain;

import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.framework.utlis.Utils;
import com.test.AppHelper;

public class GuideUsecase {

    public static GuideUsecase instance;

    /**
     * The unsynchronized fast path returns an existing instance, and the lock guards only the
     * first construction.
     */
    public static GuideUsecase getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (GuideUsecase.class) {
            if (instance == null) {
                instance = new GuideUsecase();
            }
        }
        return instance;
    }

    /**
     * Returns true while the flag is true, which is its default. With the flag false it still
     * returns true when the stored time is not today, so opting out lasts only for the day of the
     * last display. Example: flag false with a time stored yesterday gives true, and a time stored
     * earlier today gives false. A missing timestamp, or a key other than the three guide keys,
     * leaves time as the current moment.
     */
    public boolean getShowSate(String key) {
        String time = System.currentTimeMillis() + "";
        boolean isShowCall = PreferenceHelper.readBoolean(AppHelper.getInstance().getContext(), "sp_app_config", key, true);
        if (key.equals("show_call_guide")) {
            time = PreferenceHelper.readString(AppHelper.getInstance().getContext(), "sp_app_config", "show_call_guide_time", System.currentTimeMillis() + "");
        }
        if (key.equals("show_buy_guide")) {
            time = PreferenceHelper.readString(AppHelper.getInstance().getContext(), "sp_app_config", "show_buy_guide_time", System.currentTimeMillis() + "");
        }
        if (key.equals("show_bind_guide")) {
            time = PreferenceHelper.readString(AppHelper.getInstance().getContext(), "sp_app_config", "show_bind_guide_time", System.currentTimeMillis() + "");
        }
        if (isShowCall) {
            return true;
        } else {//如果是false，上次提示不是今天则提示
            if (!Utils.isToday(AppHelper.getInstance().getContext(), time)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void setShowSate(String key, boolean isShow) {
        PreferenceHelper.write(AppHelper.getInstance().getContext(), "sp_app_config", key, isShow);
    }

    /**
     * key is the full timestamp key, such as show_buy_guide_time; the current millis are stored as
     * a string because getShowSate reads them back with readString.
     */
    public void setShowTime(String key) {
        PreferenceHelper.write(AppHelper.getInstance().getContext(), "sp_app_config", key, System.currentTimeMillis() + "");

    }
}
