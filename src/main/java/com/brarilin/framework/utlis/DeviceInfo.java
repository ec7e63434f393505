/*
 * Returns the resources' display metrics, which give density and screen size in pixels.
 */
package com.brarilin.framework.utlis;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 设备信息。
 */
public class DeviceInfo {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
