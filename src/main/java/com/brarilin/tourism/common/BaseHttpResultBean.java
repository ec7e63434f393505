/*
 * Common response envelope. Subclasses add a data field of their own type, and callers test
 * getResult against 1.
 */
package com.brarilin.tourism.common;

/**
 * 服务器的应答外壳：result 为 1 表示成功，否则 msg / errorMsg 是原因。data 由各子类按类型声明。
 */
public class BaseHttpResultBean {
    /**
     * The status code. 1 means success, and other values are codes defined by the server.
     */
    public int result;
    public String msg;
    public String errorMsg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
