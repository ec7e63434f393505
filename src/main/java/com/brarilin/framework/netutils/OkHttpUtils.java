/*
 * One instance holds one OkHttpClient, so all requests share its connection pool and threads; post
 * only builds the Call, leaving execute or enqueue to the caller.
 */
package com.brarilin.framework.netutils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 共用一个 OkHttpClient 的简单请求。
 */
public class OkHttpUtils {
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private final OkHttpClient mClient = new OkHttpClient();

    public static OkHttpUtils getOkHttp() {
        return INSTANCE;
    }

    /**
     * 以表单 POST 到 url（params 可为 null），返回待执行的 Call。
     */
    public Call post(String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        // Null params give an empty form body; each entry becomes one form field, in the map's
        // iteration order.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        return mClient.newCall(new Request.Builder().url(url).post(body.build()).build());
    }
}
