package com.test;

/**
 * 接口主机与路径。BASE_URL 是唯一的主机设置（系统属性 tourism.host），其余地址都由它拼出；测试可以把它指向自己的服务器。
 */
public class ApiConstants {

    /** API 主机，以 "/" 结尾。 */
    public static String BASE_URL = System.getProperty("tourism.host", "http://127.0.0.1:8090/");

    /** 接口路径，相对 BASE_URL。 */
    public static final String FEEDBACK_PATH = "home/api/feedback";
}
