/*
 * Uploads one file per call on OkHttp's threads and posts each outcome, network failure and
 * unreadable answer included, back through a main-thread Handler to the completion handler.
 */
package com.test;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the Qiniu storage uploader: posts the file with its key and token to the app
 * server's upload path (ApiConstants.BASE_URL + UPLOAD_PATH), which stores it; the handler hears on the main thread.
 */
public class UploadManager {
    public static final String UPLOAD_PATH = "home/api/upload";
    private static final UploadManager INSTANCE = new UploadManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    /**
     * The options argument is ignored here, while Qiniu's UploadOptions carries extra params, MIME
     * type, progress and cancellation.
     */
    public void upload(File file, final String key, String token, final UpCompletionHandler completionHandler, Object options) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("token", token)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        client.newCall(new Request.Builder().url(ApiConstants.BASE_URL + UPLOAD_PATH).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(key, new ResponseInfo(-1, e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                try {
                    JSONObject json = new JSONObject(text);
                    finish(json.optString("key", key), new ResponseInfo(response.code(), response.isSuccessful() ? null : json.optString("error")), json);
                } catch (Exception e) {
                    finish(key, new ResponseInfo(response.code(), text), null);
                }
            }

            private void finish(final String k, final ResponseInfo info, final JSONObject json) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        completionHandler.complete(k, info, json);
                    }
                });
            }
        });
    }
}
