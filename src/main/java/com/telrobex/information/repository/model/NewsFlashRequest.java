/*
 * Flash-news request whose page number and sequence id are boxed, so either can be left null;
 * createAt travels as text.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;

/**
 * 按 seqId 和时间翻页的快讯查询。
 */
public class NewsFlashRequest implements Serializable {
    private Integer pageNo;
    private Long seqId;
    private String createAt;

    public NewsFlashRequest(Integer pageNo, Long seqId, String createAt) {
        this.pageNo = pageNo;
        this.seqId = seqId;
        this.createAt = createAt;
    }
}
