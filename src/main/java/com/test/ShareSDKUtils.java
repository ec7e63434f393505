/*
 * Shares one piece of content to a chosen platform: share stores the content and the listener in
 * public fields, and a shareToX call then builds a Platform from them. Calls must come in that
 * order, since shareTo reads whatever the fields hold. On the shared getInstance object, the
 * previous share's content stays until share runs again.
 */
package com.test;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * 分享工具：share 先记下标题、文字、链接、图片和监听，shareToXxx 再分享到对应平台。
 */
public class ShareSDKUtils {
    private static ShareSDKUtils sInstance;

    public Context mContext;
    public String mTitle;
    public String mText;
    public String mUrl;
    public String mImagePath;
    public PlatformActionListener mListener;

    /**
     * Created lazily and synchronized, so threads that ask at the same time get the same object.
     */
    public static synchronized ShareSDKUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ShareSDKUtils();
        }
        return sInstance;
    }

    /** 一键分享，分享到微信。silent、platform、language、from 和 type 只影响分享面板，这里没有面板。 */
    public static void oneKeyShare(Context context, String title, String url, String content, String imageUrl, boolean silent, String platform,
                                   String language, PlatformActionListener listener, String from, int type) {
        // Uses a fresh object rather than the shared one, so this call leaves the fields of
        // getInstance's object as they were.
        ShareSDKUtils shareSDKUtils = new ShareSDKUtils();
        shareSDKUtils.share(context, title, content, url, imageUrl, listener);
        shareSDKUtils.shareToWeixin();
    }

    public void share(Context context, String title, String text, String url, String imagePath, PlatformActionListener listener) {
        mContext = context;
        mTitle = title;
        mText = text;
        mUrl = url;
        mImagePath = imagePath;
        mListener = listener;
    }

    public void shareToWeixin() {
        shareTo("Wechat", "com.tencent.mm");
    }

    public void shareToMoments() {
        shareTo("WechatMoments", "com.tencent.mm");
    }

    public void shareToQQ() {
        shareTo("QQ", "com.tencent.mobileqq");
    }

    public void shareToWeibo() {
        shareTo("SinaWeibo", "com.sina.weibo");
    }

    public void shareToFacebook() {
        shareTo("Facebook", "com.facebook.katana");
    }

    public void shareToTwitter() {
        shareTo("Twitter", "com.twitter.android");
    }

    /**
     * Each call builds a new Platform for the given name and app package, sets the stored listener
     * and passes the four stored values; mContext is still null if share has not run.
     */
    public void shareTo(String name, String packageName) {
        Platform platform = new Platform(mContext, name, packageName);
        platform.setPlatformActionListener(mListener);
        platform.share(mTitle, mText, mUrl, mImagePath);
    }
}
