/*
 * A share screen that offers six social platforms and a close button. onCreate binds the views,
 * takes the ShareSDKUtils instance and calls initData, which passes the title, text, link and
 * image to mShareSDKUtils.share once, together with a listener that shows a toast for the result.
 * A later tap in onViewClicked logs an analytics event and calls a per-platform share method that
 * takes no arguments. The content is therefore handed over only in initData. initView and
 * initDateToView do nothing here.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.R;
import com.test.AppConfig;
import com.test.Analytics;
import com.test.ShareSDKUtils;
import com.test.ShareUrlBuilder;

import java.util.HashMap;

public class OldShareAppActivity extends BaseActivity {
    /**
     * Log tag used by the share listener in initData.
     */
    public final String TAG = "ShareActivity";
    /**
     * Set in onCreate before initData runs, because both initData and onViewClicked dereference
     * it.
     */
    public ShareSDKUtils mShareSDKUtils;
    public ImageView mIvWeixinShare;
    public ImageView mIvPyquanShare;
    public ImageView mIvQqShare;
    public ImageView mIvWeiboShare;
    public ImageView mIvFacebookShare;
    public ImageView mIvTwitterShare;
    public ImageView mIvClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_share_app);
        ButterKnife.bind(this);
        // This must come before initData, which calls share on it straight away.
        mShareSDKUtils = ShareSDKUtils.getInstance();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Concatenation turns the CharSequence from getText into the String that share expects.
        String title = "" + getText(R.string.about_share_title);
        String text = "" + getText(R.string.app_share_context);
        String url = ShareUrlBuilder.build(getApplicationContext(), AppConfig.SHARE_URL, null, false);
        String imagePath  = AppConfig.SHARE_IMAGE_URL;

        // This one listener reports the outcome for whichever platform tap follows, so each
        // platform gets the same three toasts.
        mShareSDKUtils.share(getApplicationContext(), title, text, url, imagePath, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e(TAG, "success");
                ToastUtil.showMessage(R.string.ssdk_oks_share_completed);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Every error shows the same please_install_app toast, whatever the throwable was.
                // The throwable itself goes only to the log.
                Log.e(TAG, throwable.toString());
                ToastUtil.showMessage(R.string.please_install_app);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // A cancel shows a toast but writes nothing to the log.
                ToastUtil.showMessage(R.string.ssdk_oks_share_canceled);
            }
        });
    }

    @Override
    public void initDateToView() {

    }

    /**
     * Receives clicks from all seven bound views and chooses the action by view id. Each share
     * branch logs its analytics event before it hands off to the platform call. An id outside
     * these cases does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_weixin_share:
                Analytics.onEvent(getApplication(), "A_pcenter_shareapp_wx", "点击分享给微信好友");
                mShareSDKUtils.shareToWeixin();
                break;
            case R.id.iv_pyquan_share:
                Analytics.onEvent(getApplication(), "A_pcenter_shareapp_pyq", "点击分享至朋友圈");
                mShareSDKUtils.shareToMoments();
                break;
            case R.id.iv_qq_share:
                Analytics.onEvent(getApplication(), "A_pcenter_shareapp_qq", "点击分享给QQ好友");
                mShareSDKUtils.shareToQQ();
                break;
            case R.id.iv_weibo_share:
                Analytics.onEvent(getApplication(), "A_pcenter_shareapp_wb", "点击分享至微博");
                mShareSDKUtils.shareToWeibo();
                break;
            case R.id.iv_facebook_share:
                Analytics.onEvent(getApplication(), "A_pcenter_shareapp_fb", "点击分享至facebook");
                mShareSDKUtils.shareToFacebook();
                break;
            case R.id.iv_twitter_share:
                Analytics.onEvent(getApplication(), "A_pcenter_shareapp_tt", "点击分享至twitter");
                mShareSDKUtils.shareToTwitter();
                break;
            // Close finishes the screen without an analytics event.
            case R.id.iv_close:
                finish();
                break;
        }
    }

}
