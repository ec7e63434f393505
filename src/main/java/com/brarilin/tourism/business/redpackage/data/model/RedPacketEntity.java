/*
 * Parsed reply for ending an order. Besides the base result fields, it carries the red packet
 * received: its count and the title, link, text and image used to share it. The inner bean is
 * Serializable, so it can travel whole in a Bundle or Intent extra.
 */
package com.brarilin.tourism.business.redpackage.data.model;

import com.brarilin.tourism.common.BaseHttpResultBean;

import java.io.Serializable;

/**
 * 结束订单的结果：领到的红包。
 */
public class RedPacketEntity extends BaseHttpResultBean {

    public RedPacketBean data;

    public RedPacketBean getData() {
        return data;
    }

    public static class RedPacketBean implements Serializable {
        public int num;
        public String shareTitle;
        public String shareUrl;
        public String shareContent;
        public String shareImage;

        public int getNum() {
            return num;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareImage() {
            return shareImage;
        }
    }
}
