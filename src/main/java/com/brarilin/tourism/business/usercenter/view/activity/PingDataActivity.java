/*
 * A network-check screen. It posts to a list of API hosts and then to a list of SDK hosts, one
 * request at a time, and writes each result as text lines into a list the user can copy. A tap on
 * the start button clears the log, resets both indices and calls startPing. Each request's
 * callback posts back through mHandler to add log lines, then advances the index and calls the
 * same method again, so one request finishes before the next starts. When the API list runs out,
 * startPing hands over to startSDKPing, whose last step adds the IM connection state and
 * re-enables the button. isfinish, set in onDestroy, stops the chain at the next step.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.netutils.OkHttpUtils;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.CommonRecyclerListView;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.usercenter.view.adapter.PingItemAdapter;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.AppConfig;
import okhttp3.Call;
import okhttp3.Callback;
import com.google.gson.Gson;
import com.test.IMManager;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;

public class PingDataActivity extends BaseActivity {
    public RippleView mCommonTitleRvLeft;
    public TextView mCommonTitleTvTitle;
    public CommonRecyclerListView mPingRclv;
    public Button mPingBtStartPing;
    /**
     * Shows mData, the same list that the ping chain appends to, so refreshLogView only needs to
     * notify the adapter.
     */
    public PingItemAdapter<String> mStringPingItemAdapter;
    /**
     * Index into mUrls of the request in flight. onClick resets it to 0, and it is advanced only
     * inside runnables on mHandler.
     */
    public int urlIndex;
    /**
     * The same role as urlIndex, but for mSDKUrls during the second half of the run.
     */
    public int urlSDKIndex;
    public ArrayList<String> mUrls = new ArrayList<>();
    public ArrayList<String> mSDKUrls = new ArrayList<>();
    /**
     * The log lines. Empty strings are spacers between results, and the copy action turns them
     * into line breaks. It is only changed on the main thread.
     */
    public ArrayList<String> mData = new ArrayList<>();
    /**
     * Set on destroy. Pending callbacks and the next step of the chain check it, so the chain stops
     * without another request.
     */
    public boolean isfinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_data);
        ButterKnife.bind(this);
        // initData fills the host lists before initView builds the adapter over mData;
        // refreshLogView needs that adapter once a run starts.
        initData();
        initView();
        initDateToView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // In-flight calls are not cancelled here. Their callbacks see the flag and return, and
        // runnables already posted still run, but the startPing or startSDKPing they call stops at
        // its check.
        isfinish = true;
    }

    @Override
    public void initView() {
        // The back button closes the screen only when its ripple animation completes.
        mCommonTitleRvLeft.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                finish();
            }
        });
        mCommonTitleTvTitle.setText("网络检测");
        mStringPingItemAdapter = new PingItemAdapter<>(getApplicationContext(), mData);
        mStringPingItemAdapter.setItemClickListener(new PingItemAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                // Copies the whole log, empty entries becoming line breaks
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Entries are joined with no separator, so a URL and the line that follows it run
                // together and only spacers add breaks. For example, ["A", "B", "", "C"] becomes
                // "AB\nC".
                StringBuffer stringBuffer = new StringBuffer();
                for (String string : mData) {
                    if (TextUtils.isEmpty(string)) {
                        stringBuffer.append("\n");
                    } else {
                        stringBuffer.append(string);
                    }
                }
                cm.setText(stringBuffer.toString());
                ToastUtil.showMessage(R.string.copy_tip);
            }
        });
        mPingRclv.setAdapter(mStringPingItemAdapter);
    }

    @Override
    public void initData() {
        // Each base URL ends with a slash because startPing appends "v6/app/ping" straight onto
        // it.
        mUrls.add("https://te.tourapp.example/");
        mUrls.add("https://bjapi.tourapp.example/");
        mUrls.add("https://usapi.tourapp.example/");
        mUrls.add("https://sgpapi.tourapp.example/");
        mUrls.add("https://jpapi.tourapp.example/");
        mUrls.add("https://deuapi.tourapp.example/");
        // SDK hosts are checked with a different path, "app/server/ping", which startSDKPing
        // appends.
        mSDKUrls.add("https://chsdk.tourapp.example/");
        mSDKUrls.add("https://ussdk.tourapp.example/");
        mSDKUrls.add("https://jpsdk.tourapp.example/");
        mSDKUrls.add("https://sgpsdk.tourapp.example/");
        mSDKUrls.add("https://deusdk.tourapp.example/");
    }

    @Override
    public void initDateToView() {
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ping_bt_start_ping:
                // A new run replaces the old log with two header lines and a spacer before the
                // first host is tried.
                mData.clear();
                mData.add("开始检测网络");
                mData.add("当前网络：" + AppConfig.BASE_HOST);
                mData.add("");
                refreshLogView();
                // Both indices go back to 0, so a repeat run starts again from the first API host.
                urlIndex = 0;
                urlSDKIndex = 0;
                // Disabling the button stops a second tap from starting a parallel chain on the
                // same indices; the last step of startSDKPing turns it back on.
                mPingBtStartPing.setClickable(false);
                mPingBtStartPing.setText("检测中…");
                startPing();
                break;
            case R.id.common_title_tv_title:
                break;
        }
        // Every click reaches the tracking call, including the title case that does nothing else.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends the request for mUrls at urlIndex, or hands over to startSDKPing once urlIndex reaches
     * mUrls.size(). It runs only on the main thread, because its callers are onClick and mHandler
     * runnables. With the six hosts above, urlIndex 0 to 5 each send one request, and the call
     * with urlIndex 6 starts the SDK chain.
     */
    private void startPing() {
        if (isfinish) {
            return;
        }
        if (urlIndex < mUrls.size()) {
            final String url = mUrls.get(urlIndex) + "v6/app/ping";
            mData.add(url);
            refreshLogView();
            // The elapsed time is measured when the success runnable runs on the main thread, so
            // it includes the wait for that runnable as well as the network time.
            final long currentTimeMillis = System.currentTimeMillis();
            // OkHttp delivers these callbacks off the main thread, which is why every log change
            // and every next step is posted to mHandler.
            OkHttpUtils.getOkHttp().post(url, null).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (isfinish) {
                        return;
                    }
                    // On failure, the log lines and the advance to the next host share one
                    // runnable.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mData.add(url + "  请求失败" + e.toString());
                            mData.add("");
                            refreshLogView();
                            urlIndex++;
                            startPing();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isfinish) {
                        return;
                    }
                    // Only status 200 is read. Any other status is logged with its code, and the
                    // chain still moves on.
                    if (response.code() == 200) {
                        final ResponseBody responseBody = response.body();
                        // A null body adds no result line, but the advance posted below still
                        // runs.
                        if (responseBody != null) {
                            String getResult = new String(responseBody.bytes());
                            Gson gson = new Gson();
                            try {
                                final BaseHttpResultBean weixinLoginBean = gson.fromJson(getResult, BaseHttpResultBean.class);
                                // A result of 1 logs the URL with its elapsed milliseconds. Any
                                // other value logs the server's message as a failure.
                                if (1 == weixinLoginBean.getResult()) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mData.add(url + "   " + (System.currentTimeMillis() - currentTimeMillis) + "ms");
                                            mData.add("");
                                            refreshLogView();
                                        }
                                    });

                                } else {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mData.add(url + "  请求失败" + weixinLoginBean.getMsg());
                                            mData.add("");
                                            refreshLogView();
                                        }
                                    });
                                }
                            } catch (final Exception e) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mData.add(url + "  请求失败" + e.toString());
                                        mData.add("");
                                        refreshLogView();
                                    }
                                });
                            }
                        }
                    } else {
                        response.close();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mData.add(url + "  请求失败" + "response.code:" + response.code());
                                mData.add("");
                                refreshLogView();
                            }
                        });
                    }
                    // This is posted after the result runnable from the same thread, so the main
                    // looper adds the result line before the next host's URL line.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            urlIndex++;
                            startPing();
                        }
                    });
                }
            });
        } else {
            // Once urlIndex passes the last API host, the run moves on to the SDK hosts without
            // resetting anything.
            startSDKPing();
        }
    }

    /**
     * Created during field initialisation on the main thread, so its runnables run on the main
     * looper, where the views and mData are touched.
     */
    public Handler mHandler = new Handler();

    /**
     * Follows the same request, log and advance cycle as startPing, using mSDKUrls and
     * urlSDKIndex. Once the list is exhausted, it writes the closing lines instead of making a
     * request.
     */
    private void startSDKPing() {
        if (isfinish) {
            return;
        }
        if (urlSDKIndex < mSDKUrls.size()) {
            final String url = mSDKUrls.get(urlSDKIndex) + "app/server/ping";
            mData.add(url);
            refreshLogView();
            final long currentTimeMillis = System.currentTimeMillis();
            OkHttpUtils.getOkHttp().post(url, null).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (isfinish) {
                        return;
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mData.add(url + "  请求失败" + e.toString());
                            mData.add("");
                            refreshLogView();
                            urlSDKIndex++;
                            startSDKPing();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (isfinish) {
                        return;
                    }
                    // Non-200 statuses, null bodies and parse failures are handled the same way as
                    // in startPing, and none of them stops the chain.
                    if (response.code() == 200) {
                        final ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            String getResult = new String(responseBody.bytes());
                            Gson gson = new Gson();
                            try {
                                final BaseHttpResultBean weixinLoginBean = gson.fromJson(getResult, BaseHttpResultBean.class);
                                if (1 == weixinLoginBean.getResult()) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mData.add(url + "   " + (System.currentTimeMillis() - currentTimeMillis) + "ms");
                                            mData.add("");
                                            refreshLogView();
                                        }
                                    });

                                } else {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mData.add(url + "  请求失败" + weixinLoginBean.getMsg());
                                            mData.add("");
                                            refreshLogView();
                                        }
                                    });
                                }
                            } catch (final Exception e) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mData.add(url + "  请求失败" + e.toString());
                                        mData.add("");
                                        refreshLogView();
                                    }
                                });
                            }
                        }
                    } else {
                        response.close();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mData.add(url + "  请求失败" + "response.code:" + response.code());
                                mData.add("");
                                refreshLogView();
                            }
                        });
                    }
                    // Posted after any result runnable, so each host's lines appear before the
                    // next host's URL.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            urlSDKIndex++;
                            startSDKPing();
                        }
                    });
                }
            });
        } else {
            // The IM state is read once, at the end of the run, not for each host.
            if (IMManager.getInstance().isConnected()) {
                mData.add("IM已连接");
            } else {
                mData.add("IM未连接");
            }
            mData.add("已完成网络检测");
            mData.add("长按可复制数据");
            refreshLogView();
            // This is reached only when the chain is not cut by isfinish, so it is the only path
            // that re-enables the start button.
            mPingBtStartPing.setClickable(true);
            mPingBtStartPing.setText("开始检测");
        }
    }

    /**
     * Redraws the whole list and scrolls to the newest line. The size check skips the scroll for
     * an empty log, where the last index would be -1.
     */
    private void refreshLogView() {
        mStringPingItemAdapter.notifyDataSetChanged();
        if (mData.size() > 0) {
            mPingRclv.linearLayoutManager.scrollToPosition(mData.size() - 1);
        }
    }
}
