/*
 * Response bean that adds a MetaBean field to the result fields inherited from
 * BaseHttpGetResultBean.
 */
package com.brarilin.tourism.business.main.data.modle;

import com.brarilin.tourism.common.BaseHttpGetResultBean;
import com.brarilin.tourism.common.bean.MetaBean;

public class InformationEntity extends BaseHttpGetResultBean{

    public MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }
}
