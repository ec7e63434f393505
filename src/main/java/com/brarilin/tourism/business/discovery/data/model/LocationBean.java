package com.brarilin.tourism.business.discovery.data.model;

import java.io.Serializable;

/**
 * 地点数据（景点列表页持有其列表）。
 */
public class LocationBean implements Serializable {
}
