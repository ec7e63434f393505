/*
 * Change password screen. The new password is checked for length locally. Then the old and new
 * passwords are sent, with the default parameters, to modPassword. Result 1 shows a success toast
 * and closes the screen. Any other result shows the server message and keeps the screen open, and
 * a network error shows the busy toast.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.R;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.MainThreadScheduler;

import java.util.HashMap;

/**
 * 修改密码：原密码（没设过时留空）和 6～20 位的新密码，由服务器核对并保存。
 */
public class ModPwdActivity extends BaseActivity {
    /**
     * Read only on submit. An empty value is sent as an empty string.
     */
    public EditText mEtOldPwd;
    public EditText mEtNewPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_pwd);
        mEtOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        mEtNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        initView();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.common_title_tv_title)).setText(R.string.mod_pwd_title);
        findViewById(R.id.common_title_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_pwd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Not trimmed, so spaces count toward the length and are sent as they are.
        String newPwd = mEtNewPwd.getText().toString();
        // The bounds are inclusive: 6 to 20 characters pass, so 5 or 21 characters show the tip
        // and nothing is sent.
        if (newPwd.length() < 6 || newPwd.length() > 20) {
            ToastUtil.showMessage(R.string.mod_pwd_tip);
            return;
        }
        HashMap<String, String> param = RetrofitUtlis.getDefaultParam(this);
        // The old password has no local check at all, so checking it is left to the server.
        param.put("oldPwd", mEtOldPwd.getText().toString());
        param.put("newPwd", newPwd);
        RetrofitUtlis.getInstance().getTeServceRetrofit().modPassword(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new FlexObserver<BaseHttpResultBean>() {
                    @Override
                    public void onNext(BaseHttpResultBean result) {
                        // Only result 1 closes the screen. Every other code keeps both fields as
                        // typed.
                        if (1 == result.getResult()) {
                            ToastUtil.showMessage(R.string.mod_pwd_success);
                            finish();
                        } else {
                            // The message text comes from the server, because the reasons for
                            // failure are not mapped on the client.
                            ToastUtil.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No request state is kept, so the user can simply press submit again.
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
