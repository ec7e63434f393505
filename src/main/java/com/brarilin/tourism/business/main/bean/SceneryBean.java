/*
 * Holds one scenic spot's data as serializable public fields, each text field paired with an _en
 * twin. The getters return the fields unchanged and do no parsing or checking.
 */
package com.brarilin.tourism.business.main.bean;

import java.io.Serializable;

/**
 * 景点数据
 */
public class SceneryBean implements Serializable {
    public String address;// 地址
    /**
     * Each _en field sits beside its plain twin with a matching getter. Nothing in this class
     * chooses between them, so the caller picks which one to show.
     */
    public String address_en;
    public String audios_path;
    public String icon_path;
    /**
     * This is a primitive int, so it reads 0 when the source gave no id.
     */
    public int id;
    public String img_path;// 图片地址
    public String introduction;// 景点介绍
    public String introduction_en;
    public String name;// 景点名字
    public String name_en;
    public String open_time;// 开放时间
    public String open_time_en;
    public String tickets;// 门票
    public String tickets_en;

    public String getAddress() {
        return address;
    }

    public String getAddress_en() {
        return address_en;
    }

    public String getAudios_path() {
        return audios_path;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public int getId() {
        return id;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIntroduction_en() {
        return introduction_en;
    }

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getOpen_time_en() {
        return open_time_en;
    }

    public String getTickets() {
        return tickets;
    }

    public String getTickets_en() {
        return tickets_en;
    }
}
