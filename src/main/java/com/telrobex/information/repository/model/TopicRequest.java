/*
 * Immutable paging request for topics; the repository's queryTopics builds one from a topic code,
 * page number and page size and posts it as the body.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;

public class TopicRequest implements Serializable {

    private int pageNo;//第几页页码
    private int pageSize;//每页多少条数据
    private String topicCode;

    public TopicRequest(String topicCode, int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.topicCode = topicCode;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTopicCode() {
        return topicCode;
    }
}
