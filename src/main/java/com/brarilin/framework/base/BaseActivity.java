/*
 * Registers every activity that extends it in AppManager for its lifetime, adding it from onCreate
 * and removing it from onDestroy, and gives subclasses goActivity to open another page with an
 * optional Bundle and optionally close the current one.
 */
package com.brarilin.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.brarilin.framework.manager.AppManager;

import java.lang.ref.WeakReference;

/**
 * 所有页面的基类：登记到 AppManager 的页面栈，并提供带 Bundle 的页面跳转。
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * goActivity 把 Bundle 放在这个 extra 下，打开的页面用 getBundleExtra(BUNDLE) 取回。
     */
    public static final String BUNDLE = "bundle";

    /**
     * 本页面在 AppManager 中的登记项，onCreate 时加入，onDestroy 时移除。
     */
    public WeakReference<Activity> mActivityWeakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A weak reference lets AppManager list the page without keeping it alive; it is kept in a
        // field because removeActivity matches by identity, so onDestroy must pass this same
        // object, not a new reference.
        mActivityWeakReference = new WeakReference<Activity>(this);
        AppManager.getInstance().addActivity(mActivityWeakReference);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(mActivityWeakReference);
    }

    public abstract void initData();

    public abstract void initView();

    public abstract void initDateToView();

    public void goActivity(Class<?> cls, boolean finish) {
        goActivity(cls, null, finish);
    }

    /**
     * 打开 cls；bundle 不为空时放在 BUNDLE 下；finish 为 true 时关闭当前页面。
     */
    public void goActivity(Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra(BUNDLE, bundle);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }
}
