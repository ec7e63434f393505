package com.test;

import android.content.Context;

import com.brarilin.tourism.TeApplication;

/**
 * 应用配置与语言名称（转到 Vs）。
 */
public class LanguageUtils {

    public static TeApplication getConfig(Context context) {
        return Vs.b(context);
    }

    public static String getLanguageName(Context context, String lanId) {
        return Vs.b(context, lanId);
    }
}
