/*
 * Scenery details web page: it reuses the shared web view screen unchanged and only replaces its
 * title text with the scenery details string once the parent's onCreate has run.
 */
package com.brarilin.tourism.business.scenery.view;

import android.os.Bundle;

import com.brarilin.tourism.R;
import com.brarilin.tourism.business.commonweb.CommonWebViewActivity;

/**
 * 景点详情网页（tourDetail?id=N&isChina=1|0）。
 */
public class SceneryDetailsWebViewActivity extends CommonWebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommonWebTitleTvTitle.setText(R.string.scenery_details);
    }
}
