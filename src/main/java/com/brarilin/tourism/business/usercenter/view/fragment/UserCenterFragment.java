/*
 * Implements the user center screen: the login and avatar header, the coin and coupon summary, and
 * entry rows for collections, packages, call records, coupons, the shop, feedback and sharing.
 * onCreateView inflates and binds the layout, then initData creates the presenter and shows cached
 * statistics, and initView switches the header between logged-in and logged-out states. onResume
 * repeats the login check and asks the presenter for fresh statistics, which come back through
 * initData(UserStaticsInfo) and the red-point callbacks. Clicks arrive through onViewClicked,
 * which sends logged-out users to login. A picked avatar is uploaded with a token from
 * UserInfoModCase; the resulting URL is saved locally and then sent to the server by
 * QiuNiuObserver.
 */
package com.brarilin.tourism.business.usercenter.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilin.framework.base.BaseSelectPictureFragment;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.bean.PictureFromType;
import com.brarilin.framework.image.ImageLoader;
import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.utlis.Utils;
import com.brarilin.framework.widget.CircleImageView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.business.account.login.bean.UserBean;
import com.brarilin.tourism.business.account.login.loginview.LoginActivity;
import com.brarilin.tourism.business.callrecord.view.activity.RecordListActivity;
import com.brarilin.tourism.business.collection.view.activity.CollectionActivity;
import com.brarilin.tourism.business.commonweb.CommonWebViewActivity;
import com.brarilin.tourism.business.im.bean.PackageBean;
import com.brarilin.tourism.business.mypackage.view.activity.PackageActivity;
import com.brarilin.tourism.business.usercenter.data.model.UserStaticsEntity;
import com.brarilin.tourism.business.usercenter.domain.UserInfoModCase;
import com.brarilin.tourism.business.usercenter.presentation.UserCenterPresenter;
import com.brarilin.tourism.business.usercenter.presentation.impl.UserCenterPresenterImpl;
import com.brarilin.tourism.business.usercenter.view.activity.FeedbackActivity;
import com.brarilin.tourism.business.usercenter.view.activity.OldShareAppActivity;
import com.brarilin.tourism.business.usercenter.view.activity.SettingsActivity;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.bean.QiNiuToken;
import com.brarilin.tourism.common.logic.RedPointLogic;
import com.brarilin.tourism.common.widget.RedPointTextView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.google.gson.reflect.TypeToken;
import com.test.AppHolder;
import com.test.UserHelper;
import com.test.ConfigKeys;
import com.test.EventTracker;
import com.test.PhotoInfo;
import com.test.FileUploader;
import com.test.JsonParser;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterFragment extends BaseSelectPictureFragment implements UserCenterPresenter.View {

    /**
     * Public so the generated binder in this package can assign them. They are null until
     * ButterKnife.bind runs in onCreateView and again after unbind, so any method that touches
     * them needs a bound layout.
     */
    public CircleImageView mImgUserHead;
    public LinearLayout mUserHeadLayout;
    public TextView mTvUserNickname;
    public TextView mTvMoneyTips;
    public RelativeLayout mHeadLayout;
    public TextView mTvLogin;
    public RelativeLayout mUserMoneyLogoutLayout;
    public CircleImageView mImgMoneyIcon;
    public TextView mTvMoneyExtraTitle;
    public TextView mTvMoneyDes;
    public TextView mTvMoneyNum;
    public TextView mTvMoney;
    public TextView mItvMoney2time;
    public RelativeLayout mUserMoneyLoginLayout;
    public RedPointTextView mUsercenterRptvCollection;
    public LinearLayout mUsercenterLlCollect;
    public RedPointTextView mUsercenterRptvMyPackage;
    public LinearLayout mUsercenterLlMyPackage;
    public RedPointTextView mUsercenterRptvTelephoneRecords;
    public LinearLayout mUsercenterLlTelephoneRecords;
    public RedPointTextView mUsercenterRptvCoupon;
    public LinearLayout mUsercenterLlCoupon;
    public LinearLayout mMainUsercenterShopping;
    public LinearLayout mFeedbackLayout;
    public LinearLayout mShareLayout;

    /**
     * Read from UserHelper only on the logged-in branches of initView and onResume; while logged
     * out it keeps whatever value it held before.
     */
    public UserBean userBean;
    /**
     * Created in initData during onCreateView; onResume calls it when logged in and so depends on
     * onCreateView having run first.
     */
    public UserCenterPresenter.Presenter mPresenter;
    /**
     * Returned by ButterKnife.bind in onCreateView; calling unbind on it clears every view field
     * above.
     */
    public Unbinder unbinder;
    /**
     * Filled from the JSON list stored under package_list_zh in the service_config preferences.
     */
    public ArrayList<PackageBean> mPackageBeanArrayListZh;

    /**
     * Must run after the views are bound, because initData(UserStaticsInfo) writes to the coin and
     * coupon views whenever cached statistics exist.
     */
    public void initData() {
        mPresenter = new UserCenterPresenterImpl(this);
        // Cached statistics may be null; initData(UserStaticsInfo) then leaves the views
        // untouched.
        UserStaticsEntity.UserStaticsInfo userStaticsInfo = UserHelper.getManager(getActivity().
                getApplicationContext()).getUserStatics();
        initData(userStaticsInfo);
        JsonParser jsonParser = new JsonParser();
        // The anonymous TypeToken subclass keeps the generic type ArrayList<PackageBean> available
        // at runtime, which a plain class literal would lose to erasure.
        Type listType = new TypeToken<ArrayList<PackageBean>>() {
        }.getType();
        // Reads an empty string when nothing has been stored under this key.
        String package_list_zh = PreferenceHelper.readString(mFragmentActivity, "service_config", "package_list_zh", "");
        mPackageBeanArrayListZh = jsonParser.fromJson(package_list_zh, listType);
    }

    public void initDateToView() {

    }

    /**
     * The logged-in branch shows the login coin layout and loads the avatar with head_icon as the
     * fallback, but leaves the nickname text to onResume. The logged-out branch shows the login
     * prompts in the nickname and tip views.
     */
    @Override
    public void initView() {
        if (UserHelper.isLogin(getActivity().getApplicationContext())) {
            userBean = UserHelper.getManager(getActivity().getApplicationContext()).getCurrentUser();
            mUserMoneyLoginLayout.setVisibility(View.VISIBLE);
            mUserMoneyLogoutLayout.setVisibility(View.GONE);
            ImageLoader.withNoInto(getActivity().getApplicationContext(), mImgUserHead, userBean.getImage(), R.drawable.head_icon);
        } else {
            mImgUserHead.setBackgroundResource(R.drawable.head_icon);
            mUserMoneyLoginLayout.setVisibility(View.GONE);
            mUserMoneyLogoutLayout.setVisibility(View.VISIBLE);
            mTvUserNickname.setText(getResources().getText(R.string.user_center_login_tip));
            mTvMoneyTips.setText(getResources().getText(R.string.user_center_login_tip2));
        }

        // A language containing "zh" takes the Chinese account-center ad config; any other
        // language takes the English one.
        String accountCenterAD = "";
        String language = UserHelper.getManager(getActivity().getApplicationContext()).getAppLanguage();
        if (language.contains("zh")) {
            accountCenterAD = accountCenterAD + ((TeApplication) AppHolder.getInstance()
                    .getApplication()).getAppConfig().getAccountCenterAD();
        } else {
            accountCenterAD = accountCenterAD + ((TeApplication) AppHolder.getInstance()
                    .getApplication()).getAppConfig().getEnAccountCenterAD();
        }

        // A config that is not a JSON object, or one without an imageUrl key, raises JSONException
        // here; the exception is printed and the rest of the view stays as initialised.
        try {
            JSONObject accountCenterADJson = new JSONObject(accountCenterAD);
            String imageUrl = accountCenterADJson.getString("imageUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binding must come before initData and initView, since both write to the bound view fields.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container and the view is not attached here.
        View view = inflater.inflate(R.layout.fragment_main_mine, null);
        unbinder = ButterKnife.bind(this, view);

        initData();
        initView();
        initDateToView();
        return view;
    }


    @Override
    public void setPresenter(UserCenterPresenter.Presenter presenter) {

    }

    /**
     * Runs every time the fragment returns to the foreground, so returning from login or settings
     * brings the header up to date. When logged in it also asks the presenter for fresh
     * statistics; when logged out it resets the coupon label to its text without a count.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserHelper.isLogin(getActivity().getApplicationContext())) {
            userBean = UserHelper.getManager(getActivity().getApplicationContext()).getCurrentUser();
            mUserMoneyLoginLayout.setVisibility(View.VISIBLE);
            mUserMoneyLogoutLayout.setVisibility(View.GONE);
            mTvUserNickname.setText(userBean.getNickName());
            mTvMoneyTips.setText(R.string.setting_money_tip);
            mPresenter.getUserStaticsData();
        } else {
            mImgUserHead.setImageResource(R.drawable.head_icon);
            mUserMoneyLoginLayout.setVisibility(View.GONE);
            mUserMoneyLogoutLayout.setVisibility(View.VISIBLE);
            mTvUserNickname.setText(getResources().getText(R.string.user_center_login_tip));
            mTvMoneyTips.setText(getResources().getText(R.string.user_center_login_tip2));
            mUsercenterRptvCoupon.setText(getText(R.string.user_center_sale));
        }
    }

    /**
     * Dispatches on the clicked view's id. Entries that need an account open LoginActivity while
     * logged out, and most branches also send a tracking event. The nickname and tip views act
     * only while logged out, and user_money_login_layout does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_user_head:

                EventTracker.track(getActivity().getApplicationContext(), "A_pcenter_tbar_portrait", "点击信息栏头像更改头像");

                //点击登录
                if (!UserHelper.isLogin(getActivity().getApplicationContext())) {
                    goActivity(LoginActivity.class, false);
                } else {
                    // 从相册或相机选择头像
                    selectPictureFromAlumOrCamera();
                }
                break;
            case R.id.img_main_user_setting:

                EventTracker.track(getActivity().getApplicationContext(), "A_pcenter_set", "设置按钮点击");

                goActivity(SettingsActivity.class, false);
                break;
            case R.id.head_layout:

                EventTracker.track(getActivity().getApplicationContext(), "A_pcenter_tbar_login", "点击顶部信息显示位置登录");

                //点击登录
                if (!UserHelper.isLogin(getActivity().getApplicationContext())) {
                    goActivity(LoginActivity.class, false);
                }
                break;
            case R.id.tv_user_nickname:
                //点击登录
                if (!UserHelper.isLogin(getActivity().getApplicationContext())) {
                    goActivity(LoginActivity.class, false);
                    return;
                }
                break;
            case R.id.tv_money_tips:
                //点击登录
                if (!UserHelper.isLogin(getActivity().getApplicationContext())) {
                    goActivity(LoginActivity.class, false);
                    return;
                }
                break;
            case R.id.tv_login:
                //未登录，点击登录
                EventTracker.track(getActivity().getApplicationContext(), "A_pcenter_tcoin_see_login", "");

                goActivity(LoginActivity.class, false);
                break;
            case R.id.user_money_logout_layout:
                //未登录，点击登录
                if (!UserHelper.isLogin(getActivity().getApplicationContext())) {
                    goActivity(LoginActivity.class, false);
                }
                break;
            case R.id.user_money_login_layout:
                break;
            case R.id.usercenter_ll_collect:
                if (!UserHelper.isLogin(getActivity().getApplicationContext())) {
                    goActivity(LoginActivity.class, false);
                    EventTracker.track(getActivity().getApplicationContext(), "A_pcenter_scj_login", "收藏夹进入登录");
                } else {
                    goActivity(CollectionActivity.class, false);
                    EventTracker.track(getActivity().getApplicationContext(), "A_pcenter_scj", "收藏夹点击");
                }
                // Clears the collection red point whether or not the user is logged in: the flag
                // false is written to preferences, the tip is hidden and RedPointLogic is told. A
                // value of 1 matches what showCollectRedPoint(true) sets.
                if (mUsercenterRptvCollection.getTipVisibility() == 1) {
                    PreferenceHelper.write(getActivity().getApplicationContext(), "red_point_config", "usercenter_collect_red_point", false);
                    showCollectRedPoint(false);
                    RedPointLogic.getInstance().changeRedPointData("usercenter_collect_red_point", false);
                }
                break;
            case R.id.usercenter_ll_my_package:
                if (!UserHelper.isLogin(getActivity().getApplicationContext())) {
                    EventTracker.track(getActivity().getApplicationContext(), "A_pcenter_tc_login", "");
                    goActivity(LoginActivity.class, false);
                } else {
                    goActivity(PackageActivity.class, false);
                    EventTracker.track(getActivity().getApplicationContext(), "A_pcenter_tc", "我的套餐按钮点击");
                }
                // Unlike the collection entry, this hides the package red point and updates
                // RedPointLogic without writing anything to preferences.
                if (mUsercenterRptvMyPackage.getTipVisibility() == 1) {
                    showMyPackageRedPoint(false);
                    RedPointLogic.getInstance().changeRedPointData("usercenter_package_red_point", false);
                }
                break;
            case R.id.usercenter_ll_telephone_records:
                if (!UserHelper.isLogin(getActivity().getApplicationContext())) {
                    goActivity(LoginActivity.class, false);
                    // 通话记录（包括首页的通话记录数据）
                    EventTracker.track(getActivity().getApplicationContext(), "A_calllog_login", "包括首页的通话记录数据");
                } else {
                    goActivity(RecordListActivity.class, false);
                    // The call-record red point is cleared only on the logged-in path, and only if
                    // RedPointLogic reports it as set; the flag is cleared in RedPointLogic, in
                    // UserHelper and on screen.
                    if (RedPointLogic.getInstance().getValueByKey("main_fg_records_red_point")) {
                        RedPointLogic.getInstance().changeRedPointData("main_fg_records_red_point", false);
                        UserHelper.getManager(getActivity().getApplicationContext()).setCallRecordRedPoint(false);
                        showTelephoneRecordsRedPoint(false);
                    }
                    EventTracker.track(getActivity().getApplicationContext(), "calllog", "个人中心通话记录按钮点击");
                }
                break;

            case R.id.usercenter_ll_coupon:
                if (!UserHelper.isLogin(getActivity().getApplicationContext())) {
                    goActivity(LoginActivity.class, false);
                } else {
                    EventTracker.track(getActivity().getApplicationContext(), "A_pcenter_tc_coupon", "点击顶栏折扣券入口");
                    // The coupon page opens in the common web view, with the configured URL passed
                    // under web_url.
                    String couponUrl = UserHelper.getConfigValue(getActivity().getApplicationContext(), ConfigKeys.COUPON_URL, null, true);
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", couponUrl);
                    goActivity(CommonWebViewActivity.class, bundle, false);
                    if (mUsercenterRptvCoupon.getTipVisibility() == 1) {
                        // Stores the current cached coupon count, not a boolean, under the coupon
                        // red-point key. The cached statistics are assumed to be present at this
                        // point.
                        PreferenceHelper.write(getActivity().getApplicationContext(), "red_point_config", "usercenter_ordercoupon_red_point", UserHelper.getManager(getActivity().getApplicationContext()).getUserStatics().getCouponCount());
                        RedPointLogic.getInstance().changeRedPointData("usercenter_ordercoupon_red_point", false);
                        showOrderCouponRedPoint(false);
                    }
                }
                break;
            case R.id.main_usercenter_shopping:
                EventTracker.track(getActivity().getApplicationContext(), "A_pcenter_tcshop", "套餐商城按钮点击");
                if (!UserHelper.isLogin(getActivity().getApplicationContext())) {
                    goActivity(LoginActivity.class, false);
                    return;
                }
                // The presenter decides how to open the package shop; this branch only ensures
                // that a user is logged in first.
                mPresenter.goH5PayPackage();
                break;
            case R.id.share_layout:
                EventTracker.track(getActivity().getApplicationContext(), "A_pcenter_shareapp", "个人中心首页点击推荐应用给好友");

                goActivity(OldShareAppActivity.class, false);
                break;
            case R.id.feedback_layout:
                EventTracker.track(getActivity().getApplicationContext(), "A_pcenter_feedback", "个人中心首页，意见反馈按钮点击");

                goActivity(FeedbackActivity.class, false);
                break;
        }
    }

    @Override
    public void selectPicturesFilePath(List<PhotoInfo> picturesInfos, PictureFromType pictureFromType) {
    }

    /**
     * Camera and album results follow the same path: each upload gets its own observer, which
     * carries the chosen file path. Any other PictureFromType value is ignored.
     */
    @Override
    public void selectPictureFilePath(String filePath, PictureFromType pictureFromType) {
        switch (pictureFromType) {
            case Camera://相机
                UserInfoModCase.getInstance().uploadImg(new QiuNiuObserver(filePath));
                break;
            case Alum://图库
                UserInfoModCase.getInstance().uploadImg(new QiuNiuObserver(filePath));
                break;
        }
    }

    /**
     * Called with cached statistics from initData and by the presenter with fresh data; a null
     * argument changes nothing. initView runs first to reset the login-dependent layout, then the
     * coin, time and coupon texts are filled in. For example, a coupon count of 3 shows the sale
     * label followed by "(3)". The shopping red point is requested only when nothing has been
     * purchased and callTimes is exactly 6.
     */
    @Override
    public void initData(UserStaticsEntity.UserStaticsInfo userStaticsInfo) {
        if (userStaticsInfo != null) {

            initView();
            mTvMoneyDes.setText(userStaticsInfo.getCoinTip());
            mTvMoneyNum.setText("" + userStaticsInfo.getCoin());
            mItvMoney2time.setText(String.format(getResources().getString(R.string.user_center_money_balance), "" + userStaticsInfo.getTime()));
            if (userStaticsInfo.getCouponCount() > 0) {
                mUsercenterRptvCoupon.setText(getText(R.string.user_center_sale) + "(" + userStaticsInfo.getCouponCount() + ")");
            } else {
                mUsercenterRptvCoupon.setText(getText(R.string.user_center_sale));
            }
            if (!userStaticsInfo.isPurchased() && userStaticsInfo.getCallTimes() == 6) {
                showShoppingRedPoint(true);
            }
        }
    }

    @Override
    public void loadError() {

    }

    /**
     * These callbacks map true to tip visibility 1 and false to 0; onViewClicked checks for 1 to
     * decide whether there is a red point to clear.
     */
    @Override
    public void showCollectRedPoint(boolean isVisible) {
        mUsercenterRptvCollection.setTipVisibility(isVisible ? 1 : 0);
    }

    @Override
    public void showMyPackageRedPoint(boolean isVisible) {
        mUsercenterRptvMyPackage.setTipVisibility(isVisible ? 1 : 0);
    }

    @Override
    public void showShoppingRedPoint(boolean isVisible) {
    }

    @Override
    public void showTelephoneRecordsRedPoint(boolean isVisible) {
        mUsercenterRptvTelephoneRecords.setTipVisibility(isVisible ? 1 : 0);
    }

    @Override
    public void showOrderCouponRedPoint(boolean isVisible) {
        mUsercenterRptvCoupon.setTipVisibility(isVisible ? 1 : 0);
    }

    /**
     * 监听七牛
     */
    private class QiuNiuObserver extends FlexObserver<QiNiuToken> {

        /**
         * The local file handed to the upload once the token arrives.
         */
        public String filePath;

        public QiuNiuObserver(String filePath) {
            this.filePath = filePath;
        }

        /**
         * A failed token request only shows the busy toast, and the avatar stays as it was.
         */
        @Override
        public void onError(Throwable e) {
            ToastUtil.showMessage(R.string.common_net_busy);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public boolean doInBackground(QiNiuToken qiNiuToken) {
            return false;
        }

        /**
         * The storage key is the MD5 of the current time in milliseconds plus a fixed suffix, so
         * uploads made in different milliseconds get different keys.
         */
        @Override
        public void onNext(final QiNiuToken qiNiuToken) {
            final String keyName = com.brarilin.framework.utlis.Utils.getMD5String(
                    System.currentTimeMillis() + "androidTE");
            FileUploader.getInstance().upload(new File(filePath), keyName,
                    qiNiuToken.getData().getToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                            // On success, the avatar URL is the token's base URL plus the returned
                            // key s. It is saved to the local user first, so the new avatar shows
                            // even if the server update below fails. A failed upload shows nothing
                            // to the user.
                            if (responseInfo.isOK()) {
                                UserBean userBean = UserHelper.getManager(AppHolder.getInstance().getApplication()).getCurrentUser();
                                userBean.setImage(qiNiuToken.getData().getBaseUrl() + s);
                                UserHelper.getManager(AppHolder.getInstance().getApplication()).saveUser(userBean);
                                // The server update sends the existing nickname along with the new
                                // image URL.
                                UserInfoModCase.getInstance().modUserInfo(qiNiuToken.getData().getBaseUrl() + s,
                                        userBean.getNickName(), new FlexObserver<BaseHttpResultBean>() {
                                            @Override
                                            public void onError(Throwable e) {
                                                ToastUtil.showMessage(R.string.common_net_busy);
                                            }

                                            @Override
                                            public void onComplete() {

                                            }

                                            @Override
                                            public boolean doInBackground(BaseHttpResultBean baseHttpResultBean) {
                                                return false;
                                            }

                                            @Override
                                            public void onNext(BaseHttpResultBean baseHttpResultBean) {
                                                // The success toast appears only when the profile
                                                // update returns result 1.
                                                if (1 == baseHttpResultBean.getResult()) {
                                                    ToastUtil.showMessage(R.string.setting_head_tip);
                                                }
                                            }
                                        });
                            }
                        }
                    }, null);
        }

    }

}
