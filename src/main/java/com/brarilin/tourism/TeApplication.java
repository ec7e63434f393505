/*
 * Sets up the application at launch. It registers itself with AppHolder, gives ToastUtil the
 * application context, loads the server configuration and logs a saved user into IM. The
 * configuration is read first from the service_config preferences so that getters have data at
 * once; it is then refreshed from the server in the background, and a successful reply replaces it
 * in memory and on disk. The class also holds state that screens share: location strings, the
 * translator awaiting a callback, the app-review flag and the red packet time.
 */
package com.brarilin.tourism;

import android.app.Application;

import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.iolht.bean.TranslatorInfoBean;
import com.brarilin.tourism.business.account.login.bean.UserBean;
import com.brarilin.tourism.common.ServiceConfigBean.ConfigDataBean;
import com.brarilin.tourism.common.bean.LanguageBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.brarilin.tourism.common.manager.ImManager;
import com.google.gson.Gson;
import com.test.AppHolder;
import com.test.UserManager;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 应用：启动时从服务器取配置（上次的配置存在 service_config 里），并保存定位、待回呼的译员等运行状态。
 */
public class TeApplication extends Application {

    /**
     * Starts as an empty bean and is only ever replaced by non-null values, so the getters never
     * return null.
     */
    private ConfigDataBean mConfig = new ConfigDataBean();
    /** 挂断后等待回呼的译员。 */
    private TranslatorInfoBean mTranslatorCall;
    /**
     * The location strings start empty rather than null.
     */
    private String mCountry = "";
    private String mCity = "";
    private String mProvince = "";
    /** 是否该弹出应用评价。 */
    private boolean mShowAppEvaluate;
    /** 带 main_call 打开的红包页第一次关闭的时间，0 表示还没有。 */
    private long mRedPacketTime;

    @Override
    public void onCreate() {
        super.onCreate();
        // This registration comes first because other code, such as RecordPresenterImpl, takes its
        // context from AppHolder.
        AppHolder.getInstance().setApplication(this);
        // Until this runs, ToastUtil can only use the top activity.
        ToastUtil.intToastUtil(this);
        loadConfig();
        // A user saved by an earlier login is logged into IM again at launch. With no user saved,
        // IM login waits until LoginActivity succeeds.
        UserBean user = UserManager.getInstance(this).getUser();
        if (user != null) {
            ImManager.getIntance().imLogin(this, user.getUserId());
        }
    }

    private void loadConfig() {
        // If nothing is cached or the JSON parses to null, the empty bean is kept.
        ConfigDataBean cached = new Gson().fromJson(PreferenceHelper.readString(this, "service_config", "config", ""), ConfigDataBean.class);
        if (cached != null) {
            mConfig = cached;
        }
        // The request runs on the network scheduler and reports on the main thread, so mConfig is
        // replaced only on the main thread.
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .getConfig(RetrofitUtlis.getDefaultParam(this))
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfigDataBean.Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ConfigDataBean.Result result) {
                        // Only result code 1 with data counts as success. Any other reply, and any
                        // onError, keeps the cached or empty config.
                        if (1 == result.getResult() && result.data != null) {
                            mConfig = result.data;
                            // Writes to the same file and key that loadConfig reads, so the next
                            // launch starts from this config.
                            PreferenceHelper.write(TeApplication.this, "service_config", "config", new Gson().toJson(mConfig));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * getConfig, getConfigData, getAppConfig and getServiceConfig all return the same live object,
     * so a change made through one is seen through all of them.
     */
    public ConfigDataBean getConfig() {
        return mConfig;
    }

    public ConfigDataBean getConfigData() {
        return mConfig;
    }

    public ConfigDataBean getAppConfig() {
        return mConfig;
    }

    public ConfigDataBean getServiceConfig() {
        return mConfig;
    }

    /**
     * Read through the current config, so this list can change once the server reply arrives.
     */
    public ArrayList<LanguageBean> getLanguageList() {
        return mConfig.getLanguages();
    }

    /** 支持的语言对，每项 "源id-目标id"。 */
    public ArrayList<String> getSupportedLanguageIds() {
        return mConfig.getSupportLans();
    }

    /**
     * Looked up through UserManager on each call rather than held in this class.
     */
    public UserBean getUserInfo() {
        return UserManager.getInstance(this).getUser();
    }

    public String getAppLanguage() {
        return UserManager.getInstance(this).getAppLanguage();
    }

    public TranslatorInfoBean getTranslatorCall() {
        return mTranslatorCall;
    }

    public void setTranslatorCall(TranslatorInfoBean translatorCall) {
        mTranslatorCall = translatorCall;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public boolean isShowAppEvaluate() {
        return mShowAppEvaluate;
    }

    public void setShowAppEvaluate(boolean showAppEvaluate) {
        mShowAppEvaluate = showAppEvaluate;
    }

    public long getRedPacketTime() {
        return mRedPacketTime;
    }

    public void setRedPacketTime(long time) {
        mRedPacketTime = time;
    }
}
