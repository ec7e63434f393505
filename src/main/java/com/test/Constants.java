package com.test;

/**
 * 分享和支付页面地址，由 as 拼出。
 */
public class Constants {

    public static String SHARE_HOST = as.b;

    public static String SHARE_PATH = "static/modelNew/H5_share/download.html";

    public static String SHARE_IMAGE = as.a + as.c;

    /** 购买套餐页面路径，由 AppUtils.buildUrl 拼上主机。 */
    public static String PAY_PACKAGE_URL = "static/iTakeeasyH5/packageMall.html#/payPackage";
}
