/*
 * Returns true when fine or coarse location is granted, so coarse alone is enough; the coarse
 * check runs only when fine is not granted.
 */
package com.brarilin.framework.utlis;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限检查。
 */
public class PermissionUtil {

    /**
     * 是否有定位权限（精确或大致位置）。
     */
    public static boolean isHasLocalPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
