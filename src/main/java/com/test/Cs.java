package com.test;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * 一键分享，分享到微信。silent、platform、language、from 和 type 只影响分享面板，这里没有面板。
 */
public class Cs {

    public static void a(Context context, String title, String url, String content, String imageUrl, boolean silent, String platform,
                         String language, PlatformActionListener listener, String from, int type) {
        ShareSDKUtils shareSDKUtils = new ShareSDKUtils();
        shareSDKUtils.share(context, title, content, url, imageUrl, listener);
        shareSDKUtils.shareToWeixin();
    }
}
