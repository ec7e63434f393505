package com.test;

import android.content.Context;

import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.common.inter.UserStaticsDataListener;

import java.util.Map;

/**
 * 同 Vs：应用、登录状态、用户管理和统计。
 */
public class UserHelper {

    public static TeApplication getApplication(Context context) {
        return Vs.b(context);
    }

    public static boolean isLogin(Context context) {
        return Vs.d(context);
    }

    public static UserManager getManager(Context context) {
        return UserManager.getInstance(context);
    }

    public static void getUserStatics(Context context, UserStaticsDataListener listener) {
        Vs.a(context, listener);
    }

    /** 配置的 H5 页面（ConfigKeys）的完整地址。 */
    public static String getConfigValue(Context context, String key, Map<String, String> params, boolean withUser) {
        return Vs.a(context, key, params, withUser);
    }
}
