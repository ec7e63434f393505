package com.brarilin.tourism.common;

import com.google.gson.JsonArray;

/**
 * data 是 JSON 数组的应答；分页的子类自己加上 meta。
 */
public class BaseHttpGetResultBean extends BaseHttpResultBean {
    public JsonArray data;

    public JsonArray getData() {
        return data;
    }
}
