/*
 * Hosts the two package pages in one container and switches between them with show and hide
 * instead of replacing fragments, so each page keeps its state while hidden. onCreate either
 * reuses fragments found by tag or adds two new ones. initView then wires the back button and the
 * two tab labels and opens the driving tab.
 */
package com.brarilin.tourism.business.mypackage.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.mypackage.view.fragment.DrivingFragment;
import com.brarilin.tourism.business.mypackage.view.fragment.InsuranceFragment;

/**
 * 我的套餐：标题栏下两个标签页，国际驾照（DrivingFragment）和旅游保险（InsuranceFragment），先显示驾照。
 */
public class PackageActivity extends BaseActivity {
    public TextView mTvDriving;
    public TextView mTvInsurance;
    public Fragment mDrivingFragment;
    public Fragment mInsuranceFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);
        mTvDriving = (TextView) findViewById(R.id.package_tv_driving);
        mTvInsurance = (TextView) findViewById(R.id.package_tv_insurance);
        // After the activity is recreated, the fragment manager already holds the pages under
        // these tags, so they are looked up first to avoid adding duplicates.
        mDrivingFragment = getSupportFragmentManager().findFragmentByTag("driving");
        mInsuranceFragment = getSupportFragmentManager().findFragmentByTag("insurance");
        // Both pages are created and added together only when the driving one is not found.
        if (mDrivingFragment == null) {
            mDrivingFragment = new DrivingFragment();
            mInsuranceFragment = new InsuranceFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.package_fl_content, mDrivingFragment, "driving")
                    .add(R.id.package_fl_content, mInsuranceFragment, "insurance")
                    .commit();
        }
        initView();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.common_title_tv_title)).setText(R.string.user_center_my_package);
        findViewById(R.id.common_title_rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvDriving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(true);
            }
        });
        mTvInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(false);
            }
        });
        showTab(true);
    }

    /** 显示驾照页（driving 为 true）或保险页，选中的标签为蓝色。 */
    public void showTab(boolean driving) {
        // One page is shown and the other hidden in the same transaction, e.g. showTab(false)
        // shows insurance and hides driving.
        getSupportFragmentManager().beginTransaction()
                .show(driving ? mDrivingFragment : mInsuranceFragment)
                .hide(driving ? mInsuranceFragment : mDrivingFragment)
                .commit();
        // The selected label gets the first color and the other label the second; the two swap
        // when the tab changes.
        mTvDriving.setTextColor(driving ? Color.parseColor("#2F80ED") : Color.parseColor("#888888"));
        mTvInsurance.setTextColor(driving ? Color.parseColor("#888888") : Color.parseColor("#2F80ED"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDateToView() {

    }
}
