/*
 * Runs the About screen: it shows the title and version label and prepares share content once. It
 * handles taps on the back arrow, the hotline call button, three rows that copy account ids to the
 * clipboard, six share icons, and a QR code that counts taps toward a hidden page. onCreate
 * inflates the layout, binds views and creates the share helper before initView and initData run,
 * because both read state set by those steps. All taps arrive through onViewClicked, which
 * dispatches on the tapped view's id.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brarilin.framework.utlis.TLog;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.common.basecall.bean.OrderType;
import com.brarilin.tourism.common.basecall.view.BaseCallTransltorActivity;
import com.test.AppUtils;
import com.test.CallConstants;
import com.test.Constants;
import com.test.ShareUtils;
import com.test.StatisticsUtils;

import java.util.HashMap;

/**
 * prepareCall and goActivity, used in onViewClicked, are not defined here and come from
 * BaseCallTransltorActivity or its ancestors.
 */
public class AboutActivity extends BaseCallTransltorActivity {
    public final String TAG = AboutActivity.class.getSimpleName();
    /**
     * These view fields are assigned directly by AboutActivity$$ViewBinder, so they must stay
     * visible to that class.
     */
    public ImageView mCommonTitleIvLeft;
    public RippleView mCommonTitleRvLeft;
    public TextView mCommonTitleTvLeft;
    public TextView mCommonTitleTvTitle;
    public ImageView mCommonTitleIvRight;
    public RippleView mCommonTitleRvRight;
    public TextView mCommonTitleTvRight;
    public TextView mTvCallHelp;
    public TextView mAboutVersionLabel;
    public ImageView mIvWeixinShare;
    public ImageView mIvPyquanShare;
    public ImageView mIvQqShare;
    public ImageView mIvWeiboShare;
    public ImageView mIvFacebookShare;
    public ImageView mIvTwitterShare;
    public LinearLayout mWxLayout;
    public LinearLayout mQqLayout;
    public LinearLayout mWbLayout;
    public ClipboardManager cm;
    public TeApplication mTeApplication;
    /**
     * Counts QR code taps and is reset to 0 when the hidden page opens.
     */
    public int mClickTime = 0;
    public ShareUtils mShareSDKUtils;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before binding, or the binder's required lookups find no
        // views.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Created before initData, which calls share on it, and reused by each share button.
        mShareSDKUtils = ShareUtils.create();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Binds once more and unbinds right away; unbinding nulls the view fields and detaches the
        // click listeners.
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void initDateToView() {

    }

    @Override
    public void initView() {
        // The format string from about_version_label receives the fixed text v1.1.0 as its
        // argument.
        mAboutVersionLabel.setText(String.format(getString(R.string.about_version_label), "v1.1.0"));
        mCommonTitleTvTitle.setText(R.string.about_title);
    }

    @Override
    public void initData() {
        // Stored here because the call-help case reads the app language from it.
        mTeApplication = (TeApplication) getApplicationContext();
        // Configures the share title, text, link (SHARE_HOST followed by SHARE_PATH) and image
        // once; the listener reports completion, failure or cancellation with a toast, and
        // failures are also logged.
        mShareSDKUtils.share(getApplicationContext(), getText(R.string.about_share_title) + "", getText(R.string.app_share_context) + "", Constants.SHARE_HOST + Constants.SHARE_PATH, Constants.SHARE_IMAGE, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showMessage(R.string.ssdk_oks_share_completed);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                TLog.e(TAG, throwable.toString());
                ToastUtil.showMessage(R.string.please_install_app);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showMessage(R.string.ssdk_oks_share_canceled);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_iv_erweima:
                // Hidden entry: repeated taps on the QR code open the ping diagnostics page
                if (mClickTime == 5) {
                    goActivity(PingDataActivity.class, false);
                    mClickTime = 0;
                } else {
                    mClickTime++;
                }
                break;

            case R.id.common_title_iv_left:
                finish();
                break;
            case R.id.tv_call_help:
                StatisticsUtils.onEvent(getApplication(), "A_pcenter_set_aboutm_call", "关于我们页面点击咨询译员");
                // Any app language containing zh takes the hotline number from AppUtils; every
                // other language passes the fixed arguments 2 and 1 instead.
                if (mTeApplication.getAppLanguage().contains("zh")) {
                    prepareCall("1", AppUtils.getHotlinePhone(), OrderType.Voice, CallConstants.All_Translator_Match_P10F, "", "", "CALLING");
                } else {
                    prepareCall("2", "1", OrderType.Voice, CallConstants.All_Translator_Match_P10F, "", "", "CALLING");
                }
                break;
            case R.id.wx_layout:
                // Each copy case places a string resource on the clipboard and shows the same
                // copy_tip toast.
                cm.setText(getText(R.string.about_weixin_id));
                ToastUtil.showMessage(R.string.copy_tip);
                break;
            case R.id.qq_layout:
                cm.setText(getText(R.string.about_qq_id));
                ToastUtil.showMessage(R.string.copy_tip);
                break;
            case R.id.wb_layout:
                cm.setText(getText(R.string.about_weibo_id));
                ToastUtil.showMessage(R.string.copy_tip);
                break;
            case R.id.iv_weixin_share:
                // Every share icon logs the same event name and label before calling its own
                // ShareUtils method.
                StatisticsUtils.onEvent(getApplication(), "A_pcenter_set_aboutm_share", "关于我们推荐给好友包括所有渠道按钮点击");
                mShareSDKUtils.shareToWeixin();
                break;
            case R.id.iv_pyquan_share:
                StatisticsUtils.onEvent(getApplication(), "A_pcenter_set_aboutm_share", "关于我们推荐给好友包括所有渠道按钮点击");
                mShareSDKUtils.shareToMoments();
                break;
            case R.id.iv_qq_share:
                StatisticsUtils.onEvent(getApplication(), "A_pcenter_set_aboutm_share", "关于我们推荐给好友包括所有渠道按钮点击");
                mShareSDKUtils.shareToQq();
                break;
            case R.id.iv_weibo_share:
                StatisticsUtils.onEvent(getApplication(), "A_pcenter_set_aboutm_share", "关于我们推荐给好友包括所有渠道按钮点击");
                mShareSDKUtils.shareToWeibo();
                break;
            case R.id.iv_facebook_share:
                StatisticsUtils.onEvent(getApplication(), "A_pcenter_set_aboutm_share", "关于我们推荐给好友包括所有渠道按钮点击");

                mShareSDKUtils.shareToFacebook();
                break;
            case R.id.iv_twitter_share:
                StatisticsUtils.onEvent(getApplication(), "A_pcenter_set_aboutm_share", "关于我们推荐给好友包括所有渠道按钮点击");
                mShareSDKUtils.shareToTwitter();
                break;

        }
    }
}
