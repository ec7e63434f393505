/*
 * Modal dialog built from its own layout, with two buttons that report back through a
 * caller-supplied ClickCallBack. The caller must call setClickListen before the user taps. The
 * dialog never dismisses itself, so closing it is left to the callback.
 */
package com.brarilin.tourism.business.splash.widgt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.brarilin.tourism.R;

/**
 * 套餐推荐弹窗：确定与取消交给 ClickCallBack。
 */
public class SplashDialog extends Dialog implements View.OnClickListener {
    public ClickCallBack mClickCallBack;

    public SplashDialog(Context context) {
        super(context, R.style.middleDialog);
        View view = View.inflate(context, R.layout.dialog_splash, null);
        setContentView(view);
        view.findViewById(R.id.splash_dialog_tv_ok).setOnClickListener(this);
        view.findViewById(R.id.splash_dialog_tv_cancel).setOnClickListener(this);
        // A tap outside the dialog does not close it, so the user has to press one of the two
        // buttons.
        setCanceledOnTouchOutside(false);
    }

    public void setClickListen(ClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, taps are ignored and the dialog stays open.
        if (mClickCallBack == null) {
            return;
        }
        if (v.getId() == R.id.splash_dialog_tv_ok) {
            mClickCallBack.isOk();
        } else {
            // Only the two buttons have this listener, so any id other than the OK button means
            // cancel.
            mClickCallBack.isCancel();
        }
    }

    public interface ClickCallBack {
        void isCancel();

        void isOk();
    }
}
