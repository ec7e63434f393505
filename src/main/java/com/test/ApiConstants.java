package com.test;

/**
 * 接口路径，相对 as.b。
 */
public class ApiConstants {

    public static final String FEEDBACK_PATH = "home/api/feedback";
}
