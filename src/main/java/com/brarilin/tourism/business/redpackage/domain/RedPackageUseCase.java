/*
 * Shares a red packet link through the one-key share helper, using the application context and the
 * user's app language. Each outcome is answered with a toast: completed, canceled, or, on any
 * error, a message asking the user to install the app.
 */
package com.brarilin.tourism.business.redpackage.domain;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.R;
import com.test.AppHelper;
import com.test.ShareSDKUtils;
import com.test.UserHelper;

import java.util.HashMap;

/**
 * 红包：分享红包链接。
 */
public class RedPackageUseCase {
    private static RedPackageUseCase sInstance;

    /**
     * Lazily created singleton; synchronized so concurrent first calls still get one instance.
     */
    public static synchronized RedPackageUseCase getInstance() {
        if (sInstance == null) {
            sInstance = new RedPackageUseCase();
        }
        return sInstance;
    }

    public void goToShare(String title, String url, String content, String image) {
        Context context = AppHelper.getInstance().getContext();
        ShareSDKUtils.oneKeyShare(context, title, url, content, image, true, null, UserHelper.getApplication(context).getAppLanguage(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showMessage(R.string.ssdk_oks_share_completed);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Every share error, whatever its cause, shows the install-app message.
                ToastUtil.showMessage(R.string.please_install_app);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showMessage(R.string.ssdk_oks_share_canceled);
            }
        }, "redPacket", 0);
    }
}
