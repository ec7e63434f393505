/*
 * Callbacks from the call dialog's buttons to the screen that owns the call. Silence and speaker
 * pass the button's checked state.
 */
package com.brarilin.tourism.business.im.inter;

import android.view.View;

/**
 * 通话弹窗的按钮：静音、外放、挂断、发图片、发文字、打招呼。
 */
public interface TelephoneClickListener {
    void onClickSilence(boolean isChecked);

    void onClickSpeaker(boolean isChecked);

    void onClickHangup();

    void onClickSendImage(View view);

    void onClickSentText();

    void onClickSayHello();
}
