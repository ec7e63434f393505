/*
 * Gives out the shared TeService and the parameters common to requests. Callers take a fresh map
 * from getDefaultParam, add their own keys and pass the map to a TeService method.
 */
package com.brarilin.tourism.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brarilin.tourism.business.account.login.bean.UserBean;
import com.test.UserManager;
import com.test.ApiConstants;

import java.util.HashMap;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 访问服务器的 TeService，建在主机 ApiConstants.BASE_URL 上（它改了就重建）。
 */
public class RetrofitUtlis {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static RetrofitUtlis instance;

    private TeService mTeService;
    private String mHost;

    public static synchronized RetrofitUtlis getInstance() {
        if (instance == null) {
            instance = new RetrofitUtlis();
        }
        return instance;
    }

    public synchronized TeService getTeServceRetrofit() {
        // Example: if BASE_URL changes from one host to another, the next call sees the mismatch
        // and builds a new service; services handed out earlier keep the old host.
        if (mTeService == null || !ApiConstants.BASE_URL.equals(mHost)) {
            mHost = ApiConstants.BASE_URL;
            // The handler is bound to the main looper, so this can run on any thread.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            mTeService = new Retrofit.Builder()
                    .baseUrl(mHost)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Call.enqueue 的回调回到主线程，同 Android 上的 Retrofit。
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .build()
                    .create(TeService.class);
        }
        return mTeService;
    }

    /** 每个请求都带的参数：userId（未登录为 ""）和应用语言 language。 */
    public static HashMap<String, String> getDefaultParam(Context context) {
        UserManager manager = UserManager.getInstance(context);
        UserBean user = manager.getUser();
        // A new map is made for each call, so keys one caller adds never reach another request.
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", user == null ? "" : user.getUserId());
        param.put("language", manager.getAppLanguage());
        return param;
    }
}
