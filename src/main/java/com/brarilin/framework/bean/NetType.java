/*
 * NetUtil reports any connected network other than Wi-Fi as NETWORK_MOBILE.
 */
package com.brarilin.framework.bean;

/**
 * 当前网络类型。
 */
public enum NetType {
    NETWORK_NONE,
    NETWORK_WIFI,
    NETWORK_MOBILE
}
