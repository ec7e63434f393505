/*
 * Screen where the signed-in user binds a phone number: they type the number, request a
 * verification code, then submit the code. Clicks arrive in onViewClicked, which validates input
 * through checkPhone and calls the ModInfoPresenter; results come back through showMessage and
 * showPicCode. After each code request a MyCount timer locks the code button for 60 seconds, and
 * mc holds the latest timer so results that end an attempt can cancel it and restore the button.
 * On success the number is written into mUserBean, saved through UserManager, and the screen
 * closes.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.image.ImageLoader;
import com.brarilin.framework.utlis.StringUtils;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.account.login.bean.UserBean;
import com.brarilin.tourism.business.usercenter.presentation.ModInfoPresenter;
import com.brarilin.tourism.business.usercenter.presentation.impl.ModInfoPresenterImpl;
import com.test.UserManager;
import com.test.UserHelper;
import com.test.EventTracker;

/**
 * 设置手机号码
 */

public class BindPhoneActivity extends BaseActivity implements ModInfoPresenter.View {
    public ImageView mCommonTitleIvLeft;
    public RippleView mCommonTitleRvLeft;
    public TextView mCommonTitleTvLeft;
    public TextView mCommonTitleTvTitle;
    public ImageView mCommonTitleIvRight;
    public RippleView mCommonTitleRvRight;
    public TextView mCommonTitleTvRight;
    public EditText mEtSettingPhone;
    public LinearLayout mSettingPhoneLayout;
    public EditText mEtSettingVerification;
    public TextView mTvVerificationTip;
    public EditText mEtSettingVerificationPic;
    public ImageView mIvVerificationTip;
    public TextView mTvSettingSubmit;
    public RelativeLayout mPicCodeLayout;
    /**
     * Created in onCreate with this activity as its view; setPresenter is empty, so this instance
     * is the one used.
     */
    public ModInfoPresenter.Presenter mPresenter;
    /**
     * User read at creation; showMessage sets its phone and saves it on success.
     */
    public UserBean mUserBean;
    /**
     * Most recent countdown; null until the first code request.
     */
    public MyCount mc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_phone);
        // Must follow setContentView so the views exist, and precede initView, which uses them.
        ButterKnife.bind(this);
        mPresenter = new ModInfoPresenterImpl(this);
        mUserBean = UserHelper.getApplication(getApplicationContext()).getUserInfo();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mCommonTitleTvTitle.setText(getText(R.string.setting_phone_title));
        mEtSettingPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space from the phone field, e.g. typing "138 0000" becomes
                // "1380000". Rewriting the text fires this watcher again, but the new text has no
                // space, so the nested call changes nothing.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    mEtSettingPhone.setText(str1);
                    // Puts the cursor back where the edit began, since removing a space shifts the
                    // later characters left.
                    mEtSettingPhone.setSelection(start);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initDateToView() {

    }

    @Override
    public void setPresenter(ModInfoPresenter.Presenter presenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
        if (mc != null) mc.cancel();
    }

    /**
     * Handles the back icon, the submit button and the code button; the other clickable views
     * bound to this method have no case, so clicks on them do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_iv_left:
                finish();
                break;
            case R.id.tv_setting_submit:
                String phone = mEtSettingPhone.getText().toString();
                String verification = mEtSettingVerification.getText().toString();
                // An empty code is rejected before the phone is checked, so only this message
                // shows; checkPhone shows its own message for an invalid number.
                if (TextUtils.isEmpty(verification)) {
                    ToastUtil.showMessage(R.string.setting_verification_code_tip);
                    return;
                }
                if (checkPhone(phone)) {
                    // A one-character code gets the failure message; only two or more characters
                    // reach the presenter, sent with an empty third argument.
                    if (verification.length() > 1) {
                        mPresenter.bindPhoneNumber(phone, verification, "");
                    } else {
                        ToastUtil.showMessage(R.string.setting_verification_fail_tip);
                    }
                }
                break;
            case R.id.tv_verification_tip:
                if (TextUtils.isEmpty(mEtSettingPhone.getText().toString())) {
                    ToastUtil.showMessage(R.string.login_quick_login_input_phonenum);
                    return;
                }
                if (checkPhone(mEtSettingPhone.getText().toString())) {
                    // The picture code is required only after showPicCode has made its layout
                    // visible; otherwise the field's current text is sent as is.
                    if (mPicCodeLayout.getVisibility() == View.VISIBLE) {
                        if (mEtSettingVerificationPic.getText().toString() == null || mEtSettingVerificationPic.getText().toString().equals("")) {
                            ToastUtil.showMessage(R.string.setting_verification_fail_tip2);
                            return;
                        }

                    }
                    // The countdown starts right after the request is made, without waiting for
                    // its result.
                    mPresenter.getCode(mEtSettingPhone.getText().toString(), mEtSettingVerificationPic.getText().toString() + "", "Modify");
                    EventTracker.trackEvent(getApplication(), "A_pcenter_account_phone_submit", "");
                    // 60000 ms in total with 1000 ms ticks gives about sixty updates, each showing
                    // the whole seconds left.
                    mc = new MyCount(60000, 1000);
                    mc.start();
                }
                break;
        }
    }

    @Override
    public void modifySuccess() {

    }

    @Override
    public void showMessage(int code) {
        // The phone saved is the field's text at the moment the result arrives.
        if (code == ModInfoPresenter.DONE) {

            mUserBean.setPhone(mEtSettingPhone.getText().toString());
            UserManager.getInstance(getApplicationContext()).saveUser(mUserBean);
            finish();
        } else if (code == ModInfoPresenter.CODE_WRONG) {

            ToastUtil.showMessage(R.string.setting_verification_fail_tip);
        } else if (code == ModInfoPresenter.PHONE_BOUND) {
            ToastUtil.showMessage(R.string.setting_phone_label3);
            if (null != mc) {
                mc.cancel();
                mTvVerificationTip.setClickable(true);
                mTvVerificationTip.setText(getText(R.string.setting_verification_code_time));
            }

        } else if (code == ModInfoPresenter.FAILED) {
            ToastUtil.showMessage(R.string.setting_verification_fail_tip2);
            if (null != mc) {
                mc.cancel();
                mTvVerificationTip.setClickable(true);
                mTvVerificationTip.setText(getText(R.string.setting_verification_code_time));
            }
        }
    }

    @Override
    public void showPicCode(String picurl) {
        // The first picture turns the layout on and ends any running countdown, so a new code can
        // be requested with the picture code; later pictures only reload the image.
        if (mPicCodeLayout.getVisibility() == View.VISIBLE) {
            ImageLoader.with(getApplicationContext(), mIvVerificationTip, picurl);
        } else {
            mPicCodeLayout.setVisibility(View.VISIBLE);
            ImageLoader.with(getApplicationContext(), mIvVerificationTip, picurl);
            if (null != mc) {
                mc.cancel();
                mTvVerificationTip.setClickable(true);
                mEtSettingVerification.setHint(getText(R.string.setting_verification_code_tip));
                mTvVerificationTip.setText(getText(R.string.setting_verification_code_time));
            }
        }
    }

    /**
     * Inner class, so it updates the activity's code button directly.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // The button is disabled as soon as the timer is built, before start is called.
            mTvVerificationTip.setClickable(false);

        }

        @Override
        public void onFinish() {
            mTvVerificationTip.setClickable(true);
            mTvVerificationTip.setText(getText(R.string.setting_verification_code_time));
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, e.g. 45999 ms shows as (45).
            mTvVerificationTip.setText("(" + millisUntilFinished / 1000 + ")" + getText(R.string.setting_verification_code_time2));
        }
    }

    /**
     * Shows the invalid-number message itself, so callers only need to stop on false.
     */
    private boolean checkPhone(String phone) {
        if (StringUtils.isPhone(phone)) {
            return true;
        }
        ToastUtil.showMessage(R.string.setting_phone_tip);
        return false;
    }
}
