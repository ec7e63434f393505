/*
 * Result of the scenery list request: the shared status fields and the JSON array data of its
 * parent, plus the paging information in meta.
 */
package com.brarilin.tourism.business.scenery.data;

import com.brarilin.tourism.common.BaseHttpGetResultBean;
import com.brarilin.tourism.common.bean.MetaBean;

/**
 * 景点列表结果：通用结果字段加分页信息 meta。
 */
public class SceneryEntity extends BaseHttpGetResultBean {

    public MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }
}
