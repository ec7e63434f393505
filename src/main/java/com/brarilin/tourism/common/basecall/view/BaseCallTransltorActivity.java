/*
 * Places a call order and opens the matching chat screen. prepareCall first reads and clears the
 * two public flags, then fills one Bundle with the language pair. The machine path opens at once,
 * and the login check may send the user to the login screen. Other orders go to the server through
 * RetrofitUtlis, and the observer gets the reply on the main thread. It adds the translator and
 * order details to that same Bundle before opening the chat screen.
 */
package com.brarilin.tourism.common.basecall.view;

import android.os.Bundle;
import android.text.TextUtils;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.iolht.bean.TranslatorInfoBean;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.account.login.loginview.LoginActivity;
import com.brarilin.tourism.business.im.microsoftview.MicrosoftIMActivity;
import com.brarilin.tourism.business.im.view.IMActivity;
import com.brarilin.tourism.common.basecall.bean.CallOrderResultBean;
import com.brarilin.tourism.common.basecall.bean.OrderType;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.CallConstants;
import com.test.UserHelper;

import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 可呼叫译员的界面。prepareCall 下单：机器翻译直接打开 MicrosoftIMActivity；语音、文字、图文订单须登录，
 * 由服务器按语言对匹配译员后打开 IMActivity。finishActivity 为 true 时打开后关闭本界面，主界面的呼叫（isMainCall）除外。
 */
public abstract class BaseCallTransltorActivity extends BaseActivity {
    public boolean isMainCall;
    public boolean finishActivity;

    public void prepareCall(String srcLanId, String tarLanId, final OrderType orderType, final CallConstants matchType,
                            String translatorId, final String firstContent, final String callSource) {
        // Worked case: finishActivity true and isMainCall true give false, so a call from the main
        // screen never closes this screen.
        final boolean finish = finishActivity && !isMainCall;
        // Kept in a final copy because the field is cleared on the next line and onNext runs
        // later.
        final boolean mainCall = isMainCall;
        // Both flags are reset on every path, including the login redirect, so each setting
        // applies to one call only and must be set again before the next prepareCall.
        isMainCall = false;
        finishActivity = false;
        final Bundle bundle = new Bundle();
        bundle.putString("src_lan_id", srcLanId);
        bundle.putString("tar_lan_id", tarLanId);
        if (orderType == OrderType.Machine) {
            goActivity(MicrosoftIMActivity.class, bundle, finish);
            return;
        }
        // Without a login the order is dropped, and the login screen opens without finishing this
        // one.
        if (!UserHelper.isLogin(getApplicationContext())) {
            goActivity(LoginActivity.class, false);
            return;
        }
        Map<String, String> param = RetrofitUtlis.getDefaultParam(getApplicationContext());
        param.put("srcLang", srcLanId);
        param.put("tarLang", tarLanId);
        param.put("orderType", orderType.name());
        param.put("matchType", matchType.name());
        param.put("translatorId", translatorId);
        param.put("firstContent", firstContent);
        param.put("callSource", callSource);
        // The request runs on the network scheduler and its result is handled on the main thread,
        // so onNext can open the chat screen directly.
        RetrofitUtlis.getInstance().getTeServceRetrofit().callTranslator(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlexObserver<CallOrderResultBean>() {
                    @Override
                    public boolean doInBackground(CallOrderResultBean result) {
                        return false;
                    }

                    @Override
                    public void onNext(CallOrderResultBean result) {
                        // 该语言对没有可匹配的译员时服务器返回失败，只提示。
                        if (1 != result.getResult()) {
                            ToastUtil.showMessage(result.getMsg());
                            return;
                        }
                        TranslatorInfoBean translator = result.getData();
                        bundle.putSerializable("translator_info", translator);
                        bundle.putString("translator_id", translator.getUserid());
                        bundle.putSerializable("call_type", matchType);
                        bundle.putSerializable("order_type", orderType);
                        bundle.putString("call_source", callSource);
                        // Carries the captured main-call value, not the field, which is already
                        // false by the time this runs.
                        bundle.putBoolean("main_call", mainCall);
                        // A null and an empty string both leave first_content out of the Bundle.
                        if (!TextUtils.isEmpty(firstContent)) {
                            bundle.putString("first_content", firstContent);
                        }
                        goActivity(IMActivity.class, bundle, finish);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request shows the same busy message and opens
                        // nothing.
                        ToastUtil.showMessage(R.string.common_net_busy);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
