/*
 * Response of the call ordering request. It has the same shape as BaseHttpResultBean, but data is
 * a TranslatorInfoBean.
 */
package com.brarilin.tourism.common.basecall.bean;

import com.brarilin.iolht.bean.TranslatorInfoBean;

/**
 * 下单结果：服务器按语言对匹配到的译员（flowId 即订单号）。
 */
public class CallOrderResultBean {
    /**
     * As in the shared envelope, 1 means that the order was placed.
     */
    public int result;
    public String msg;
    public TranslatorInfoBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public TranslatorInfoBean getData() {
        return data;
    }
}
