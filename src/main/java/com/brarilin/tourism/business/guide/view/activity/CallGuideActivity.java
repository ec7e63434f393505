/*
 * First-call guide dialog that offers to start a voice call with a translator. onCreate inflates
 * and binds the layout, then runs initData, initView and initDateToView in that order. initView
 * records the show time, links the checkbox to the show_call_guide flag in GuideUsecase, and fills
 * the text with the first-call coin amount from the config. onViewClicked either sets
 * finishActivity and hands off to the base class's prepareCall with arguments chosen by app
 * language, or logs the dismissal and finishes.
 */
package com.brarilin.tourism.business.guide.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.adhoc.adhocsdk.AdhocTracker;
import com.brarilin.tourism.R;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.business.guide.domain.GuideUsecase;
import com.brarilin.tourism.common.basecall.bean.OrderType;
import com.brarilin.tourism.common.basecall.view.BaseCallTransltorActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.AppConfig;
import com.test.CallConstants;
import com.test.EventTracker;

public class CallGuideActivity extends BaseCallTransltorActivity {


    public TextView mTvContent;
    public ImageView mIvClose;
    public CheckBox mCkIsShow;
    public RelativeLayout mTvConnect;

    /**
     * Set in initData and read on connect clicks, so initData has to run before any click arrives.
     */
    public TeApplication mTeApplication;

    @Override
    public void initData() {
        mTeApplication = AppConfig.get(getApplicationContext());
    }

    @Override
    public void initView() {
        // Stamps the current time under show_call_guide_time, the timestamp getShowSate reads for
        // show_call_guide.
        GuideUsecase.getInstance().setShowTime("show_call_guide_time");

        mCkIsShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //选中了不再提示
                if (isChecked) {
                    EventTracker.trackEvent(getApplicationContext(), "A_firstcall_tip_notips", "");
                }
                // Stores the inverse of the box: checking writes false and unchecking writes true.
                GuideUsecase.getInstance().setShowSate("show_call_guide", !isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        int firstCallCoint = AppConfig.get(getApplicationContext()).getConfigData().getFirstCallCoin();
        // The int is concatenated with an empty string to fill a string placeholder; for example,
        // 20 becomes "20".
        mTvContent.setText(String.format(getString(R.string.call_guide_content), firstCallCoint + ""));

    }

    @Override
    public void initDateToView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_guide);
        ButterKnife.bind(this);
        initData();
        initView();
        initDateToView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_connect:
                //埋点
                AdhocTracker.track("new_user_guide_call", 1);
                EventTracker.trackEvent(getApplicationContext(), "A_firstcall_tip_call", "");
                // A language containing zh passes "1" with the default call channel; any other
                // language passes the fixed values "2" and "1". Both branches set the base-class
                // field finishActivity before calling prepareCall.
                if (mTeApplication.getAppLanguage().contains("zh")) {
                    finishActivity = true;
                    prepareCall("1", AppConfig.getDefaultCallChannel(), OrderType.Voice, CallConstants.All_Translator_Match_P10F, "", "", "CALLING");
                } else {
                    finishActivity = true;
                    prepareCall("2", "1", OrderType.Voice, CallConstants.All_Translator_Match_P10F, "", "", "CALLING");
                }
                break;
            case R.id.iv_close:
                //埋点
                AdhocTracker.track("new_user_guide_close", 1);
                // Close sends two analytics events in addition to the tracker event above, then
                // finishes without setting a result.
                EventTracker.trackEvent(getApplicationContext(), "A_firstcall_tipe_cancel", "");
                EventTracker.trackEvent(getApplicationContext(), "A_sy_call_close", "取消咨询译员");
                finish();
                break;

        }
    }


}
