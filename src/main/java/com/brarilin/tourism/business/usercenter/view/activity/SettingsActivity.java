/*
 * Settings screen for account management or login, language, the about page, the terms page, push
 * notification on/off, and logout after a confirmation dialog. onCreate binds the views and reads
 * the saved push flag once. onResume redraws the login label and the push icon each time the
 * screen comes back, so login state changed on screens opened from here shows up on return. Every
 * row tap arrives in onViewClicked, which switches on the view id. The push setting lives both in
 * mShowNotification and in the "sp_app_config"/"show_notification" preference, and each toggle
 * writes the new value back.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.dialog.CommonDialog;
import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.account.login.loginview.LoginActivity;
import com.brarilin.tourism.business.commonweb.CommonWebViewActivity;
import com.test.UserHelper;
import com.test.EventTracker;

public class SettingsActivity extends BaseActivity {

    public RippleView mCommonTitleRvLeft;
    public TextView mCommonTitleTvTitle;
    public TextView mSettingTvLoginOrLoginout;
    public ImageView mSettingTvSettingPush;
    /**
     * Starts from the saved preference, or true when nothing has been stored yet. It is read only
     * in initData, so later toggles have to update the field and the preference together.
     */
    public boolean mShowNotification;

    @Override
    public void initData() {
        mShowNotification = PreferenceHelper.readBoolean(getApplicationContext(), "sp_app_config", "show_notification", true);
    }

    @Override
    public void initView() {
        mCommonTitleTvTitle.setText(getText(R.string.setting_title));
        // The label follows UserHelper.isLogin, the same test the account and logout branches use, so text and
        // behaviour stay consistent.
        if (UserHelper.isLogin(getApplicationContext())) {
            mSettingTvLoginOrLoginout.setText(R.string.setting_logout_label);
        } else {
            mSettingTvLoginOrLoginout.setText(R.string.login_old_login);
        }

        // The icon follows the in-memory flag rather than a fresh preference read, so it matches
        // whatever the last toggle set.
        if (mShowNotification) {
            mSettingTvSettingPush.setImageResource(R.drawable.setting_push_on);
        } else {
            mSettingTvSettingPush.setImageResource(R.drawable.setting_push_off);
        }
    }

    /**
     * Left empty; this screen fills its views in initView, which onResume calls.
     */
    @Override
    public void initDateToView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must come before initView, which writes to the bound fields. initView is left to
        // onResume so that it also runs when the user comes back from the login or account
        // screens.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    /**
     * The cases cover every view the binder wires; any other id falls to default and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_iv_left:
                finish();
                break;
            case R.id.setting_tv_account_manager://账户管理
                // The same row opens account editing when logged in and login otherwise, and logs
                // a different event name for each branch.
                if (UserHelper.isLogin(getApplicationContext())) {
                    goActivity(AccoundEditActivity.class, false);
                    EventTracker.trackEvent(getApplication(), "A_pcenter_account", "");

                } else {
                    goActivity(LoginActivity.class, false);
                    EventTracker.trackEvent(getApplication(), "A_pcenter_account_login", "");
                }
                break;
            case R.id.setting_tv_mult_language://多语言
                EventTracker.trackEvent(getApplication(), "A_pcenter_set_language", "");
                goActivity(MultLanguageActivity.class, false);
                break;
            case R.id.setting_tv_about://关于
                EventTracker.trackEvent(getApplication(), "A_pcenter_set_aboutm_", "关于我们按钮点击");
                goActivity(AboutActivity.class, false);
                break;
            case R.id.setting_tv_setting_push://消息提醒
                // The flag is flipped first, and the icon, the push service and the stored
                // preference are all set from the new value. For example, from the default true,
                // one tap logs A_Push_off, shows the off icon, calls stopPush and stores false.
                mShowNotification = !mShowNotification;
                if (mShowNotification) {
                    EventTracker.trackEvent(getApplicationContext(), "A_Push_on", "消息提醒_开");
                    mSettingTvSettingPush.setImageResource(R.drawable.setting_push_on);
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    EventTracker.trackEvent(getApplicationContext(), "A_Push_off", "消息提醒_关");
                    mSettingTvSettingPush.setImageResource(R.drawable.setting_push_off);
                    JPushInterface.stopPush(getApplicationContext());
                }
                PreferenceHelper.write(getApplicationContext(), "sp_app_config", "show_notification", mShowNotification);
                break;
            case R.id.setting_logout_layout://注销登录
                // When UserHelper.isLogin fails, this row opens login instead of the confirmation dialog.
                if (UserHelper.isLogin(getApplicationContext())) {
                    final CommonDialog commonDialog = new CommonDialog(this);
                    commonDialog.setContent("", getString(R.string.setting_loginout), getString(R.string.common_cancle), getString(R.string.common_sure));
                    commonDialog.setDialogClickListener(new CommonDialog.DialogClickListener() {
                        @Override
                        public void clickLeft(Dialog dialog) {

                        }

                        @Override
                        public void clickRight(Dialog dialog) {
                            UserHelper.logout(getApplicationContext());
                            // Closing right after UserHelper.logout means this screen never keeps showing the
                            // logout label.
                            finish();
                        }
                    });
                    commonDialog.show();
                } else {
                    goActivity(LoginActivity.class, false);
                }

                break;
            case R.id.setting_tv_service_iterms:
                Bundle bundle = new Bundle();
                // The terms page is a bundled asset, passed to the shared web view screen under
                // the "web_url" key.
                bundle.putString("web_url", "file:////android_asset/index.html");
                goActivity(CommonWebViewActivity.class, bundle, false);
                break;
            default:
                break;
        }
    }

}
