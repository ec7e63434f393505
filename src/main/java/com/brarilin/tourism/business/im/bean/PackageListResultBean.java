/*
 * Reply whose data wraps the package list. Both getData and getList return null when the reply
 * lacks that part.
 */
package com.brarilin.tourism.business.im.bean;

import com.brarilin.tourism.common.BaseHttpResultBean;

import java.util.ArrayList;

/**
 * 套餐列表的应答：data.list。
 */
public class PackageListResultBean extends BaseHttpResultBean {
    public PackageList data;

    public PackageList getData() {
        return data;
    }

    public static class PackageList {
        public ArrayList<PackageBean> list;

        public ArrayList<PackageBean> getList() {
            return list;
        }
    }
}
