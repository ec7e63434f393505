package com.brarilin.tourism.common.widget.banner2.bean;

/**
 * One banner of the server's list: its picture, title and link.
 */
public class BannerBean {
    private String img_path;
    private String title;
    private String link;

    public String getImg_path() {
        return img_path;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
