/*
 * Static entry points over the application object and UserManager. getUserStatics checks the login
 * first and fetches on the network scheduler. It answers the listener on the main thread, caching
 * a good result in UserManager before reporting it.
 */
package com.test;

import android.content.Context;

import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.business.usercenter.data.model.UserStaticsEntity;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.brarilin.tourism.common.inter.UserStaticsDataListener;

import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 应用、登录状态、用户管理和统计。
 */
public class UserHelper {

    public static TeApplication getApplication(Context context) {
        // Throws ClassCastException if the application class is not TeApplication.
        return (TeApplication) context.getApplicationContext();
    }

    public static boolean isLogin(Context context) {
        return UserManager.getInstance(context).isLogin();
    }

    /** 退出登录，IM 也一并退出。 */
    public static void logout(Context context) {
        // The stored user is cleared before the IM session ends.
        UserManager.getInstance(context).logout();
        IMManager.getInstance().logout();
    }

    public static UserManager getManager(Context context) {
        return UserManager.getInstance(context);
    }

    /** 从服务器取用户统计，成功时先缓存到 UserManager。 */
    public static void getUserStatics(final Context context, final UserStaticsDataListener listener) {
        // When signed out, the listener fails at once with -1 and an empty message, and no request
        // is made.
        if (!isLogin(context)) {
            listener.onFail(-1, "");
            return;
        }
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .getUserStatics(RetrofitUtlis.getDefaultParam(context))
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserStaticsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserStaticsEntity entity) {
                        // Only result 1 with data counts as success; result 1 with null data
                        // reports onFail(1, msg).
                        if (1 == entity.getResult() && entity.getData() != null) {
                            // The data is cached before the listener runs, so a listener that
                            // reads UserManager.getUserStatics gets this same data.
                            UserManager.getInstance(context).setUserStatics(entity.getData());
                            listener.onSuccess(entity.getData());
                        } else {
                            listener.onFail(entity.getResult(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors map to -1, and String.valueOf turns a null message into
                        // the text null.
                        listener.onFail(-1, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** 配置的 H5 页面（ConfigKeys）的完整地址。 */
    public static String getConfigValue(Context context, String key, Map<String, String> params, boolean withUser) {
        // key is a relative path such as ConfigKeys.COUPON_URL, which AppUtils.buildUrl turns into
        // a full address.
        return AppUtils.buildUrl(context, key, params, withUser);
    }
}
