/*
 * Request body for one page of a column set's articles; the constructor takes the set code first,
 * then page number and page size.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;

/**
 * 按栏目集分页查询资讯。
 */
public class ColumnSetInfosReq implements Serializable {
    private String columnSetCode;
    private int pageNo;
    private int pageSize;

    public ColumnSetInfosReq(String columnSetCode, int pageNo, int pageSize) {
        this.columnSetCode = columnSetCode;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
