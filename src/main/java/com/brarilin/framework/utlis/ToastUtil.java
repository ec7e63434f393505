/*
 * Shows short toasts from any code. intToastUtil stores an application context once, and both
 * showMessage overloads get their context through getContext. Before that store, getContext falls
 * back to the top activity's application context. With neither available, the message is dropped
 * without error.
 */
package com.brarilin.framework.utlis;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.brarilin.framework.manager.AppManager;

/**
 * 吐司工具类：用 intToastUtil 传入的应用 Context 显示；未初始化时用栈顶页面。
 */
public class ToastUtil {
    /**
     * Null until intToastUtil runs; TeApplication.onCreate calls it at launch.
     */
    private static Context sContext;

    public static void intToastUtil(Context context) {
        // The static field keeps the application context rather than the activity that was passed
        // in.
        sContext = context.getApplicationContext();
    }

    public static void showMessage(int resId) {
        Context context = getContext();
        if (context != null) {
            showMessage(context.getString(resId));
        }
    }

    public static void showMessage(String message) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    private static Context getContext() {
        if (sContext != null) {
            return sContext;
        }
        // Covers toasts shown before intToastUtil has run.
        Activity top = AppManager.getInstance().getTopActivity();
        return top == null ? null : top.getApplicationContext();
    }
}
