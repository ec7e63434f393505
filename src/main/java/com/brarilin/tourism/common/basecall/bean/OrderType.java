/*
 * How an order is served: by the machine, or by a translator over voice, text or picture.
 */
package com.brarilin.tourism.common.basecall.bean;

/**
 * 订单类型：机器翻译，及人工译员的语音、文字、图文订单。
 */
public enum OrderType {
    Machine, Voice, Text, Picture
}
