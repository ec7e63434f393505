/*
 * Shows a full-width popup pinned to the top of the activity window that reports a translator
 * event, and sends the two button presses back to the caller. Both public entry points differ only
 * in the string resource they format with the translator's user name. Each one delegates to
 * showPop, which inflates the layout, fills in the text, wires both buttons and shows the popup at
 * once. Each button dismisses the popup before it calls the listener, so the listener can open
 * another popup without this one still covering the top.
 */
package com.brarilin.tourism.business.im.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.iolht.bean.TranslatorInfoBean;
import com.brarilin.tourism.R;

/**
 * 顶部弹出的译员提示（译员回复、通话异常断开），呼叫与取消交给 TranslatorReplyPopListener。
 */
public class ImPopupwindow {

    public interface TranslatorReplyPopListener {
        void onCall(TranslatorInfoBean bean);

        void onClickCancle(TranslatorInfoBean bean);
    }

    public static PopupWindow showTranslatorReplyPop(BaseActivity activity, TranslatorInfoBean bean, TranslatorReplyPopListener listener) {
        return showPop(activity, bean, activity.getString(R.string.im_pop_translator_reply, bean.getUserName()), listener);
    }

    public static PopupWindow showTranslatorExceptionHangupPop(BaseActivity activity, TranslatorInfoBean bean, TranslatorReplyPopListener listener) {
        return showPop(activity, bean, activity.getString(R.string.im_pop_exception_hangup, bean.getUserName()), listener);
    }

    /**
     * The PopupWindow is returned while it is already showing, so a caller can keep it and dismiss
     * it without waiting for a button press.
     */
    private static PopupWindow showPop(BaseActivity activity, final TranslatorInfoBean bean, String content, final TranslatorReplyPopListener listener) {
        View view = View.inflate(activity, R.layout.popup_translator_reply, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) view.findViewById(R.id.im_pop_tv_content)).setText(content);
        view.findViewById(R.id.im_pop_tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.onCall(bean);
            }
        });
        view.findViewById(R.id.im_pop_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                listener.onClickCancle(bean);
            }
        });
        // The decor view only supplies the window to attach to. Gravity.TOP with zero offsets puts
        // the popup flush against the top edge, and MATCH_PARENT makes it span the full width.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        return popupWindow;
    }
}
