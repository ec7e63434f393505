package com.test;

/**
 * 服务器地址。b 是唯一的主机设置（系统属性 tourism.host），其余地址都由它拼出；测试可以把 b 指向自己的服务器。
 */
public class as {

    /** API 主机，以 "/" 结尾。 */
    public static String b = System.getProperty("tourism.host", "http://127.0.0.1:8090/");

    /** 静态资源主机，同 b。 */
    public static String a = b;

    /** 分享图片路径，接在 a 后面。 */
    public static String c = "static/images/share_logo.png";

    /** 套餐商城 H5 页面路径。 */
    public static String k = "static/iTakeeasyH5/packageMall.html#/goodList";
}
