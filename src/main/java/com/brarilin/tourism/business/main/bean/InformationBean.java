/*
 * Holds one news item (numeric id, title, introduction and image path) behind plain getters.
 * Because it is Serializable, it can be put into an Intent or Bundle.
 */
package com.brarilin.tourism.business.main.bean;

import java.io.Serializable;

/**
 * 资讯数据
 */
public class InformationBean implements Serializable {
    public int id;
    public String title;// 标题
    public String introduction;// 简介
    public String img_path;// 图片地址

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImg_path() {
        return img_path;
    }
}
