/*
 * Bind email screen. The user enters an address and taps submit. It is checked locally with
 * StringUtils.checkEmail, then sent with the default parameters to bindMail. On result 1, the same
 * address is written into the saved UserBean through UserManager, a toast is shown and the screen
 * closes. Otherwise it stays open and shows the server message, or a busy-network toast on error.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.StringUtils;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.account.login.bean.UserBean;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.MainThreadScheduler;
import com.test.UserManager;

import java.util.HashMap;

/**
 * 绑定邮箱：格式正确的邮箱保存到服务器和登录用户后关闭。
 */
public class BindMailActivity extends BaseActivity {
    /**
     * Bound in onCreate after setContentView, and read only when submit is pressed.
     */
    public EditText mEtMail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mail);
        mEtMail = (EditText) findViewById(R.id.et_mail);
        // Runs after the views are found, because the submit listener reads mEtMail.
        initView();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.common_title_tv_title)).setText(R.string.bind_mail_title);
        findViewById(R.id.common_title_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_mail_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimmed, so surrounding spaces neither fail the format check nor get sent or saved.
        final String mail = mEtMail.getText().toString().trim();
        // An invalid address stops here with a toast, and nothing is sent.
        if (!StringUtils.checkEmail(mail)) {
            ToastUtil.showMessage(R.string.setting_mail_tip2);
            return;
        }
        // The map holds the default request parameters, and email is added to them.
        HashMap<String, String> param = RetrofitUtlis.getDefaultParam(this);
        param.put("email", mail);
        RetrofitUtlis.getInstance().getTeServceRetrofit().bindMail(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new FlexObserver<BaseHttpResultBean>() {
                    @Override
                    public void onNext(BaseHttpResultBean result) {
                        // The stored user is updated only after the server accepts the address, so
                        // local data never shows an email that the server rejected.
                        if (1 == result.getResult()) {
                            UserBean user = UserManager.getInstance(BindMailActivity.this).getUser();
                            user.setEmail(mail);
                            // Saving the whole UserBean writes the new email back to storage
                            // before the screen closes.
                            UserManager.getInstance(BindMailActivity.this).saveUser(user);
                            ToastUtil.showMessage(R.string.bind_mail_success);
                            finish();
                        } else {
                            // On failure the screen stays open and shows the server's msg text, so
                            // the user can edit the address and submit again.
                            ToastUtil.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error leaves the stored user unchanged.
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

    @Override
    public void initData() {

    }

    @Override
    public void initDateToView() {

    }
}
