/*
 * Keeps the application object in one shared instance; getApplication and getContext return the
 * same reference, and both are null until setApplication runs.
 */
package com.test;

import android.app.Application;
import android.content.Context;

/**
 * 持有应用（TeApplication 在 onCreate 里设置）。AppHelper 和 AppContextHolder 是它的别名。
 */
public class AppHolder {

    private static final AppHolder instance = new AppHolder();

    private Application mApplication;

    protected AppHolder() {
    }

    /**
     * AppHelper and AppContextHolder inherit this static method, so all three names return this
     * one instance.
     */
    public static AppHolder getInstance() {
        return instance;
    }

    public void setApplication(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public Context getContext() {
        return mApplication;
    }
}
