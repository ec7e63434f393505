/*
 * Plain holder of the four share-reward numbers, read through getters; any int field that is never
 * set keeps Java's default of 0.
 */
package com.brarilin.tourism.common.bean;

/**
 * 分享奖励（配置 shareApp 的 JSON）：分享、好友注册、好友呼叫各得的巴币数，及好友数上限。
 */
public class ShareAppGiftBean {
    public int firstSharedNum;
    public int registeredShareNum;
    public int calledShareNum;
    public int maxRegisterNum;

    public int getFirstSharedNum() {
        return firstSharedNum;
    }

    public int getRegisteredShareNum() {
        return registeredShareNum;
    }

    public int getCalledShareNum() {
        return calledShareNum;
    }

    public int getMaxRegisterNum() {
        return maxRegisterNum;
    }
}
