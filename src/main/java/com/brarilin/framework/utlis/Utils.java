/*
 * Three unrelated static helpers: a same-day check for a millisecond timestamp given as a string,
 * the summed frame durations of an AnimationDrawable, and an MD5 hex digest of a string's UTF-8
 * bytes.
 */
package com.brarilin.framework.utlis;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

/**
 * 日期、动画时长和 MD5。
 */
public class Utils {

    /**
     * time 为毫秒数的字符串，与今天同一天时返回 true。
     */
    public static boolean isToday(Context context, String time) {
        Calendar day = Calendar.getInstance();
        // A null or non-numeric string throws NumberFormatException here.
        day.setTimeInMillis(Long.parseLong(time));
        Calendar today = Calendar.getInstance();
        // Year and day-of-year are compared in the default time zone, so 23:59 yesterday and 00:01
        // today differ in DAY_OF_YEAR and give false.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 帧动画所有帧的总时长（毫秒）。
     */
    public static long getTotalDuration(AnimationDrawable animation) {
        long duration = 0;
        for (int i = 0; i < animation.getNumberOfFrames(); i++) {
            duration += animation.getDuration(i);
        }
        return duration;
    }

    /**
     * 32 位小写十六进制的 MD5。
     */
    public static String getMD5String(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes the digest a positive number, and %032x pads with zeros, so a digest
            // starting with zero bytes still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
