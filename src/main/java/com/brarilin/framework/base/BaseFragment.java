/*
 * Gives fragments the same navigation as BaseActivity plus a single loading dialog held in
 * mTeLoading. goActivity builds the Intent from the hosting activity and may finish it, so it
 * needs the fragment to be attached.
 */
package com.brarilin.framework.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * 所有 Fragment 的基类：持有所在的 Activity，提供页面跳转和加载框。
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Same key as BaseActivity, so pages opened from a fragment or from an activity read their
     * extras alike.
     */
    public static final String BUNDLE = BaseActivity.BUNDLE;

    /**
     * 所在的 Activity，onAttach 时设置。
     */
    public FragmentActivity mFragmentActivity;

    public ProgressDialog mTeLoading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFragmentActivity = getActivity();
    }

    public abstract void initView();

    public void goActivity(Class<?> cls, boolean finish) {
        goActivity(cls, null, finish);
    }

    /**
     * 打开 cls；bundle 不为空时放在 BUNDLE 下；finish 为 true 时关闭所在的 Activity。
     */
    public void goActivity(Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtra(BUNDLE, bundle);
        }
        startActivity(intent);
        if (finish) {
            getActivity().finish();
        }
    }

    /**
     * 显示加载框（message 可为空），已有的先关闭。
     */
    public void creatTeLoading(boolean cancelable, String message) {
        // Closing first keeps at most one dialog referenced; otherwise the old one would stay on
        // screen with nothing here able to dismiss it.
        dimissTeLoading();
        mTeLoading = ProgressDialog.show(getActivity(), null, message, true, cancelable);
    }

    public void dimissTeLoading() {
        if (mTeLoading != null) {
            mTeLoading.dismiss();
            mTeLoading = null;
        }
    }
}
