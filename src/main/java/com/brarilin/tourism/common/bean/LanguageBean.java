/*
 * Holds one language entry; being Serializable, it can be placed in a Bundle or Intent extra.
 */
package com.brarilin.tourism.common.bean;

import java.io.Serializable;

/**
 * 一种语言（服务器配置的语言列表）：id，中文名与英文名。
 */
public class LanguageBean implements Serializable {
    public String id;
    public String name;
    public String enName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEnName() {
        return enName;
    }
}
