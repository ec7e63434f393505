/*
 * Flips only the light-status-bar flag on the decor view, setting it by OR and clearing it by
 * AND-NOT so other system UI flags stay; repeating either call changes nothing.
 */
package com.brarilin.framework.statusbar;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏图标颜色：浅色模式用深色图标，深色模式用浅色图标。
 */
public class StatusBarCompat {

    public static void setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
