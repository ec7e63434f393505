/*
 * Because it takes a HashMap, the parameters reach the query in hash order, with userId still
 * last.
 */
package com.test;

import android.content.Context;

import java.util.HashMap;

/**
 * 分享链接，同 AppUtils.buildUrl。
 */
public class ShareUrlBuilder {

    public static String build(Context context, String path, HashMap<String, String> params, boolean withUser) {
        return AppUtils.buildUrl(context, path, params, withUser);
    }
}
