package com.brarilin.tourism.common.ServiceConfigBean;

/**
 * 新用户广告（配置 newUserAD 的 JSON）：图片。
 */
public class NewUserAD {
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
