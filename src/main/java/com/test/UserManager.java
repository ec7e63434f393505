/*
 * Keeps the signed-in user in memory and in the sp_user preferences. The in-memory copy is loaded
 * once per instance and updated by saveUser and logout. Statistics, language and the red-point
 * flag are read from and written straight to preferences on each call.
 */
package com.test;

import android.content.Context;
import android.text.TextUtils;

import com.brarilin.framework.utlis.PreferenceHelper;
import com.brarilin.tourism.business.account.login.bean.UserBean;
import com.brarilin.tourism.business.usercenter.data.model.UserStaticsEntity;
import com.brarilin.tourism.common.ServiceConfigBean.ConfigDataBean;
import com.google.gson.Gson;

/**
 * 登录用户及其缓存：用户和统计以 JSON 存在 sp_user 里，重启后仍在；还有应用语言和通话记录红点。
 */
public class UserManager {

    private static final String SP = "sp_user";
    private static UserManager instance;

    private final Context mContext;
    private UserBean mUser;

    private UserManager(Context context) {
        mContext = context;
        // An empty stored string parses to null, which isLogin reads as signed out.
        mUser = new Gson().fromJson(PreferenceHelper.readString(context, SP, "user", ""), UserBean.class);
    }

    /** 每个应用一个实例。 */
    public static synchronized UserManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new instance is made when the application object changes, so a context from an earlier
        // application is never kept; the reference comparison decides this.
        if (instance == null || instance.mContext != app) {
            instance = new UserManager(app);
        }
        return instance;
    }

    public boolean isLogin() {
        // A user object with an empty id still counts as signed out.
        return mUser != null && !TextUtils.isEmpty(mUser.getUserId());
    }

    public UserBean getUser() {
        return mUser;
    }

    public UserBean getCurrentUser() {
        return getUser();
    }

    public UserBean getUserBean() {
        return getUser();
    }

    public UserBean getLoginUser() {
        return getUser();
    }

    /** 保存登录（或资料有改动）的用户。 */
    public void saveUser(UserBean user) {
        mUser = user;
        // Any later instance rebuilds the same user from this JSON.
        PreferenceHelper.write(mContext, SP, "user", new Gson().toJson(user));
    }

    public void logout() {
        mUser = null;
        PreferenceHelper.write(mContext, SP, "user", "");
        // Statistics are cleared too, so getUserStatics returns null for the next user until they
        // are fetched again.
        PreferenceHelper.write(mContext, SP, "statics", "");
    }

    /** 上次取到的统计，没有时为 null。 */
    public UserStaticsEntity.UserStaticsInfo getUserStatics() {
        return new Gson().fromJson(PreferenceHelper.readString(mContext, SP, "statics", ""), UserStaticsEntity.UserStaticsInfo.class);
    }

    public void setUserStatics(UserStaticsEntity.UserStaticsInfo info) {
        PreferenceHelper.write(mContext, SP, "statics", new Gson().toJson(info));
    }

    /** 应用语言，"zh" 或 "en"；没选过时是中文，同应用的界面文字。 */
    public String getAppLanguage() {
        return PreferenceHelper.readString(mContext, SP, "app_language", "zh");
    }

    public void setAppLanguage(String language) {
        PreferenceHelper.write(mContext, SP, "app_language", language);
    }

    /** 用户相关的配置，来自服务器配置。 */
    public ConfigDataBean getUserConfig() {
        return UserHelper.getApplication(mContext).getConfig();
    }

    public void setCallRecordRedPoint(boolean show) {
        PreferenceHelper.write(mContext, SP, "call_record_red_point", show);
    }
}
