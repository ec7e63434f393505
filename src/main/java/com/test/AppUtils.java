package com.test;

import android.content.Context;

import com.brarilin.tourism.common.inter.UserStaticsDataListener;

import java.util.Map;

/**
 * 同 Vs：用户管理、统计和 H5 地址。
 */
public class AppUtils {

    public static UserManager getUserManager(Context context) {
        return UserManager.getInstance(context);
    }

    public static void getUserStatics(Context context, UserStaticsDataListener listener) {
        Vs.a(context, listener);
    }

    public static String buildUrl(Context context, String path, Map<String, String> params, boolean withUser) {
        return Vs.a(context, path, params, withUser);
    }

    /** 咨询热线呼叫的目标语言，同 AppConfig.getDefaultCallChannel。 */
    public static String getHotlinePhone() {
        return AppConfig.getDefaultCallChannel();
    }
}
