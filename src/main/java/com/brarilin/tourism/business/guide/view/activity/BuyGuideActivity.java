/*
 * First-purchase promotion dialog. onCreate inflates the layout and binds the views, then runs
 * initData before initView, because initView reads mFristBuyADBean. initData picks the Chinese or
 * English first-buy ad JSON from the app config according to the app language and parses it.
 * initView records the show time, ties the checkbox to the show_buy_guide flag through
 * GuideUsecase, and fills three labels from the parsed data. Clicking buy returns RESULT_OK to the
 * caller and closes; clicking close finishes without setting a result.
 */
package com.brarilin.tourism.business.guide.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.guide.domain.GuideUsecase;
import com.brarilin.tourism.common.ServiceConfigBean.ConfigDataBean;
import com.brarilin.tourism.common.ServiceConfigBean.FristBuyADBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.AppConfig;
import com.test.EventTracker;
import com.test.JsonHelper;

public class BuyGuideActivity extends BaseActivity {
    public TextView mTvContent;
    public TextView mIvBuy;
    public ImageView mIvClose;
    public CheckBox mCkIsShow;
    public TextView mBuyGuideTvCoin;
    public TextView mBuyGuideTvMoney;

    /**
     * Filled by initData and null until then; initView dereferences it.
     */
    public FristBuyADBean mFristBuyADBean;

    @Override
    public void initData() {
        JsonHelper mJsonHelper = new JsonHelper();
        ConfigDataBean mConfigDataBean = AppConfig.get(getApplication()).getConfigData();
        //首次购买广告
        String mFirstBuyAD = "";
        // Any language string containing zh uses the Chinese ad; every other language uses the
        // English one.
        if (AppConfig.get(getApplication()).getAppLanguage().contains("zh")) {
            mFirstBuyAD = mConfigDataBean.getFirstBuyAD();
        } else {
            mFirstBuyAD = mConfigDataBean.getEnFirstBuyAD();
        }

        // Parsed once per creation; initView then assumes the parsed bean has its data present.
        mFristBuyADBean = mJsonHelper.fromJson(mFirstBuyAD, FristBuyADBean.class);
    }

    @Override
    public void initView() {
        // Stamps the current time under show_buy_guide_time, so GuideUsecase.getShowSate can tell
        // whether the dialog was shown today.
        GuideUsecase.getInstance().setShowTime("show_buy_guide_time");

        mCkIsShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //选中了不再提示
                if (isChecked) {
                    EventTracker.trackEvent(getApplicationContext(), "A_sy_nuser_firstbuy_tip_ntips", "");
                }
                // The flag is the inverse of the box: checking it stores false, meaning don't
                // show, and unchecking restores true.
                GuideUsecase.getInstance().setShowSate("show_buy_guide", !isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // Each label comes from a format string resource whose placeholder is filled from the ad
        // data.
        mBuyGuideTvCoin.setText(String.format(getString(R.string.buy_guide_tip), mFristBuyADBean.getData().getCoin()));
        mBuyGuideTvMoney.setText(String.format(getString(R.string.buy_guide_tip_value), mFristBuyADBean.getData().getMoney()));
        mTvContent.setText(String.format(getString(R.string.buy_guide_content), mFristBuyADBean.getData().getDiscountMoney()));
    }

    @Override
    public void initDateToView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_guide);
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
            case R.id.iv_buy:
                EventTracker.trackEvent(getApplicationContext(), "A_sy_nuser_firstbuy_tip_buy", "");
                // RESULT_OK is set only on the buy path, so the caller can tell buying apart from
                // closing, which leaves the default cancelled result.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_close:
                EventTracker.trackEvent(getApplicationContext(), "A_sy_nuser_firstbuy_tip_cancel", "");
                finish();
                break;
        }
    }
}
