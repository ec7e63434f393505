/*
 * Lazily created singleton that forwards a login to IMManager.
 */
package com.brarilin.tourism.common.manager;

import android.content.Context;

import com.test.IMManager;

/**
 * 登录 IM（用户 id 即 IM 帐号）。
 */
public class ImManager {
    private static ImManager sImManager;

    /**
     * Created on the first call under the class lock, so concurrent callers share one instance.
     */
    public static synchronized ImManager getIntance() {
        if (sImManager == null) {
            sImManager = new ImManager();
        }
        return sImManager;
    }

    public void imLogin(Context context, String userId) {
        IMManager.getInstance().login(userId);
    }
}
