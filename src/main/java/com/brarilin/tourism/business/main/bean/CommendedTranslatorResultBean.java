/*
 * Holds a response made of a result code, a message and a data wrapper whose list contains
 * recommended translator entries. The getters return the fields as stored, with no defaults or
 * null checks.
 */
package com.brarilin.tourism.business.main.bean;

import com.brarilin.tourism.common.bean.CommenedTranslatorInfo;

import java.util.ArrayList;

/**
 * 某语言对的推荐（在线）译员。
 */
public class CommendedTranslatorResultBean {
    public int result;
    public String msg;
    public CommendedTranslatorData data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public CommendedTranslatorData getData() {
        return data;
    }

    public static class CommendedTranslatorData {
        public ArrayList<CommenedTranslatorInfo> list;

        public ArrayList<CommenedTranslatorInfo> getList() {
            return list;
        }
    }
}
