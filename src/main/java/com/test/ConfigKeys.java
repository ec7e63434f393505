package com.test;

/**
 * H5 页面的路径，由 UserHelper.getConfigValue 拼成地址。
 */
public class ConfigKeys {

    public static final String COUPON_URL = "static/iTakeeasyH5/coupon.html";
}
