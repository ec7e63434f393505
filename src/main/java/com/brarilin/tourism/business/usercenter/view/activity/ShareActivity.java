/*
 * Screen that shows share-reward figures and lets a logged-in user share an invite link. initData
 * parses the share config JSON into ShareAppGiftBean and reads the optional red packet and
 * main_call extras. initView then fills the counts and formatted texts from that bean, so initData
 * must run first. A completed share is reported to the server through shareSuccess. Back
 * navigation depends on the extras: with no bundle it just closes; otherwise it goes back to the
 * red packet screen while packets remain, or does its bookkeeping and closes.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.adhoc.adhocsdk.AdhocTracker;
import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.manager.AppManager;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.business.account.login.loginview.LoginActivity;
import com.brarilin.tourism.business.redpackage.data.model.RedPacketEntity;
import com.brarilin.tourism.business.redpackage.view.activity.RedPacketActivity;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.bean.ShareAppGiftBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.AppUtils;
import com.test.Constants;
import com.test.EventTracker;
import com.test.ShareSDKUtils;
import com.test.UserHelper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareActivity extends BaseActivity implements RippleView.OnRippleCompleteListener {

    public RippleView mCommonTitleRvLeft;
    public TextView mCommonTitleTvTitle;
    public TextView mShareAppTvShareFriend;
    public TextView mShareAppTvFriendRegiter;
    public TextView mShareAppTvFriendCalled;
    public TextView mShareAppTvShareGetBabiTips;
    public TextView mShareAppTvShareFriendContent;
    public TextView mShareAppTvFriendRegistContent;
    public TextView mShareAppTvFriendCalledContent;
    /**
     * Every reward number on the screen comes from this bean, which is set once in initData.
     */
    public ShareAppGiftBean mShareAppGiftBean;
    public RedPacketEntity.RedPacketBean mRedPacketBean;
    /**
     * Null when the activity was started without the bundle extra; onBackPressed uses that null to
     * pick a plain finish.
     */
    public Bundle mBundleExtra;
    /**
     * Stays false when no bundle was passed, because it is only ever read from the bundle.
     */
    public boolean mIsMainCall;

    @Override
    public void initData() {
        String json = UserHelper.getApplication(getApplicationContext()).getConfig().getShareApp();
        mShareAppGiftBean = new Gson().fromJson(json,ShareAppGiftBean.class);
        mBundleExtra = getIntent().getBundleExtra(BaseActivity.BUNDLE);
        if (mBundleExtra != null) {
            // Both keys are optional inside the bundle: a missing red_packet gives null, and a
            // missing main_call gives false.
            mRedPacketBean = (RedPacketEntity.RedPacketBean) mBundleExtra.getSerializable("red_packet");
            mIsMainCall = mBundleExtra.getBoolean("main_call");
        }
    }

    @Override
    public void initView() {
        mCommonTitleRvLeft.setOnRippleCompleteListener(this);
        mCommonTitleTvTitle.setText(R.string.share_app_title);
        mShareAppTvShareFriend.setText(mShareAppGiftBean.getFirstSharedNum() + "");
        mShareAppTvFriendRegiter.setText(mShareAppGiftBean.getRegisteredShareNum() + "");
        mShareAppTvFriendCalled.setText(mShareAppGiftBean.getCalledShareNum() + "");
        mShareAppTvShareGetBabiTips.setText(Html.fromHtml(getString(R.string.share_app_share_get_babi_tips)));
        mShareAppTvShareFriendContent.setText(String.format(getString(R.string.share_app_share_friend),mShareAppGiftBean.getFirstSharedNum() +""));
        // Each total multiplies the per-friend count by getMaxRegisterNum. For example, a
        // registered count of 5 and a maximum of 10 fill the format with 5, 10 and 50.
        mShareAppTvFriendRegistContent.setText(String.format(getString(R.string.share_app_share_friend_and_register),
                mShareAppGiftBean.getRegisteredShareNum() +"",mShareAppGiftBean.getMaxRegisterNum()+"",
                mShareAppGiftBean.getRegisteredShareNum()*mShareAppGiftBean.getMaxRegisterNum()+""));
        // The call text uses the same cap, getMaxRegisterNum, as its multiplier, not a separate
        // call-specific limit.
        mShareAppTvFriendCalledContent.setText(String.format(getString(R.string.share_app_share_friend_and_call),
                mShareAppGiftBean.getCalledShareNum() +"",mShareAppGiftBean.getMaxRegisterNum()+"",mShareAppGiftBean.getCalledShareNum()*mShareAppGiftBean.getMaxRegisterNum()+""));
    }

    @Override
    public void initDateToView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        // Order matters: initView reads mShareAppGiftBean and the bound views, so binding and
        // initData have to come first.
        initData();
        initView();
        initDateToView();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on any call to finish, including both closing branches of onBackPressed, so the
        // activity is removed from AppManager's list whichever way it closes.
        AppManager.getInstance().removeActivity(mActivityWeakReference);
    }

    /**
     * The event is tracked before the login check, so taps by logged-out users are counted too.
     * The early return reports the click to the analytics helper itself, because it skips the call
     * at the end of the method.
     */
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_app_bt_share:
                EventTracker.trackEvent(getApplicationContext(), "A_pcenter_sharetcoin_success_notice", "个人中心_分享巴币_分享给好友_确认_告诉他");
                //分享APP
                if (!UserHelper.isLogin(getApplicationContext())) {
                    goActivity(LoginActivity.class, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                HashMap<String, String> stringHashMap = new HashMap<>();
                stringHashMap.put("pageFrom", "newRed");
                // The invite link is built from a fixed page path plus the current user's id and a
                // fixed pageFrom value, both handed to AppUtils.buildUrl.
                stringHashMap.put("userId", UserHelper.getApplication(getApplication()).getUserInfo().getUserId());

                String appShareUrl = AppUtils.buildUrl(getApplicationContext(), "static/modelNew/H5_share/redPacket/invitingFriends.html", stringHashMap, false);
                ShareSDKUtils.oneKeyShare(getApplicationContext(), getString(R.string.share_app_share_title), appShareUrl, getString(R.string.share_app_share_content), Constants.SHARE_IMAGE, true, null, UserHelper.getApplication(getApplicationContext()).getAppLanguage(),
                        new PlatformActionListener() {
                            // Only a completed share reaches the server; errors and cancels just
                            // show a toast.
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                //通知服务器分享成功
                                shareSuccess();
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                ToastUtil.showMessage(R.string.please_install_app);

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                ToastUtil.showMessage(R.string.ssdk_oks_share_canceled);
                            }
                        }, "shareApp", 0);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the title-bar ripple is handled here. It reuses onBackPressed's routing, so the
        // title-bar button and the back key behave alike.
        switch (rippleView.getId()) {
            case R.id.common_title_rv_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mBundleExtra == null) {
            finish();
        } else {
            // While packets remain, the screen goes back to RedPacketActivity with the same
            // red_packet and main_call values. For example, getNum of 2 returns there, while 0 or
            // a missing packet falls through to the closing branch.
            if (mRedPacketBean != null && mRedPacketBean.getNum() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("red_packet", mRedPacketBean);
                bundle.putBoolean("main_call", mIsMainCall);
                goActivity(RedPacketActivity.class, bundle, true);
            } else {
                if (mIsMainCall) {
                    TeApplication app = (TeApplication) getApplicationContext();
                    // The time is set only while app.getRedPacketTime() returns 0, so later visits leave the
                    // first value in place.
                    if (app.getRedPacketTime() == 0) {
                        app.setRedPacketTime(System.currentTimeMillis());
                    }
                    AdhocTracker.getFlag("main_call", 1).intValue();
                }
                // When a translator call is present, the "exception_hangup" string is posted on
                // the default EventBus before closing, for any subscriber to that event.
                if (UserHelper.getApplication(getApplicationContext()).getTranslatorCall() != null) {
                    EventBus.getDefault().post("exception_hangup");
                }
                finish();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    /**
     * Sends the share-success report. The request runs on the network scheduler and its result is
     * handled on the main thread, where the toasts are shown.
     */
    private void shareSuccess(){
        RetrofitUtlis.getInstance().getTeServceRetrofit().shareAppSuccess(
                RetrofitUtlis.getDefaultParam(getApplicationContext()))
                .subscribeOn(ThreadManager.getNetWorkScheduler()) //请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .subscribe(new FlexObserver<BaseHttpResultBean>() {
                    @Override
                    public void onNext(BaseHttpResultBean bean) {
                        // A result of 1 counts as success; any other value shows the server's
                        // message text instead.
                        if (1 == bean.getResult()) {
                            ToastUtil.showMessage(R.string.ssdk_oks_share_completed);
                        } else {
                            ToastUtil.showMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure shows only a generic busy message, without the
                        // error's details.
                        ToastUtil.showMessage(R.string.common_net_busy);
                    }

                    @Override
                    public boolean doInBackground(BaseHttpResultBean bean) {
                        return false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
