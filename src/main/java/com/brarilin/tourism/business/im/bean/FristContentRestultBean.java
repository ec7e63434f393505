/*
 * Server reply with a result code, a message and a data object carrying one content string. Any of
 * the three fields may be null when the reply lacks them.
 */
package com.brarilin.tourism.business.im.bean;

/**
 * 订单的首条内容（按 flowId 查询）。
 */
public class FristContentRestultBean {
    public int result;
    public String msg;
    public FristContent data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public FristContent getData() {
        return data;
    }

    public static class FristContent {
        public String content;

        public String getContent() {
            return content;
        }
    }
}
