/*
 * Holds paging metadata whose last_page gives the number of the final page.
 */
package com.brarilin.tourism.common.bean;

/**
 * 分页信息：最后一页的页码。
 */
public class MetaBean {
    public int last_page;

    public int getLast_page() {
        return last_page;
    }
}
