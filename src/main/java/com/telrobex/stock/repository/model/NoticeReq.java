/*
 * Paged query for one stock's past announcements, keyed by unique code, with the page number and
 * page size fixed in the constructor.
 */
package com.telrobex.stock.repository.model;

import java.io.Serializable;

/**
 * 描述：查询某只股票的历史公告
 */
public class NoticeReq implements Serializable {

    public NoticeReq(String uniqueCode, int pageNo, int pageSize) {
        this.uniqueCode = uniqueCode;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String uniqueCode;

    public int pageNo;

    public int pageSize;

}
