/*
 * Phone and SMS-code login screen. initView wires up the back, get-code and submit buttons.
 * getCode and login both check the phone through checkedPhone and send a request built on
 * RetrofitUtlis's default parameters. Requests run on the network scheduler and report on the main
 * thread. On success, login saves the user, logs into IM and closes the screen. Both requests show
 * the server's message when it rejects them, and a busy-network toast when the request fails.
 */
package com.brarilin.tourism.business.account.login.loginview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.StringUtils;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.account.login.bean.LoginResultBean;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.brarilin.tourism.common.manager.ImManager;
import com.test.MainThreadScheduler;
import com.test.UserManager;

import java.util.HashMap;

/**
 * 登录：手机号加短信验证码。登录成功后保存用户并关闭，回到打开登录的页面。
 */
public class LoginActivity extends BaseActivity {
    /**
     * Bound in onCreate before initView runs; the click handlers read them later.
     */
    public EditText mEtPhone;
    public EditText mEtCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mEtPhone = (EditText) findViewById(R.id.et_login_phone);
        mEtCode = (EditText) findViewById(R.id.et_login_code);
        // The fields must be bound before the handlers can read them. initData is not called,
        // because this screen loads nothing at start.
        initView();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.common_title_tv_title)).setText(R.string.login_old_login);
        findViewById(R.id.common_title_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_login_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        findViewById(R.id.tv_login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    /** 手机号为空或格式不对时提示，返回 null。 */
    private String checkedPhone() {
        // Trimmed, so stray spaces neither pass the empty check nor fail the format check.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showMessage(R.string.login_quick_login_input_phonenum);
            return null;
        }
        // The empty case is checked first, so a blank field shows the "enter phone" hint rather
        // than a format error.
        if (!StringUtils.isPhone(phone)) {
            ToastUtil.showMessage(R.string.setting_phone_tip);
            return null;
        }
        return phone;
    }

    private void getCode() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        // The phone is added to the map that getDefaultParam returns for this call.
        HashMap<String, String> param = RetrofitUtlis.getDefaultParam(this);
        param.put("phone", phone);
        RetrofitUtlis.getInstance().getTeServceRetrofit().getLoginCode(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new FlexObserver<BaseHttpResultBean>() {
                    @Override
                    public void onNext(BaseHttpResultBean result) {
                        // Result code 1 means the code was sent. Any other code shows the server's
                        // own message.
                        if (1 == result.getResult()) {
                            ToastUtil.showMessage(R.string.login_code_sent);
                        } else {
                            ToastUtil.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures show a generic busy message; the user can tap
                        // again.
                        ToastUtil.showMessage(R.string.common_net_busy);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public boolean doInBackground(BaseHttpResultBean result) {
                        return false;
                    }
                });
    }

    private void login() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        // The code is only checked for being non-empty; judging whether it is correct is left to
        // the server.
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showMessage(R.string.setting_verification_code_tip);
            return;
        }
        HashMap<String, String> param = RetrofitUtlis.getDefaultParam(this);
        param.put("phone", phone);
        param.put("code", code);
        RetrofitUtlis.getInstance().getTeServceRetrofit().login(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new FlexObserver<LoginResultBean>() {
                    @Override
                    public void onNext(LoginResultBean result) {
                        // Success needs both code 1 and a user. Code 1 without data falls to the
                        // else branch and shows the message.
                        if (1 == result.getResult() && result.data != null) {
                            // The user is saved before the IM login and finish, so later screens
                            // and the next launch's TeApplication.onCreate find it.
                            UserManager.getInstance(LoginActivity.this).saveUser(result.data);
                            ImManager.getIntance().imLogin(LoginActivity.this, result.data.getUserId());
                            ToastUtil.showMessage(R.string.login_success);
                            // Closing returns to the screen that opened login; no result is passed
                            // back.
                            finish();
                        } else {
                            ToastUtil.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showMessage(R.string.common_net_busy);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public boolean doInBackground(LoginResultBean result) {
                        return false;
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDateToView() {

    }
}
