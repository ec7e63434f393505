package com.brarilin.tourism.common.bean;

import java.io.Serializable;

/**
 * 开屏广告带来的呼叫译员请求（启动 bundle 的 ad_translator_info）。
 */
public class CallTranslatorBean implements Serializable {
}
