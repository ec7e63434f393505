/*
 * A serializable record of a translator taking an order, with public fields and read-only getters.
 * TeApplication keeps one as the translator awaiting a callback, and the collection screen lists
 * them.
 */
package com.brarilin.iolht.bean;

import java.io.Serializable;

/**
 * 接单的译员：用户 id、昵称、头像、签名，语言方向（"源-目标"），会话方式（IM 或 VOICE）与订单的 flowId。
 */
public class TranslatorInfoBean implements Serializable {
    public String userid;
    public String userName;
    public String image;
    public String translatorRemark;
    public String langDirection;
    /**
     * Per the class comment this holds "IM" or "VOICE"; nothing here checks the value.
     */
    public String conversationMode;
    public String flowId;

    public String getUserid() {
        return userid;
    }

    public String getUserName() {
        return userName;
    }

    public String getImage() {
        return image;
    }

    public String getTranslatorRemark() {
        return translatorRemark;
    }

    public String getLangDirection() {
        return langDirection;
    }

    public String getConversationMode() {
        return conversationMode;
    }

    public String getFlowId() {
        return flowId;
    }
}
