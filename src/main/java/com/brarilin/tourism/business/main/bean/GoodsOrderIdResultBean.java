/*
 * Holds a response with a result code and a message, whose data field is the order id string
 * itself rather than an object.
 */
package com.brarilin.tourism.business.main.bean;

/**
 * 为一件商品（套餐）生成的订单号。
 */
public class GoodsOrderIdResultBean {
    public int result;
    public String msg;
    public String data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
