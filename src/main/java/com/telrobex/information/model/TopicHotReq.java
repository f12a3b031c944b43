/*
 * Request for a page of hot topics; only the topic code can be read back, while page number and
 * size are fixed in the constructor.
 */
package com.telrobex.information.model;

import java.io.Serializable;

/**
 * 热门专题的分页查询。
 */
public class TopicHotReq implements Serializable {
    private int pageNo;
    private int pageSize;
    private String topicCode;

    public TopicHotReq(int pageNo, int pageSize, String topicCode) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.topicCode = topicCode;
    }

    public String getTopicCode() {
        return topicCode;
    }
}
