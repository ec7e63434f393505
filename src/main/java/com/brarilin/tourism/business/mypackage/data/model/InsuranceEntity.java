/*
 * Holds the parsed reply for the insurance package list. It carries the base result fields plus
 * one page of packages, each with an id, a title, a status text, a purchase time and a period, all
 * as strings.
 */
package com.brarilin.tourism.business.mypackage.data.model;

import com.brarilin.tourism.common.BaseHttpResultBean;

import java.util.List;

/**
 * 保险套餐列表的应答：data 是一页买到的保险套餐。
 */
public class InsuranceEntity extends BaseHttpResultBean {
    public List<InsuranceInfo> data;

    /**
     * 一个保险套餐：status 同驾照套餐（UNUSED、USED、DONE），period 是保障期限。
     */
    public static class InsuranceInfo {
        public String packageId;
        public String title;
        public String status;
        public String buyTime;
        public String period;

        public String getPackageId() {
            return packageId;
        }

        public String getStatus() {
            return status;
        }
    }
}
