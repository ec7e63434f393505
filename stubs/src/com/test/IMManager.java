// Stand-in for the IM and call SDK: messages go to the stand-in server's im paths, which store them and list them back (no translator answers); a call only keeps its state.
package com.test;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The send and list calls block: call them off the main thread. Each returns the whole
 * conversation of the order (flow) as the server holds it.
 */
public class IMManager {
    private static final IMManager sInstance = new IMManager();

    private final OkHttpClient mClient = new OkHttpClient();
    private String mUserId;
    private String mCallFlowId;

    public static IMManager getInstance() {
        return sInstance;
    }

    public void login(String userId) {
        mUserId = userId;
    }

    public void logout() {
        mUserId = null;
        mCallFlowId = null;
    }

    public boolean isLogin() {
        return mUserId != null && !mUserId.isEmpty();
    }

    public boolean isConnected() {
        return isLogin();
    }

    public String getUserId() {
        return mUserId;
    }

    public List<IMMessage> sendText(String flowId, String to, String content) throws IOException {
        return call(url("im/send", flowId, to, MessageType.TEXT), new FormBody.Builder().add("content", content).build());
    }

    public List<IMMessage> sendImage(String flowId, String to, File image) throws IOException {
        return call(url("im/send", flowId, to, MessageType.IMAGE), RequestBody.create(MediaType.get("image/png"), image));
    }

    public List<IMMessage> getMessages(String flowId) throws IOException {
        return call(url("im/list", flowId, null, null), null);
    }

    public void call(String flowId) {
        mCallFlowId = flowId;
    }

    public void hangup() {
        mCallFlowId = null;
    }

    public boolean isCalling() {
        return mCallFlowId != null;
    }

    private HttpUrl url(String path, String flowId, String to, MessageType type) throws IOException {
        if (!isConnected()) {
            throw new IOException("IM is not connected");
        }
        HttpUrl.Builder url = HttpUrl.get(ApiConstants.BASE_URL).newBuilder().addPathSegments(path)
                .addQueryParameter("flow_id", flowId).addQueryParameter("from", mUserId);
        if (type != null) {
            url.addQueryParameter("to", to).addQueryParameter("type", type.name());
        }
        return url.build();
    }

    private List<IMMessage> call(HttpUrl url, RequestBody body) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) {
            request.post(body);
        }
        try (Response response = mClient.newCall(request.build()).execute()) {
            JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (!response.isSuccessful() || answer.get("result").getAsInt() != 1) {
                throw new IOException(answer.get("msg").getAsString());
            }
            return new Gson().fromJson(answer.get("data"), new TypeToken<List<IMMessage>>() {
            }.getType());
        }
    }
}
