/*
 * A serializable article with id, title and two timestamps; the timestamps are boxed Longs, so an
 * absent value reads as null rather than zero.
 */
package com.telrobex.information.model;

import java.io.Serializable;

/**
 * 专题下的一篇文章。
 */
public class ArticleBean implements Serializable {
    private String infoId;
    private String title;
    private Long publishTime;
    private Long updateTime;

    public String getInfoId() {
        return infoId;
    }

    public String getTitle() {
        return title;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }
}
