/*
 * Lifecycle contract for presenters. It also provides a shared Context that forwards the calls it
 * overrides to whatever application AppHolder currently holds.
 */
package com.brarilin.tourism.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.test.AppHolder;

/**
 * Presenter 一侧的约定，及没有拿到 Context 的 Presenter 共用的 mContext。
 */
public interface BasePresenter {

    /**
     * 当前运行的应用。它每次都转给 AppHolder 里的应用，所以应用重新创建后（每个测试都会）也不会过时。
     */
    Context mContext = new AppContext();

    /**
     * Lets a failure reported as text reach the presenter.
     */
    void onError(String errorMsg);

    void start();

    void resume();

    void pause();

    void stop();

    void destroy();

    /**
     * The base context is null. Each overridden method finds the current application through app()
     * on every call, so nothing is cached.
     */
    class AppContext extends ContextWrapper {

        AppContext() {
            super(null);
        }

        private Context app() {
            return AppHolder.getInstance().getContext();
        }

        @Override
        public Context getApplicationContext() {
            return app();
        }

        @Override
        public String getPackageName() {
            return app().getPackageName();
        }

        @Override
        public Resources getResources() {
            return app().getResources();
        }

        @Override
        public SharedPreferences getSharedPreferences(String name, int mode) {
            return app().getSharedPreferences(name, mode);
        }

        @Override
        public Object getSystemService(String name) {
            return app().getSystemService(name);
        }

        @Override
        public void startActivity(Intent intent) {
            app().startActivity(intent);
        }
    }
}
