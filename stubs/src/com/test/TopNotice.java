// Stand-in for the top banner library: a text bar with an icon laid over a container of the activity (its content view), sliding in and leaving after its show time.
package com.test;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TopNotice {
    private final ViewGroup mContainer;
    private final TextView mView;
    private final NotificationConfig mConfig;
    private final Animation mAnimation;
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private TopNotice(Activity activity, String text, Animation animation, int containerId, NotificationConfig config) {
        mContainer = (ViewGroup) activity.findViewById(containerId);
        mConfig = config;
        mAnimation = animation;
        float density = activity.getResources().getDisplayMetrics().density;
        mView = new TextView(activity);
        mView.setText(text);
        mView.setTextColor(Color.parseColor(config.textColor));
        mView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (config.padding * density);
        mView.setPadding(padding, 0, padding, 0);
        mView.setCompoundDrawablePadding(padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(config.backgroundColor));
        background.setStroke(config.strokeWidth, Color.parseColor(config.strokeColor));
        mView.setBackground(background);
        mView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (config.height * density),
                config.position == 1 ? Gravity.TOP : Gravity.BOTTOM));
    }

    public static TopNotice make(Activity activity, String text, Animation animation, int containerId, NotificationConfig config) {
        return new TopNotice(activity, text, animation, containerId, config);
    }

    public void setIcon(int resId) {
        mView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mView.setOnClickListener(listener);
    }

    public boolean isShowing() {
        return mView.getParent() != null;
    }

    public void show() {
        if (!isShowing()) {
            mContainer.addView(mView);
        }
        if (mAnimation == Animation.slideIn) {
            int from = mView.getLayoutParams().height * (mConfig.position == 1 ? -1 : 1);
            TranslateAnimation slide = new TranslateAnimation(0, 0, from, 0);
            slide.setDuration(mConfig.enterDuration);
            mView.startAnimation(slide);
        }
        mView.removeCallbacks(mDismiss);
        mView.postDelayed(mDismiss, mConfig.showDuration);
    }

    public void dismiss() {
        mView.removeCallbacks(mDismiss);
        if (isShowing()) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
