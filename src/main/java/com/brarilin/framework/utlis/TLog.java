/*
 * Thin wrappers over android.util.Log: the one-argument methods use the fixed tag TLog, and the
 * two-argument e uses the caller's tag.
 */
package com.brarilin.framework.utlis;

import android.util.Log;

/**
 * 日志工具类。
 */
public class TLog {
    private static final String TAG = "TLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
