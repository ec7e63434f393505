/*
 * Shows one web page in a WebView under a title bar with back, close and reload buttons. onCreate
 * reads the address through initData and then finds and wires the views in initView. onPostCreate
 * calls initDateToView, which starts the load. Page titles reported by the WebChromeClient go to
 * the title view, depending on isOnlyTitle. The back and close buttons differ: back walks the page
 * history first, while close ends the screen at once.
 */
package com.brarilin.tourism.business.commonweb;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;

/**
 * 通用网页：加载 bundle 中 "web_url" 的页面，标题栏有返回、关闭和刷新。
 */
public class CommonWebViewActivity extends BaseActivity implements View.OnClickListener {
    public TextView mCommonWebTitleTvClose;
    public TextView mCommonWebTitleTvTitle;
    public RippleView mCommonWebTitleRvRight;
    public WebView mCommonWebWv;
    /**
     * The page to load. It loads in onPostCreate, so a subclass may still set it after
     * super.onCreate.
     */
    public String mUrl;
    /**
     * true keeps the title the screen set; false lets the page's own title replace it.
     */
    public boolean isOnlyTitle = false;

    /**
     * The flag is read each time a page reports its title, so setting it later affects only the
     * titles that arrive after the call.
     */
    public void setSetOnlyTitle(boolean onlyTitle) {
        isOnlyTitle = onlyTitle;
    }

    /**
     * Uses the close view found in initView, so call it only after super.onCreate has run.
     */
    public void setUnshowClose(boolean unshowClose) {
        mCommonWebTitleTvClose.setVisibility(unshowClose ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_web_activity);
        initData();
        initView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initDateToView();
    }

    @Override
    public void initData() {
        // With no bundle mUrl stays as it is (null unless a subclass set it), and initDateToView
        // then loads nothing.
        Bundle bundle = getIntent().getBundleExtra(BUNDLE);
        if (bundle != null) {
            mUrl = bundle.getString("web_url");
        }
    }

    @Override
    public void initView() {
        mCommonWebTitleTvClose = (TextView) findViewById(R.id.common_web_title_tv_close);
        mCommonWebTitleTvTitle = (TextView) findViewById(R.id.common_web_title_tv_title);
        mCommonWebTitleRvRight = (RippleView) findViewById(R.id.common_web_title_rv_right);
        mCommonWebWv = (WebView) findViewById(R.id.common_web_wv);
        findViewById(R.id.common_web_title_tv_left).setOnClickListener(this);
        findViewById(R.id.common_web_title_tv_right).setOnClickListener(this);
        mCommonWebTitleTvClose.setOnClickListener(this);
        // Pages get JavaScript and DOM storage; pages that rely on either would not run correctly
        // without these two settings.
        WebSettings settings = mCommonWebWv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links the page follows open inside this WebView instead of
        // being handed to another app.
        mCommonWebWv.setWebViewClient(new WebViewClient());
        // The anonymous client reads isOnlyTitle on every title, not once at setup.
        mCommonWebWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!isOnlyTitle) {
                    mCommonWebTitleTvTitle.setText(title);
                }
            }
        });
    }

    @Override
    public void initDateToView() {
        // A null or empty address leaves the WebView blank and raises no error.
        if (!TextUtils.isEmpty(mUrl)) {
            mCommonWebWv.loadUrl(mUrl);
        }
    }

    @Override
    public void onClick(View v) {
        // Left goes through onBackPressed, so it steps back through history first. Close calls
        // finish and skips the history. Right reloads the current page.
        switch (v.getId()) {
            case R.id.common_web_title_tv_left:
                onBackPressed();
                break;
            case R.id.common_web_title_tv_close:
                finish();
                break;
            case R.id.common_web_title_tv_right:
                mCommonWebWv.reload();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the pages first, then closes the screen.
        if (mCommonWebWv.canGoBack()) {
            mCommonWebWv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown so that its resources are
        // released along with the screen.
        mCommonWebWv.destroy();
        super.onDestroy();
    }
}
