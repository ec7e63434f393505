/*
 * Holds a response with a result code and a message, where data is the article list itself rather
 * than a nested wrapper object.
 */
package com.brarilin.tourism.business.main.bean;

import com.brarilin.tourism.business.discovery.data.model.ArticleBean;

import java.util.ArrayList;

/**
 * 首页文章列表。
 */
public class MainFgArticleListResultBean {
    public int result;
    public String msg;
    public ArrayList<ArticleBean> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<ArticleBean> getData() {
        return data;
    }
}
