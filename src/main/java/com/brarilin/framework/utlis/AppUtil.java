/*
 * Each call creates a new Handler bound to the main thread's looper.
 */
package com.brarilin.framework.utlis;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler。
 */
public class AppUtil {

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
