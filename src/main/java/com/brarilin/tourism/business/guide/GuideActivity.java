/*
 * First-launch agreement screen that must be accepted before the main screen opens. onCreate
 * checks the stored show_guide_act flag in sp_app_config; when it is already false, the activity
 * goes straight to MainActivity without inflating a layout. Otherwise it inflates the layout,
 * binds the views and calls initView, which ties the checkbox to isCheckService and to the enter
 * button's colour. onClick either opens the agreement page in a web view or, only when the box is
 * checked, writes show_guide_act as false and enters MainActivity, so later launches skip this
 * screen.
 */
package com.brarilin.tourism.business.guide;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.commonweb.CommonWebViewActivity;
import com.brarilin.tourism.business.main.view.activity.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GuideActivity extends BaseActivity {



    public CheckBox ck_guide_service;

    public Button btn_guide_into;

    public TextView tv_guide_service;


    @Override
    public void initData() {

    }

    /**
     * Mirrors the checkbox and starts false, so the enter button does nothing until the user ticks
     * the agreement box.
     */
    public boolean isCheckService = false;

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // Html.fromHtml renders the agreement title underlined so it reads as tappable.
        tv_guide_service.setText(Html.fromHtml("已同意《<u>用户协议和隐私政策</u>》"));
        ck_guide_service.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckService = true;
                    // Blue marks the enter button as active and gray as inactive; only the
                    // background changes, and the button itself is never disabled.
                    btn_guide_into.setBackground(getResources().getDrawable(R.drawable.common_shape_corn_bg_blue_20));
                } else {
                    btn_guide_into.setBackground(getResources().getDrawable(R.drawable.common_shape_corn_bg_gray_20));
                    isCheckService = false;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    @Override
    public void initDateToView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 已同意过协议：直接进入首页
        if (!PreferenceHelper.readBoolean(getApplicationContext(), "sp_app_config", "show_guide_act", true)) {
            goActivity(MainActivity.class, true);
            // Returning before setContentView means that on this path the views and their binding
            // are never created.
            return;
        }
        setContentView(R.layout.activity_guide);
        // Binding must happen before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guide_service:
                Bundle bundle = new Bundle();
                bundle.putString("web_url", "file:////android_asset/index.html");
                goActivity(CommonWebViewActivity.class, bundle, false);
                break;
            case R.id.btn_guide_into:
                // While unchecked, the click is ignored apart from the analytics call below.
                if (isCheckService) {
                    PreferenceHelper.write(getApplicationContext(), "sp_app_config", "show_guide_act", false);
                    goActivity(MainActivity.class, true);
                }
                break;
        }
        // Runs for every click, including ignored ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
