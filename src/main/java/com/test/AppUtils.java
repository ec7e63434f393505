/*
 * Builds full H5 page addresses and passes user lookups on to UserManager and UserHelper. buildUrl
 * gathers the query, puts the host in front of relative paths, and leaves the encoding to
 * appendQuery.
 */
package com.test;

import android.content.Context;
import android.net.Uri;

import com.brarilin.tourism.business.account.login.bean.UserBean;
import com.brarilin.tourism.common.inter.UserStaticsDataListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用户管理、统计和 H5 地址。
 */
public class AppUtils {

    public static UserManager getUserManager(Context context) {
        return UserManager.getInstance(context);
    }

    public static void getUserStatics(Context context, UserStaticsDataListener listener) {
        UserHelper.getUserStatics(context, listener);
    }

    /** H5 页面地址：主机 ApiConstants.BASE_URL 加路径（已是完整地址时不加），带上参数，withUser 时再带上用户 id。 */
    public static String buildUrl(Context context, String path, Map<String, String> params, boolean withUser) {
        // LinkedHashMap keeps the caller's order and puts userId last; a caller key named userId
        // keeps its place but takes the user's value.
        Map<String, String> query = new LinkedHashMap<>();
        if (params != null) {
            query.putAll(params);
        }
        if (withUser) {
            UserBean user = UserManager.getInstance(context).getUser();
            // When signed out the parameter is still sent, but empty: userId=.
            query.put("userId", user == null ? "" : user.getUserId());
        }
        String url = path.startsWith("http") || path.startsWith("file:") ? path : ApiConstants.BASE_URL + path;
        return appendQuery(url, query);
    }

    /** 请求路径加上查询参数。 */
    public static String appendQuery(String path, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return path;
        }
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        // Joins with & when the path already has a query; a path with a # route gets the query
        // after the route, as in ...packageMall.html#/payPackage?userId=42.
        return path + (path.contains("?") ? "&" : "?") + builder.build().getEncodedQuery();
    }

    /** 咨询热线呼叫的目标语言，同 AppConfig.getDefaultCallChannel。 */
    public static String getHotlinePhone() {
        return AppConfig.getDefaultCallChannel();
    }
}
