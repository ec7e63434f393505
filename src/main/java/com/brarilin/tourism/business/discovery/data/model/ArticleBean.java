/*
 * A serializable value for one home-page article or advert, so it can be put in a Bundle or Intent
 * whole. The constructor stores every argument as given, including null. The getters return the
 * same field references. create_time and read_num are kept as text, not parsed.
 */
package com.brarilin.tourism.business.discovery.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页文章或广告。广告的 tag 为 newBuy（首购，带支付地址 url）或 newUser。
 */
public class ArticleBean implements Serializable {
    public String id;
    public String title;
    public String tag;
    public ArrayList<String> imgs;
    public String introduction;
    public String author;
    public String create_time;
    public String read_num;
    public String url;
    public String content;

    /**
     * Arguments are taken in the same order as the fields are declared; the list is stored by
     * reference, not copied.
     */
    public ArticleBean(String id, String title, String tag, ArrayList<String> imgs, String introduction, String author,
                       String create_time, String read_num, String url, String content) {
        this.id = id;
        this.title = title;
        this.tag = tag;
        this.imgs = imgs;
        this.introduction = introduction;
        this.author = author;
        this.create_time = create_time;
        this.read_num = read_num;
        this.url = url;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public ArrayList<String> getImgs() {
        return imgs;
    }

    public String getUrl() {
        return url;
    }
}
