/*
 * Opens the named SharedPreferences file in private mode on each call and reads or writes one
 * typed key. Writes use apply, which updates memory at once and writes to disk in the background
 * without reporting failure. Reads return defValue for an absent key; reading a key stored under
 * another type throws ClassCastException.
 */
package com.brarilin.framework.utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名和键读写 SharedPreferences。
 */
public class PreferenceHelper {

    private static SharedPreferences get(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void write(Context context, String fileName, String key, String value) {
        get(context, fileName).edit().putString(key, value).apply();
    }

    public static void write(Context context, String fileName, String key, boolean value) {
        get(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static void write(Context context, String fileName, String key, int value) {
        get(context, fileName).edit().putInt(key, value).apply();
    }

    public static String readString(Context context, String fileName, String key, String defValue) {
        return get(context, fileName).getString(key, defValue);
    }

    public static int readInt(Context context, String fileName, String key, int defValue) {
        return get(context, fileName).getInt(key, defValue);
    }

    public static boolean readBoolean(Context context, String fileName, String key, boolean defValue) {
        return get(context, fileName).getBoolean(key, defValue);
    }
}
