/*
 * Response to the user statistics request, with the usual result code wrapper around one
 * UserStaticsInfo.
 */
package com.brarilin.tourism.business.usercenter.data.model;

import com.brarilin.tourism.common.BaseHttpResultBean;

/**
 * 用户统计：巴币、约可通话分钟数、优惠券数、通话次数，是否买过套餐、是否下过单。
 */
public class UserStaticsEntity extends BaseHttpResultBean {
    public UserStaticsInfo data;

    public UserStaticsInfo getData() {
        return data;
    }

    /**
     * Plain fields that are filled from the response and read back through getters, with no checks
     * or conversions.
     */
    public static class UserStaticsInfo {
        public int coin;
        public String coinTip;
        /**
         * The approximate number of call minutes that the coin balance allows.
         */
        public int time;
        public int couponCount;
        public int callTimes;
        public boolean purchased;
        public boolean ordered;

        public int getCoin() {
            return coin;
        }

        public String getCoinTip() {
            return coinTip;
        }

        public int getTime() {
            return time;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public int getCallTimes() {
            return callTimes;
        }

        public boolean isPurchased() {
            return purchased;
        }

        public boolean isOrdered() {
            return ordered;
        }
    }
}
