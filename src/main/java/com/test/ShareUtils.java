/*
 * create never returns the shared getInstance object, and shareToQq simply calls shareToQQ.
 */
package com.test;

/**
 * 分享工具（关于页面用）：每次 create 一个新的 ShareSDKUtils。
 */
public class ShareUtils extends ShareSDKUtils {

    public static ShareUtils create() {
        return new ShareUtils();
    }

    public void shareToQq() {
        shareToQQ();
    }
}
