/*
 * Reads language data from the running TeApplication's language list.
 */
package com.test;

import android.content.Context;

import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.common.bean.LanguageBean;

/**
 * 应用配置与语言名称。
 */
public class LanguageUtils {

    public static TeApplication getConfig(Context context) {
        return UserHelper.getApplication(context);
    }

    /** 语言 id 的名称，应用语言为中文时用中文名。 */
    public static String getLanguageName(Context context, String lanId) {
        TeApplication application = UserHelper.getApplication(context);
        // Linear scan in which the first matching id wins; an unknown or null lanId falls through
        // to the empty string.
        for (LanguageBean bean : application.getLanguageList()) {
            if (bean.getId().equals(lanId)) {
                // Any app language containing zh, such as zh or zh_CN, picks the Chinese name.
                return application.getAppLanguage().contains("zh") ? bean.getName() : bean.getEnName();
            }
        }
        return "";
    }
}
