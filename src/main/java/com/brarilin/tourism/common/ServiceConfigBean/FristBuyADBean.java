/*
 * Shape of the JSON carried in ConfigDataBean.firstBuyAD. The top level holds the image, and data
 * holds the purchase offer.
 */
package com.brarilin.tourism.common.ServiceConfigBean;

/**
 * 首次购买广告（配置 firstBuyAD 的 JSON）：图片，及支付页、剩余分钟数低于多少时提示、赠送巴币、价值、立减金额。
 */
public class FristBuyADBean {
    public String imageUrl;
    public Data data;

    public String getImageUrl() {
        return imageUrl;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String payUrl;
        /**
         * The number of remaining minutes below which the offer is shown.
         */
        public int showLowerTimes;
        public int coin;
        /**
         * The money amounts are text exactly as the server sends them, not numbers.
         */
        public String money;
        public String discountMoney;

        public String getPayUrl() {
            return payUrl;
        }

        public int getShowLowerTimes() {
            return showLowerTimes;
        }

        public int getCoin() {
            return coin;
        }

        public String getMoney() {
            return money;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }
    }
}
