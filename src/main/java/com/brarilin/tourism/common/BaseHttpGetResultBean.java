package com.brarilin.tourism.common;

import com.test.ym;

/**
 * data 是 JSON 数组的应答；分页的子类自己加上 meta。
 */
public class BaseHttpGetResultBean extends BaseHttpResultBean {
    public ym data;

    public ym getData() {
        return data;
    }
}
