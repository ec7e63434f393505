/*
 * Keeps one process-wide list of weak references to activities in creation order, with every
 * method synchronized on the instance. getTopActivity walks from the end and skips references
 * whose activity was collected, so a cleared entry does not hide an older live one.
 */
package com.brarilin.framework.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈：BaseActivity 创建时加入、销毁时移除，最后加入且仍在的页面在栈顶。
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private final List<WeakReference<Activity>> mActivityStack = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(WeakReference<Activity> activity) {
        mActivityStack.add(activity);
    }

    public synchronized void removeActivity(WeakReference<Activity> activity) {
        // WeakReference keeps Object's identity equals, so only the very reference that was added
        // is removed.
        mActivityStack.remove(activity);
    }

    /**
     * 栈顶页面；没有页面时为 null。
     */
    public synchronized Activity getTopActivity() {
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i).get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }
}
