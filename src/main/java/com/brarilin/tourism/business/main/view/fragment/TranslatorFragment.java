/*
 * Runs the main translator screen: it shows the saved source and target language pair, lets the
 * user change it through SelectLanDialog, and starts voice, picture, text or machine calls through
 * the inherited prepareCall once a source language is set. onCreateView binds the views, then init
 * registers EventBus, a one-shot Baidu location fix, a network listener and a first-run promo
 * timer, then languages and presenters are loaded, with MainFragmentPresenter created last.
 * onResume offers a pending translator recall for 55 seconds, and showExceptionHangupAppPush
 * offers a reconnect after a broken call. Delayed work runs on mHandler, and onDestroy undoes
 * init.
 */
package com.brarilin.tourism.business.main.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.base.BaseFragment;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.bean.NetType;
import com.brarilin.framework.dialog.CommonTeDialog;
import com.brarilin.framework.image.ImageLoader;
import com.brarilin.framework.manager.AppManager;
import com.brarilin.framework.statusbar.StatusBarCompat;
import com.brarilin.framework.utlis.NetUtil;
import com.brarilin.framework.utlis.PermissionUtil;
import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.framework.utlis.SystemAppUtil;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.utlis.Utils;
import com.brarilin.iolht.bean.TranslatorInfoBean;
import com.brarilin.tourism.R;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.business.account.login.loginview.LoginActivity;
import com.brarilin.tourism.business.discovery.data.model.ArticleBean;
import com.brarilin.tourism.business.guide.view.activity.BindGuideActivity;
import com.brarilin.tourism.business.guide.view.activity.BuyGuideActivity;
import com.brarilin.tourism.business.guide.view.activity.CallGuideActivity;
import com.brarilin.tourism.business.im.bean.FristContentRestultBean;
import com.brarilin.tourism.business.im.view.IMActivity;
import com.brarilin.tourism.business.im.view.ImPopupwindow;
import com.brarilin.tourism.business.main.presenter.MainFragementView;
import com.brarilin.tourism.business.main.presenter.MainFragmentPresenter;
import com.brarilin.tourism.business.main.presenter.TranslatorPresenter;
import com.brarilin.tourism.business.main.view.SelectLanDialog;
import com.brarilin.tourism.business.main.view.TranslatorRecallDialog;
import com.brarilin.tourism.business.mypackage.view.activity.PackageWebViewActivity;
import com.brarilin.tourism.business.splash.widgt.SplashDialog;
import com.brarilin.tourism.business.usercenter.data.model.UserStaticsEntity;
import com.brarilin.tourism.business.usercenter.view.activity.FeedbackActivity;
import com.brarilin.tourism.common.basecall.bean.OrderType;
import com.brarilin.tourism.common.basecall.view.BaseCallTranslatorFragement;
import com.brarilin.tourism.common.bean.CallTranslatorBean;
import com.brarilin.tourism.common.bean.CommenedTranslatorInfo;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.brarilin.tourism.common.inter.UserStaticsDataListener;
import com.brarilin.tourism.common.logic.RedPointLogic;
import com.brarilin.tourism.common.manager.ImManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.AppUtils;
import com.test.CallConstants;
import com.test.EventTracker;
import com.test.IMManager;
import com.test.LanguageUtils;
import com.test.LocationService;
import com.test.UserHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Serves as the view for two presenters. TranslatorPresenter supplies the language icons and the
 * showSelectGuide check. The MainFragementView methods near the end receive the ad, the articles,
 * the online translator names, and the guide and purchase requests.
 */
public class TranslatorFragment extends BaseCallTranslatorFragement implements TranslatorPresenter.TranslatorAView, MainFragementView {

    public ImageView mMainFgBateAIvSrcLanIcon;
    public TextView mMainFgBateATvSrcLan;
    public TextView mMainFgBateATvTarLan;
    public ImageView mMainFgBateAIvTarLanIcon;
    public RelativeLayout mMainFgBateARlSelectLan;
    public LinearLayout mMainTranslatorArtificialTool;
    public View vLine;
    public LinearLayout mTranslatorArtificial;

    public RelativeLayout mNewMainFgRlNewUserGuide;
    public ImageView mNewMainFgIvNewUserGuide;
    /**
     * Set to 0 while the guide animation plays and to 3 once showSelectLanGuide has swapped in the
     * final frame. A tap on the guide overlay closes it only at 3, so a tap during the animation
     * only changes the status bar.
     */
    public int mNewUserCallGuideImageIndex;

    public TranslatorPresenter mTranslatorPresenter;
    /**
     * Language ids read from the sp_app_config keys src_lan and tar_lan, empty when never chosen.
     * An empty mSrcLanId blocks every call button and opens the language dialog instead. Both ids
     * are written together in the dialog callback.
     */
    public String mSrcLanId;
    public String mTarLanId;
    public TeApplication mTeApplication;
    public EventBus mEventBus;
    public Unbinder unbinder;
    public LocationClient mLocationClient;
    /**
     * Request code sent with the location permission request and matched in
     * onRequestPermissionsResult to start location.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCAL = 16;

    /**
     * Every delayed task here goes through this handler: the event dialogs, the recall check, the
     * recall timeout, the guide's final frame and the hangup popup. That is why onDestroy's
     * removeCallbacksAndMessages(null) cancels all of them.
     */
    public Handler mHandler = new Handler();
    /**
     * Pending recall that initData moved out of TeApplication; mCurrentTimeMillis records when
     * that happened. The onResume check acts only while less than 55 seconds have passed since
     * then.
     */
    public TranslatorInfoBean mTranslatorInfoBean;
    public long mCurrentTimeMillis;
    public TranslatorRecallDialog mTranslatorRecallDialog;


    /**
     * Closes the recall dialog 55 seconds after it is shown. onResume removes this callback before
     * creating a new dialog, and both dialog buttons remove it too.
     */
    public Runnable recallDialogRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTranslatorRecallDialog != null && mTranslatorRecallDialog.isShowing()) {
                mTranslatorRecallDialog.dismiss();
            }
        }
    };

    /**
     * EventBus delivers plain String events here on the main thread. The two checks are
     * independent, and any other string is only logged. The language dialog opens 500 ms later
     * through mHandler rather than at once.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventBus(String mastEvent) {
        Log.e("eventBus", mastEvent);
        if ("goto_translate_and_call".equals(mastEvent)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSelectLanDialog();
                }
            }, 500);
        }
        if ("exception_hangup".equals(mastEvent)) {
            showExceptionHangupAppPush();
        }
    }

    /**
     * Called once from onCreateView. Each registration made here (EventBus, the location listener,
     * the network listener, the promo timer) has a matching release in onDestroy.
     */
    private void init() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        initBaiDuLBS();
        NetUtil.getInstance().setNetChangeListner(mNetChangeListner);
        initDialog();
    }


    /**
     * The listener is registered before any start. On API 23 and above without location
     * permission, start waits until onRequestPermissionsResult reports a grant. Below API 23
     * permissions come from the manifest, so the client starts at once.
     */
    private void initBaiDuLBS() {
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        initBaiduLocation();
        mLocationClient.registerLocationListener(mBDLocationListener);//注册监听函数
        //启动定位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtil.isHasLocalPermission(getActivity().getApplicationContext())) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCAL);
            } else {
                mLocationClient.start();
            }
        } else {
            mLocationClient.start();
        }
    }

    /**
     * Any switch to a connected network type retries the exception-hangup popup. That method
     * returns early when TeApplication holds no broken call, so a reconnect without one does
     * nothing.
     */
    public NetUtil.NetChangeListner mNetChangeListner = new NetUtil.NetChangeListner() {
        @Override
        public void onChange(NetType netType) {
            if (NetType.NETWORK_NONE != netType) {
                showExceptionHangupAppPush();
            }
        }
    };


    private void initBaiduLocation() {
        // Applied to the client before either start call, the one in initBaiDuLBS or the one in
        // onRequestPermissionsResult.
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        //设置返回的定位结果坐标系
        option.setCoorType("WGS84");
        int span = 0;
        option.setScanSpan(span);//0即仅定位一次
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(false);//设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(false);//设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(false);//设置是否需要POI结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        mLocationClient.setLocOption(option);
    }

    public BDLocationListener mBDLocationListener = new BDLocationListener() {

        /**
         * 定位请求回调函数
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix counts only when it carries a non-empty country; city and province are then
            // copied as returned, even if empty. Usable or not, the client is stopped after this
            // callback.
            if (null != location && !TextUtils.isEmpty(location.getCountry())) {
                // 设置信息 .
                mTeApplication.setCountry(location.getCountry());
                mTeApplication.setCity(location.getCity());
                mTeApplication.setProvince(location.getProvince());
            }
            //定位回调后立即停止定位服务
            mLocationClient.stop();
        }

        @Override
        public void onConnectHotSpotMessage(String arg0, int arg1) {
        }
    };


    /**
     * Order matters here. ButterKnife.bind must come before initView, which writes to the bound
     * fields. initData must also come before initView, because initLanIcon reads mSrcLanId and
     * mTranslatorPresenter. initMainFragment runs last, so mMainFragmentPresenter is still null
     * during the earlier steps.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_main_translator, null);
        unbinder = ButterKnife.bind(this, view);
        //吐司工具类初始化
        ToastUtil.intToastUtil(getActivity());
        init();
        initData();
        initView();
        initDateToView();
        initMainFragment(view);
        return view;
    }

    /**
     * Takes any pending recall out of TeApplication and clears it there, so this fragment's
     * onResume shows it at most once. The timestamp starts its 55-second window.
     */
    public void initData() {
        mTeApplication = UserHelper.getApplication(getActivity().getApplicationContext());
        mTranslatorPresenter = new TranslatorPresenter(getActivity().getApplicationContext(), this);
        mTranslatorPresenter.initData();
        mSrcLanId = PreferenceHelper.readString(getActivity().getApplicationContext(), "sp_app_config", "src_lan", "");
        mTarLanId = PreferenceHelper.readString(getActivity().getApplicationContext(), "sp_app_config", "tar_lan", "");

        TranslatorInfoBean mTranslatorCall = mTeApplication.getTranslatorCall();
        if (mTranslatorCall != null) {
            mTranslatorInfoBean = mTranslatorCall;
            mCurrentTimeMillis = System.currentTimeMillis();
            mTeApplication.setTranslatorCall(null);
        }
    }

    /**
     * Only records an analytics event when the launching intent's BaseFragment.BUNDLE holds
     * ad_translator_info. The bean itself is not used any further here.
     */
    public void initDateToView() {
        Bundle bundle = getActivity().getIntent().getBundleExtra(BaseFragment.BUNDLE);
        if (bundle != null) {
            CallTranslatorBean mCallTranslatos = (CallTranslatorBean) bundle.getSerializable("ad_translator_info");
            if (mCallTranslatos != null) {
                EventTracker.trackEvent(getActivity().getApplicationContext(), "A_ad_calling_voice", "开屏广告呼单选择图文订单");
            }
        }
    }

    public void initView() {
        initLanIcon();
    }

    /**
     * Only mSrcLanId is tested. When it is empty, both flags are hidden and the placeholder texts
     * are shown. Otherwise both icons and names are filled from the two ids, relying on the dialog
     * having saved the pair together.
     */
    @Override
    public void initLanIcon() {

        if (TextUtils.isEmpty(mSrcLanId)) {
            mMainFgBateAIvSrcLanIcon.setVisibility(View.GONE);
            mMainFgBateATvSrcLan.setText(R.string.main_fg_bate_a_src_lan);
            mMainFgBateAIvTarLanIcon.setVisibility(View.GONE);
            mMainFgBateATvTarLan.setText(R.string.main_fg_bate_a_tar_lan);
        } else {
            mMainFgBateAIvSrcLanIcon.setVisibility(View.VISIBLE);
            mMainFgBateAIvSrcLanIcon.setImageResource(mTranslatorPresenter.getIconAccordingLanId(mSrcLanId));
            mMainFgBateATvSrcLan.setText(LanguageUtils.getLanguageName(mTeApplication, mSrcLanId));
            mMainFgBateAIvTarLanIcon.setVisibility(View.VISIBLE);
            mMainFgBateAIvTarLanIcon.setImageResource(mTranslatorPresenter.getIconAccordingLanId(mTarLanId));
            mMainFgBateATvTarLan.setText(LanguageUtils.getLanguageName(mTeApplication, mTarLanId));
        }
    }

    @Override
    public void gotoCall() {
    }

    /**
     * 选择语言
     */
    @Override
    public void showSelectLanDialog() {
        // Returns without a dialog when showSelectGuide reports true. After a pick, both ids are
        // saved, the flags are refreshed, and getTranstlator is called again on
        // MainFragmentPresenter, which needs initMainFragment to have run.
        if (mTranslatorPresenter.showSelectGuide()) {
            return;
        }
        SelectLanDialog dialog = new SelectLanDialog(getActivity());
        dialog.setLanguageList(mTeApplication.getLanguageList());
        dialog.setLanguageIdSupportLanses(mTeApplication.getSupportedLanguageIds());
        dialog.setCompleteSelectListener(new SelectLanDialog.CompleteSelectListener() {
            @Override
            public void onComplete(String srcLanId, String tarLanId) {
                mSrcLanId = srcLanId;
                mTarLanId = tarLanId;
                PreferenceHelper.write(getActivity().getApplicationContext(), "sp_app_config", "src_lan", mSrcLanId);
                PreferenceHelper.write(getActivity().getApplicationContext(), "sp_app_config", "tar_lan", mTarLanId);
                // 重新刷新语言.
                initLanIcon();
                mMainFragmentPresenter.getTranstlator();
            }
        });
        dialog.show();

    }

    /**
     * Single click handler for every bound view, told apart by id. Each early return calls
     * trackViewOnClick itself because it skips the call at the end, so every path tracks the click
     * exactly once.
     */
    @SensorsDataInstrumented
    @SuppressWarnings("all")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_translator_artificial:
                // vLine's visibility is the panel state: visible means open. A tap while open
                // hides both vLine and the tool row; otherwise it shows both.
                if (vLine.getVisibility() == View.VISIBLE) {
                    mMainTranslatorArtificialTool.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                } else {
                    mMainTranslatorArtificialTool.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.VISIBLE);
                }
                break;
            //立即呼叫
            case R.id.layout_translator_immediate:
                // Each call button runs the same guard chain. A pending guide stops it; a missing
                // source language opens the dialog with a toast; otherwise a call starts with that
                // button's order type. For example, tapping voice with an empty mSrcLanId opens
                // the dialog and makes no call.
                if (mTranslatorPresenter.showSelectGuide()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (TextUtils.isEmpty(mSrcLanId)) {
                    showSelectLanDialog();
                    ToastUtil.showMessage(R.string.main_fg_no_select_lan_tips);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                isMainCall = true;
                prepareCall(mSrcLanId, mTarLanId, OrderType.Machine, CallConstants.All_Translator_Match_P10F, "", "", "CALLING");
                break;
            case R.id.main_fg_bate_a_rl_select_lan:
                if (mTranslatorPresenter.showSelectGuide()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                showSelectLanDialog();
                break;
            case R.id.main_translator_fg_v_new_user_guide_click:
                // Every tap switches the status bar to light mode. Only once the last frame is
                // showing (index 3) does the tap also hide the overlay, store
                // show_select_lan_guide as false, and open the language dialog.
                StatusBarCompat.setStatusBarLightMode(mFragmentActivity);
                if (mNewUserCallGuideImageIndex == 3) {
                    mNewMainFgRlNewUserGuide.setVisibility(View.GONE);
                    PreferenceHelper.write(mFragmentActivity.getApplicationContext(), "sp_app_config", "show_select_lan_guide", false);
                    showSelectLanDialog();
                }
                break;
            case R.id.tv_main_translator_picture:
                if (mTranslatorPresenter.showSelectGuide()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (TextUtils.isEmpty(mSrcLanId)) {
                    showSelectLanDialog();
                    ToastUtil.showMessage(R.string.main_fg_no_select_lan_tips);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                isMainCall = true;
                //图文翻译
                prepareCall(mSrcLanId, mTarLanId, OrderType.Picture, CallConstants.All_Translator_Match_P10F, "", "", "CALLING");
                break;
            case R.id.tv_main_translator_voice:
                if (mTranslatorPresenter.showSelectGuide()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (TextUtils.isEmpty(mSrcLanId)) {
                    showSelectLanDialog();
                    ToastUtil.showMessage(R.string.main_fg_no_select_lan_tips);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                isMainCall = true;
                //语音翻译
                prepareCall(mSrcLanId, mTarLanId, OrderType.Voice, CallConstants.All_Translator_Match_P10F, "", "", "CALLING");
                break;
            case R.id.tv_main_translator_words:
                if (mTranslatorPresenter.showSelectGuide()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (TextUtils.isEmpty(mSrcLanId)) {
                    showSelectLanDialog();
                    ToastUtil.showMessage(R.string.main_fg_no_select_lan_tips);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                isMainCall = true;
                //文字翻译
                prepareCall(mSrcLanId, mTarLanId, OrderType.Text, CallConstants.All_Translator_Match_P10F, "", "", "CALLING");
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Disposable of the promo timer from initDialog. It stays null when the promo was already
     * seen, and onDestroy disposes it if it is still pending.
     */
    public Disposable subscribe;


    /**
     * Undoes the registrations from init and initDialog: EventBus, the location listener, the
     * network listener, a pending splash-dialog timer and the handler's delayed posts.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMainFragmentPresenter.setDestory(true);
        mEventBus.unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        if (mLocationClient != null && mBDLocationListener != null) {
            mLocationClient.unRegisterLocationListener(mBDLocationListener);//注销监听函数
        }
        LocationService.getInstance().stop();
        NetUtil.getInstance().removeNetChangeListner();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is checked, which is the fine-location result, so a grant of coarse
        // location alone does not start the client.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCAL) {
            // 请求被取消时结果数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLocationClient.start();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Logged-in users get their statistics refreshed and, when TeApplication's flag is set,
        // the rating dialog. Logged-out users only get the red-point handling. The recall check
        // then runs 1 s later on mHandler.
        super.onResume();
        if (UserHelper.isLogin(getActivity().getApplicationContext())) {
            getUserStaticsData();
            if (mTeApplication.isShowAppEvaluate()) {
                showAppEvaluate();
            }
        } else {
            RedPointLogic.getInstance().dealRedPointLogic(getActivity().getApplicationContext(), null);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTranslatorInfoBean != null) {
                    // Window check, traced: a recall taken at t=0 and checked at t=11 s gives
                    // 11000 < 55000, so it proceeds. Checked at t=60 s, nothing is shown and the
                    // bean is left as it is. Resetting mCurrentTimeMillis to 0 makes any later
                    // check fail the window.
                    if (System.currentTimeMillis() - mCurrentTimeMillis < 55 * 1000) {
                        mCurrentTimeMillis = 0;
                        Activity topActivity = AppManager.getInstance().getTopActivity();
                        // The top activity is matched by a substring of its class name. An open
                        // IMActivity drops the recall, MainActivity gets the dialog, any other
                        // BaseActivity gets a popup, and anything else drops the recall.
                        if (topActivity != null && topActivity.getLocalClassName().contains("IMActivity")) {
                            mTranslatorInfoBean = null;
                            return;
                        }
                        if (topActivity != null && topActivity.getLocalClassName().contains("MainActivity")) {
                            mHandler.removeCallbacks(recallDialogRunnable);
                            mTranslatorRecallDialog = new TranslatorRecallDialog(getActivity().getApplicationContext());
                            mTranslatorRecallDialog.setTranslatorInfo(mTranslatorInfoBean);
                            mTranslatorRecallDialog.setTranslatorRecallListener(new TranslatorRecallDialog.TranslatorRecallListener() {
                                @Override
                                public void onClickCall(TranslatorInfoBean bean) {
                                    mHandler.removeCallbacks(recallDialogRunnable);
                                    getFirstContent(bean);
                                }

                                @Override
                                public void onClickClose(TranslatorInfoBean bean) {
                                    mHandler.removeCallbacks(recallDialogRunnable);
                                    cancleRecall(bean);
                                }
                            });
                            mTranslatorRecallDialog.show();
                            // The listener is attached right after show, on the same thread,
                            // before any click can dismiss the dialog. It clears the field so that
                            // recallDialogRunnable's null check skips a dialog that is already
                            // gone.
                            mTranslatorRecallDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mTranslatorRecallDialog = null;
                                }
                            });
                            mHandler.postDelayed(recallDialogRunnable, 55 * 1000);
                            mTranslatorInfoBean = null;
                            return;
                        }
                        if (topActivity != null && topActivity instanceof BaseActivity) {
                            try {
                                // A failure while showing the popup is swallowed; the recall is
                                // cleared either way.
                                ImPopupwindow.showTranslatorReplyPop((BaseActivity) topActivity, mTranslatorInfoBean, new ImPopupwindow.TranslatorReplyPopListener() {
                                    @Override
                                    public void onCall(TranslatorInfoBean bean) {
                                        getFirstContent(bean);
                                    }

                                    @Override
                                    public void onClickCancle(TranslatorInfoBean bean) {
                                        cancleRecall(bean);
                                    }
                                });
                                mTranslatorInfoBean = null;
                            } catch (Exception e) {
                                mTranslatorInfoBean = null;
                            }
                        } else {
                            mTranslatorInfoBean = null;
                        }
                    }
                }
            }
        }, 1000L);
    }

    /**
     * Both the recall dialog's close button and the popup's cancel end the recall by hanging up
     * through IMManager.
     */
    private void cancleRecall(TranslatorInfoBean mTranslatorInfoBean) {
        IMManager.getInstance().hangup();
    }

    /**
     * Opens a chat with the translator from a recall prompt. When UserHelper.isLogin is false, the
     * user is sent to LoginActivity. IM must be both connected and signed in to continue; otherwise
     * an IM login with the current user id is retried and a busy toast is shown.
     */
    private void getFirstContent(final TranslatorInfoBean bean) {
        if (UserHelper.isLogin(getActivity().getApplicationContext())) {
            // IM conversations first fetch the opening message by flowId, then open IMActivity as
            // a Text order carrying first_content. Any other mode opens IMActivity directly as a
            // Voice order. The loading indicator shown next is dismissed on every branch: onNext,
            // onError, or at once on the non-IM path.
            if (IMManager.getInstance().isConnected() && IMManager.getInstance().isLogin()) {
                creatTeLoading(false, null);
                if ("IM".equals(bean.getConversationMode())) {
                    Map<String, String> defaultParam = RetrofitUtlis.getDefaultParam(getActivity().getApplicationContext());
                    defaultParam.put("flowId", bean.getFlowId());
                    RetrofitUtlis
                            .getInstance()
                            .getTeServceRetrofit()
                            .questFirstContent(defaultParam)
                            .subscribeOn(ThreadManager.getNetWorkScheduler())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FlexObserver<FristContentRestultBean>() {
                                @Override
                                public boolean doInBackground(FristContentRestultBean bean) {
                                    return false;
                                }

                                @Override
                                public void onNext(FristContentRestultBean result) {
                                    dimissTeLoading();
                                    // Here bean is the outer TranslatorInfoBean, not the response.
                                    // Its direction is split on '-', so "x-y" gives src_lan_id "x"
                                    // and tar_lan_id "y".
                                    String langDirection = bean.getLangDirection();
                                    String[] split = langDirection.split("-");
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("translator_info", bean);
                                    bundle.putString("translator_id", bean.getUserid());
                                    bundle.putSerializable("call_type", CallConstants.TranslatorCall);
                                    bundle.putSerializable("order_type", OrderType.Text);
                                    bundle.putString("src_lan_id", split[0]);
                                    bundle.putString("tar_lan_id", split[1]);
                                    bundle.putString("first_content", result.getData().getContent());
                                    bundle.putString("call_source", "BACK");
                                    goActivity(IMActivity.class, bundle, false);
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    dimissTeLoading();
                                }
                            });


                } else {
                    dimissTeLoading();
                    EventTracker.trackEvent(getActivity().getApplicationContext(), "A_order_recall", "语音订单呼唤30秒后出现选择译员回呼按钮的点击数");
                    String langDirection = bean.getLangDirection();
                    String[] split = langDirection.split("-");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("translator_info", bean);
                    bundle.putString("translator_id", bean.getUserid());
                    bundle.putSerializable("call_type", CallConstants.TranslatorCall);
                    bundle.putSerializable("order_type", OrderType.Voice);
                    bundle.putString("src_lan_id", split[0]);
                    bundle.putString("tar_lan_id", split[1]);
                    bundle.putString("call_source", "BACK");
                    goActivity(IMActivity.class, bundle, false);
                }
            } else {
                ImManager.getIntance().imLogin(getActivity().getApplicationContext(), mTeApplication.getUserInfo().getUserId());
                ToastUtil.showMessage(R.string.common_net_busy);
            }
        } else {
            goActivity(LoginActivity.class, false);
        }
    }

    /**
     * Installs the APK when the download whose id equals mDownAPKId completes and no call is going
     * on. A missing id extra reads as -1, so it matches only if mDownAPKId is -1.
     */
    private void apkDownlistener() {
        // The receiver is registered on the host activity. A download that completes while
        // IMManager reports a call is skipped, not deferred.
        IntentFilter downloadFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        mDownBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long downloadAPKId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if ((downloadAPKId == mDownAPKId) && !IMManager.getInstance().isCalling() && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    //通过id到数据库中查询相关下载任务的信息
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadAPKId);
                    Cursor c = dManager.query(query);
                    // An empty cursor or a missing local file name means nothing is installed.
                    if (c != null && c.moveToFirst()) {
                        int fileNameIdx = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
                        String savedFileName = c.getString(fileNameIdx);
                        if (savedFileName != null) {
                            SystemAppUtil.installAPK(getActivity().getApplicationContext(), new File(savedFileName));
                        }
                    }
                }
            }
        };
        getActivity().registerReceiver(mDownBroadcastReceiver, downloadFilter);
    }

    public BroadcastReceiver mDownBroadcastReceiver;
    /**
     * Id compared against each completed download; it is 0 until something assigns it.
     */
    public long mDownAPKId;

    public void getUserStaticsData() {
        UserHelper.getUserStatics(getActivity().getApplicationContext(), mUserStaticsDataListener);
    }


    public UserStaticsDataListener mUserStaticsDataListener = new UserStaticsDataListener() {
        @Override
        public void onSuccess(UserStaticsEntity.UserStaticsInfo data) {
        }

        @Override
        public void onFail(int code, String msg) {
        }
    };

    private void showExceptionHangupAppPush() {
        // The cheap checks come first: being offline, or having no call stored in TeApplication,
        // returns at once. After 500 ms the call is read again because it may have been cleared
        // meanwhile, and no popup appears while IMActivity is on top. The call is nulled after the
        // popup is shown, so the same stored call is not offered twice.
        if (NetUtil.getInstance().getCurrentNetType() == NetType.NETWORK_NONE) {
            return;
        }
        TeApplication application = UserHelper.getApplication(getActivity().getApplicationContext());
        if (application.getTranslatorCall() == null) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TeApplication application = UserHelper.getApplication(getActivity().getApplicationContext());
                TranslatorInfoBean mTranslatorCall = application.getTranslatorCall();
                if (mTranslatorCall != null) {
                    Activity topActivity = AppManager.getInstance().getTopActivity();
                    if (topActivity != null && topActivity.getLocalClassName().contains("IMActivity")) {
                        return;
                    }
                    ImPopupwindow.showTranslatorExceptionHangupPop((BaseActivity) topActivity, mTranslatorCall, new ImPopupwindow.TranslatorReplyPopListener() {
                        @Override
                        public void onCall(TranslatorInfoBean bean) {
                            EventTracker.trackEvent(getActivity().getApplicationContext(), "A_break_tip_calling", "异常断开_再次联系");
                            // The direction "x-y" is split into source "x" and target "y" for the
                            // new call.
                            String langDirection = bean.getLangDirection();
                            String[] split = langDirection.split("-");
                            // Reconnects by voice to the same translator, using CallConstants.SPECIFIES with
                            // the translator's user id and the call source
                            // "EXCEPTION_HANGUP_RECALL".
                            prepareCall(split[0], split[1], OrderType.Voice, CallConstants.SPECIFIES, bean.getUserid(), "", "EXCEPTION_HANGUP_RECALL");
                        }

                        @Override
                        public void onClickCancle(TranslatorInfoBean bean) {
                            EventTracker.trackEvent(getActivity().getApplicationContext(), "A_break_tip_close", "异常断开_关闭");
                        }
                    });
                    application.setTranslatorCall(null);
                }
            }
        }, 500L);

    }

    @Override
    public void showSelectLanGuide() {
        // Resets the index to 0, shows the overlay, and plays the frame animation under a dark
        // status bar. After Utils.getTotalDuration(animation) ms, the static final frame replaces
        // it and the index becomes 3, which lets a tap close the guide. The cast needs
        // main_new_user_select_lan to be an AnimationDrawable.
        mNewUserCallGuideImageIndex = 0;
        mNewMainFgRlNewUserGuide.setVisibility(View.VISIBLE);
        mNewMainFgIvNewUserGuide.setImageResource(R.drawable.main_new_user_select_lan);
        AnimationDrawable animation = (AnimationDrawable) mNewMainFgIvNewUserGuide.getDrawable();
        animation.start();
        StatusBarCompat.setStatusBarDarkMode(mFragmentActivity);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNewUserCallGuideImageIndex = 3;
                mNewMainFgIvNewUserGuide.setImageResource(R.drawable.main_new_user_select_lan_guide_7);
            }
        }, Utils.getTotalDuration(animation));
    }

    /**
     * 首次进入时延迟1秒弹出套餐推荐弹窗
     */
    private void initDialog() {
        // Runs only while the sp_app_config value splashdialog is false. Either button sets it to
        // true, so the promo is not offered again after either choice. The OK path opens the
        // goodDetail page when the app language contains "zh", and goodDetailEn otherwise.
        if (!PreferenceHelper.readBoolean(getActivity(), "sp_app_config", "splashdialog", false)) {
            subscribe = Observable.timer(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            final SplashDialog splashDialog = new SplashDialog(getActivity());
                            splashDialog.setClickListen(new SplashDialog.ClickCallBack() {
                                @Override
                                public void isCancel() {
                                    splashDialog.dismiss();
                                    PreferenceHelper.write(getActivity(), "sp_app_config", "splashdialog", true);
                                }

                                @Override
                                public void isOk() {
                                    PreferenceHelper.write(getActivity().getApplicationContext(), "sp_app_config", "splashdialog", true);
                                    String url;
                                    if (UserHelper.getApplication(getActivity().getApplicationContext()).getAppLanguage().contains("zh")) {
                                        url = AppUtils.buildUrl(getActivity().getApplicationContext(), "static/iTakeeasyH5/packageMall.html#/goodDetail", null, true);
                                    } else {
                                        url = AppUtils.buildUrl(getActivity().getApplicationContext(), "static/iTakeeasyH5/packageMall.html#/goodDetailEn", null, true);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("web_url", url);
                                    goActivity(PackageWebViewActivity.class, bundle, false);
                                    splashDialog.dismiss();
                                }
                            });
                            splashDialog.show();
                        }
                    });
        }
    }

    private void showAppEvaluate() {
        // Both answers write total_call_time = -1 to sp_app_config, while closing writes nothing.
        // The TeApplication flag is cleared right after show, so onResume does not show the dialog
        // again until the flag is set again.
        EventTracker.trackEvent(getActivity().getApplicationContext(), "A_pj_app_show", "APP评价弹窗显示次数");
        //评价APP
        CommonTeDialog dialog = new CommonTeDialog(getActivity().getApplicationContext());
        dialog.setContent(getString(R.string.app_evaluate_title), getString(R.string.app_evaluate_content), getString(R.string.app_evaluate_left), getString(R.string.app_evaluate_right));
        dialog.setDialogClickListener(new CommonTeDialog.DialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog) {
                EventTracker.trackEvent(getActivity().getApplicationContext(), "A_pj_app_bad", "APP评价_不满意");
                goActivity(FeedbackActivity.class, false);
                PreferenceHelper.write(getActivity().getApplicationContext(), "sp_app_config", "total_call_time", -1);
            }

            @Override
            public void clickRight(Dialog dialog) {
                EventTracker.trackEvent(getActivity().getApplicationContext(), "A_pj_app_good", "APP评价_很满意");
                SystemAppUtil.openAppInMarket(getActivity().getApplicationContext());
                PreferenceHelper.write(getActivity().getApplicationContext(), "sp_app_config", "total_call_time", -1);
            }

            @Override
            public void clickClose(Dialog dialog) {

            }
        });
        dialog.show();
        mTeApplication.setShowAppEvaluate(false);
    }

    /**
     * Request code for BuyGuideActivity, matched in onActivityResult.
     */
    public static final int REQUEST_BUY_GUIDE = 17;
    public MainFragmentPresenter mMainFragmentPresenter;
    public ImageView mMainFgIvAd;
    public LinearLayout mMainFgLlArticle;
    public TextView mMainFgTvOnlineTranslator;
    /**
     * The ad last passed to showAD, or null when the ad is hidden. The ad's click handler,
     * firstBuyGotoShoping and onActivityResult all read it later, when they run.
     */
    public ArticleBean mAdBean;

    /**
     * 首页的广告、文章与在线译员，由 MainFragmentPresenter 取数据并决定显示哪些引导。
     */
    public void initMainFragment(View view) {
        // These views are looked up directly rather than through the binder, so unbind does not
        // clear them. The presenter is created here; only after this point can
        // showSelectLanDialog's callback use it.
        mMainFgIvAd = (ImageView) view.findViewById(R.id.main_fg_iv_ad);
        mMainFgLlArticle = (LinearLayout) view.findViewById(R.id.main_fg_ll_article);
        mMainFgTvOnlineTranslator = (TextView) view.findViewById(R.id.main_fg_tv_online_translator);
        mMainFragmentPresenter = new MainFragmentPresenter(getActivity().getApplicationContext(), this);
        mMainFragmentPresenter.initData();
        mMainFragmentPresenter.getTranstlator();
    }

    @Override
    public String getSrcLanId() {
        return mSrcLanId;
    }

    @Override
    public String getTarLanId() {
        return mTarLanId;
    }

    @Override
    public void loadArticleListData(ArrayList<ArticleBean> articleList) {
        // Clears the old rows first, then adds one TextView per article with 24 px of top and
        // bottom padding. An empty list leaves the container empty.
        mMainFgLlArticle.removeAllViews();
        for (ArticleBean bean : articleList) {
            TextView tvArticle = new TextView(getActivity());
            tvArticle.setText(bean.getTitle());
            tvArticle.setPadding(0, 24, 0, 24);
            mMainFgLlArticle.addView(tvArticle);
        }
    }

    /**
     * 首购广告（newBuy）点击即购买，新用户广告（newUser）点击去登录；null 时隐藏广告。
     */
    @Override
    public void showAD(ArticleBean articleBean) {
        mAdBean = articleBean;
        if (articleBean == null) {
            mMainFgIvAd.setVisibility(View.GONE);
            return;
        }
        mMainFgIvAd.setVisibility(View.VISIBLE);
        // Only the first image is used, so getImgs must not be empty. The listener reads mAdBean
        // at click time: tag newBuy requests an order id for the ad, and any other tag opens
        // login.
        ImageLoader.withNoInto(getActivity(), mMainFgIvAd, articleBean.getImgs().get(0), R.drawable.common_translator_image);
        mMainFgIvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("newBuy".equals(mAdBean.getTag())) {
                    mMainFragmentPresenter.getGoodsOrderId(mAdBean.getId());
                } else {
                    goActivity(LoginActivity.class, false);
                }
            }
        });
    }

    @Override
    public void showOnlineTranslator(ArrayList<CommenedTranslatorInfo> translatorList) {
        StringBuilder names = new StringBuilder();
        for (CommenedTranslatorInfo info : translatorList) {
            // Names are joined with "、" and no leading separator, so [A, B] gives "A、B". An empty
            // list puts an empty name string into the text.
            names.append(names.length() == 0 ? "" : "、").append(info.getUserName());
        }
        mMainFgTvOnlineTranslator.setText(getString(R.string.main_fg_online_translator, names));
    }

    @Override
    public void creadLoading() {
        creatTeLoading(false, null);
    }

    @Override
    public void dimissLoading() {
        dimissTeLoading();
    }

    /**
     * 打开首购广告的支付页，带上商品 id 与订单号。
     */
    @Override
    public void firstBuyGotoShoping(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        // Builds the payment page URL from the ad's url plus id and orderId parameters, so mAdBean
        // must still be set.
        params.put("id", mAdBean.getId());
        params.put("orderId", orderId);
        Bundle bundle = new Bundle();
        bundle.putString("web_url", AppUtils.buildUrl(getActivity().getApplicationContext(), mAdBean.getUrl(), params, true));
        goActivity(PackageWebViewActivity.class, bundle, false);
    }

    @Override
    public void startAppPush() {
        // Push is resumed unless the user turned show_notification off; an unset key counts as on.
        if (PreferenceHelper.readBoolean(getActivity().getApplicationContext(), "sp_app_config", "show_notification", true)) {
            JPushInterface.resumePush(getActivity().getApplicationContext());
        }
    }

    @Override
    public void showFristBuyGuide() {
        // The outcome is handled in onActivityResult under REQUEST_BUY_GUIDE.
        startActivityForResult(new Intent(getActivity(), BuyGuideActivity.class), REQUEST_BUY_GUIDE);
    }

    @Override
    public void showTranslatorGuide() {
        goActivity(CallGuideActivity.class, false);
    }

    @Override
    public void showNewUserGuide() {
        // Delegates to showSelectGuide and ignores its boolean result.
        mTranslatorPresenter.showSelectGuide();
    }

    @Override
    public void showBindPhoneGuide() {
        goActivity(BindGuideActivity.class, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with an ad still present requests the order id, the same request a
        // newBuy ad tap makes.
        if (requestCode == REQUEST_BUY_GUIDE && resultCode == Activity.RESULT_OK && mAdBean != null) {
            mMainFragmentPresenter.getGoodsOrderId(mAdBean.getId());
        }
    }

}
