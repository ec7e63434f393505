/*
 * Holds static app settings, and get hands back the running application through
 * UserHelper.getApplication, which casts it to TeApplication.
 */
package com.test;

import android.content.Context;

import com.brarilin.tourism.TeApplication;

/**
 * 应用配置：地址由 ApiConstants.BASE_URL 拼出，get 返回 TeApplication。
 */
public class AppConfig {

    /**
     * Copied when the class loads, so a later change to ApiConstants.BASE_URL leaves it unchanged.
     */
    public static String BASE_HOST = ApiConstants.BASE_URL;

    public static String SERVICE_PATH = "static/iTakeeasyH5/service.html";

    /** 分享页面路径，由 ShareUrlBuilder 拼上主机。 */
    public static String SHARE_URL = Constants.SHARE_PATH;

    public static String SHARE_IMAGE_URL = Constants.SHARE_IMAGE;

    public static TeApplication get(Context context) {
        return UserHelper.getApplication(context);
    }

    /** 中文用户默认呼叫的目标语言：英语（"2"）。 */
    public static String getDefaultCallChannel() {
        return "2";
    }
}
