package com.brarilin.tourism.business.discovery.data.model;

import java.io.Serializable;

/**
 * 轮播图数据（服务页持有一项）。
 */
public class SlideshowBean implements Serializable {
}
