/*
 * Opens the service page in the shared web screen. After the parent's onCreate runs, it points
 * mUrl at AppConfig.BASE_HOST plus AppConfig.SERVICE_PATH, hides the right title button, calls
 * setSetOnlyTitle(true) and setUnshowClose(true), and sets the title to the discovery_article
 * string.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.os.Bundle;
import android.view.View;

import com.adhoc.adhocsdk.AdhocTracker;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.commonweb.CommonWebViewActivity;
import com.brarilin.tourism.business.discovery.data.model.SlideshowBean;
import com.test.AppConfig;

public class ServiceWebViewActivity extends CommonWebViewActivity {
    public SlideshowBean mSlideshowBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUrl is set only after super.onCreate has returned.
        mUrl = AppConfig.BASE_HOST + AppConfig.SERVICE_PATH;
        // The flag value returned here is discarded.
        AdhocTracker.getExperimentFlags(getApplicationContext()).getIntegerFlag("share_icon_bate", 1);
        mCommonWebTitleRvRight.setVisibility(View.GONE);
        setSetOnlyTitle(true);
        setUnshowClose(true);
        mCommonWebTitleTvTitle.setText(R.string.discovery_article);
    }

}
