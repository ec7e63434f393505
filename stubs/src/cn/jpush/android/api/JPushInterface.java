package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush SDK: no push service here, it only keeps whether push is stopped.
 */
public class JPushInterface {
    public static boolean stopped;

    public static void stopPush(Context context) {
        stopped = true;
        Log.i("JPushInterface", "push stopped");
    }

    public static void resumePush(Context context) {
        stopped = false;
        Log.i("JPushInterface", "push resumed");
    }
}
