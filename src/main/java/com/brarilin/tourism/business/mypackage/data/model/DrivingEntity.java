/*
 * Models the response for the driving-licence package list, extending the common result bean with
 * data, a list of DrivingInfo entries. Each entry holds the package id, title, status and purchase
 * time, along with the applicant's name, pinyin and phone and the email and postal address fields.
 * Only packageId and status have getters; every other value is read directly as a public field.
 */
package com.brarilin.tourism.business.mypackage.data.model;

import com.brarilin.tourism.common.BaseHttpResultBean;

import java.util.List;

/**
 * 驾照套餐列表的应答：data 是一页买到的驾照套餐。
 */
public class DrivingEntity extends BaseHttpResultBean {
    public List<DrivingInfo> data;

    /**
     * 一个驾照套餐。status 为 UNUSED（未使用）、USED（办理中）或 DONE（已完成）；提交过的表单随它存着。
     */
    public static class DrivingInfo {
        public String packageId;
        public String title;
        public String status;
        public String buyTime;
        public String name;
        public String namePinyin;
        public String phone;
        /** 领取方式：EMAIL 或 EXPRESS。 */
        public String mode;
        public String mail;
        public String addrName;
        public String addrPhone;
        public String addrCode;
        public String addrDes;

        public String getPackageId() {
            return packageId;
        }

        public String getStatus() {
            return status;
        }
    }
}
