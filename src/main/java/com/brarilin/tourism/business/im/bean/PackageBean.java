/*
 * Holds only the package's zhId, read through getZhId.
 */
package com.brarilin.tourism.business.im.bean;

/**
 * 套餐商城里的一个套餐。
 */
public class PackageBean {
    public String zhId;

    public String getZhId() {
        return zhId;
    }
}
