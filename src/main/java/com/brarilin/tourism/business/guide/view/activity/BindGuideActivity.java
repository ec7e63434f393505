/*
 * Pop-up prompting the user to bind a phone number. Each time the screen opens, initView stamps
 * the guide's show time through GuideUsecase under "show_bind_guide_time". Clicks are dispatched
 * by view id in onViewClicked. Both the bind text and the buy image lead to the same bind screen.
 */
package com.brarilin.tourism.business.guide.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.guide.domain.GuideUsecase;
import com.brarilin.tourism.business.usercenter.view.activity.BindPhoneActivity;

/**
 * 绑定手机号的引导弹窗。绑定打开 BindPhoneActivity，勾选框当天不再提示。
 */
public class BindGuideActivity extends BaseActivity {
    public TextView mTvBind;
    public TextView mIvBuy;
    public ImageView mIvClose;
    public CheckBox mCkIsShow;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Records the time on every opening, whether or not the user goes on to bind.
        GuideUsecase.getInstance().setShowTime("show_bind_guide_time");
    }

    @Override
    public void initDateToView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_guide);
        // Binding has to come before the init calls, which run only after views are attached.
        ButterKnife.bind(this);
        initData();
        initView();
        initDateToView();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
            // Both ids fall through to the same navigation, so the two controls act the same.
            case R.id.iv_buy:
                goActivity(BindPhoneActivity.class, true);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.ck_is_show:
                // A checked box means "don't show", so the opposite value is stored: checked saves
                // false, unchecked saves true.
                GuideUsecase.getInstance().setShowSate("show_bind_guide", !mCkIsShow.isChecked());
                break;
        }
    }
}
