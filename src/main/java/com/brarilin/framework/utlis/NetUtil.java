/*
 * A single instance holds at most one network-change listener and answers the current connection
 * type. Both need a context taken from AppManager's top activity: before any activity is
 * registered, no receiver can be registered and getCurrentNetType returns NETWORK_NONE. The
 * connectivity receiver reads whichever listener is current at each broadcast, so replacing or
 * removing the listener needs no new registration.
 */
package com.brarilin.framework.utlis;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarilin.framework.bean.NetType;
import com.brarilin.framework.manager.AppManager;

/**
 * 当前网络类型和网络变化监听（一次一个监听者）。
 */
public class NetUtil {
    private static final NetUtil INSTANCE = new NetUtil();

    private NetChangeListner mNetChangeListner;
    /**
     * 已注册网络变化广播的应用 Context。
     */
    private Context mContext;

    public static NetUtil getInstance() {
        return INSTANCE;
    }

    public interface NetChangeListner {
        void onChange(NetType netType);
    }

    /**
     * 换成新的监听者；应用 Context 上还没有注册网络变化广播时注册，每次变化告诉监听者当前的网络类型。
     */
    public synchronized void setNetChangeListner(NetChangeListner listener) {
        mNetChangeListner = listener;
        Context context = getContext();
        // getApplicationContext gives the same Application object from every activity, so the
        // receiver is registered once; with no activity yet, the listener is still stored and
        // registration waits for a later call.
        if (context != null && context != mContext) {
            mContext = context;
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Copying to a local keeps the null check valid if removeNetChangeListner runs
                    // between the check and the call.
                    NetChangeListner current = mNetChangeListner;
                    if (current != null) {
                        current.onChange(getCurrentNetType());
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void removeNetChangeListner() {
        mNetChangeListner = null;
    }

    public NetType getCurrentNetType() {
        Context context = getContext();
        if (context == null) {
            return NetType.NETWORK_NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NETWORK_NONE;
        }
        // Any connected type other than TYPE_WIFI counts as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.NETWORK_WIFI : NetType.NETWORK_MOBILE;
    }

    /**
     * 栈顶页面的应用 Context；还没有页面时为 null。
     */
    private static Context getContext() {
        Activity top = AppManager.getInstance().getTopActivity();
        return top == null ? null : top.getApplicationContext();
    }
}
