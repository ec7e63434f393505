/*
 * Share and pay page addresses. The ones that include the host are fixed when the class loads,
 * while the paths stay relative so that AppUtils.buildUrl can put the host in front of them.
 */
package com.test;

/**
 * 分享和支付页面地址，由 ApiConstants.BASE_URL 拼出。
 */
public class Constants {

    public static String SHARE_HOST = ApiConstants.BASE_URL;

    public static String SHARE_PATH = "static/modelNew/H5_share/download.html";

    public static String SHARE_IMAGE = ApiConstants.BASE_URL + "static/images/share_logo.png";

    /** 购买套餐页面路径，由 AppUtils.buildUrl 拼上主机。 */
    public static String PAY_PACKAGE_URL = "static/iTakeeasyH5/packageMall.html#/payPackage";

    /** 套餐商城页面路径，由 AppUtils.buildUrl 拼上主机。 */
    public static String PACKAGE_MALL_URL = "static/iTakeeasyH5/packageMall.html#/goodList";
}
