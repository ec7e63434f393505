/*
 * Starts system activities for an APK file or this app's store page; FLAG_ACTIVITY_NEW_TASK lets a
 * non-activity context start them.
 */
package com.brarilin.framework.utlis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 调用系统应用：安装包和应用市场。
 */
public class SystemAppUtil {

    public static void installAPK(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file URI of the APK with the package-archive MIME type selects the installer.
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 在应用市场打开本应用的页面。
     */
    public static void openAppInMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
