/*
 * Sends the verification code, phone binding and nickname requests through the shared service.
 * Each public method builds the default parameters and adds its own fields. It then passes the
 * Observable to request, which maps the result code onto the View on the main thread. All outcomes
 * go through the one View given to the constructor. Each lifecycle method of the presenter does
 * nothing.
 */
package com.brarilin.tourism.business.usercenter.presentation.impl;

import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.tourism.business.usercenter.presentation.ModInfoPresenter;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.AppHolder;
import com.test.MainThreadScheduler;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 修改昵称、绑定手机号。服务器的结果码原样交给 View.showMessage，成功为 1001，网络失败为 1007；
 * 要图片验证码时交给 View.showPicCode。
 */
public class ModInfoPresenterImpl implements ModInfoPresenter.Presenter {
    /**
     * Receives every result. It is never cleared, so it must stay valid while a request is in
     * flight.
     */
    public ModInfoPresenter.View mView;

    public ModInfoPresenterImpl(ModInfoPresenter.View view) {
        mView = view;
    }

    @Override
    public void getCode(String phone, String picCode, String type) {
        HashMap<String, String> param = param();
        param.put("phone", phone);
        // picCode goes into the request even when it is empty, which is the normal case before the
        // server has asked for a picture code.
        param.put("picCode", picCode);
        param.put("type", type);
        request(RetrofitUtlis.getInstance().getTeServceRetrofit().getPhoneCode(param), false);
    }

    @Override
    public void bindPhoneNumber(String phone, String code, String picCode) {
        HashMap<String, String> param = param();
        param.put("phone", phone);
        param.put("code", code);
        param.put("picCode", picCode);
        // A successful binding reports DONE.
        request(RetrofitUtlis.getInstance().getTeServceRetrofit().bindPhone(param), true);
    }

    @Override
    public void modNick(String code, String nickName) {
        HashMap<String, String> param = param();
        param.put("code", code);
        param.put("nickName", nickName);
        // The nickname change uses the same profile endpoint as UserInfoModCase.modUserInfo, but
        // sends a verification code instead of an image.
        request(RetrofitUtlis.getInstance().getTeServceRetrofit().modUserInfo(param), true);
    }

    /**
     * A new map on each call, so the parameters of one request do not leak into another.
     */
    private HashMap<String, String> param() {
        return RetrofitUtlis.getDefaultParam(AppHolder.getInstance().getContext());
    }

    /** 成功时 reportDone 为 true 才报 1001；发验证码成功不报，让倒计时继续。 */
    private void request(Observable<? extends BaseHttpResultBean> observable, final boolean reportDone) {
        observable.subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new FlexObserver<BaseHttpResultBean>() {
                    @Override
                    public boolean doInBackground(BaseHttpResultBean bean) {
                        // Returns false for every result, and the handling happens in onNext on
                        // the main thread.
                        return false;
                    }

                    @Override
                    public void onNext(BaseHttpResultBean bean) {
                        // A server result of 1 means success. For example, bindPhoneNumber reports
                        // DONE, while getCode stays silent.
                        if (1 == bean.getResult()) {
                            if (reportDone) {
                                mView.showMessage(ModInfoPresenter.DONE);
                            }
                        } else if (ModInfoPresenter.PIC_CODE == bean.getResult()) {
                            // A result of 1013 carries the picture URL in data. The cast relies on
                            // the response being parsed as CodeResultBean.
                            mView.showPicCode(((ModInfoPresenter.CodeResultBean) bean).data);
                        } else {
                            // Server codes above 1 pass through unchanged, so 1006 arrives as
                            // CODE_WRONG and 1012 as PHONE_BOUND. A result of 0 or below becomes
                            // FAILED (1007).
                            mView.showMessage(bean.getResult() > 1 ? bean.getResult() : ModInfoPresenter.FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors collapse into FAILED, the same code as an
                        // unrecognised server failure.
                        mView.showMessage(ModInfoPresenter.FAILED);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Every lifecycle callback below does nothing, so no request is cancelled when the screen goes
     * away.
     */
    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
