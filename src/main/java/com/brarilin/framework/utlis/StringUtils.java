/*
 * Matches whole strings against precompiled anchored patterns; null gives false.
 */
package com.brarilin.framework.utlis;

import java.util.regex.Pattern;

/**
 * 手机号和邮箱校验。
 */
public class StringUtils {
    /**
     * A 1, then 3 to 9, then nine digits: 12800138000 fails on its second digit.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The part after @ needs at least one dot.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 11 位手机号，如 13800138000。
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
