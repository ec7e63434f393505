/*
 * Holds a recommended translator's nickname, read through getUserName.
 */
package com.brarilin.tourism.common.bean;

/**
 * 推荐译员：昵称。
 */
public class CommenedTranslatorInfo {
    public String userName;

    public String getUserName() {
        return userName;
    }
}
