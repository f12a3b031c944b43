/*
 * Request body for one page of a column's articles; unlike ArticleListReq, the constructor takes
 * the column code first, then page number and size.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;

/**
 * 按栏目分页查询资讯。
 */
public class ColumnInfosReq implements Serializable {
    private String columnCode;
    private int pageNo;
    private int pageSize;

    public ColumnInfosReq(String columnCode, int pageNo, int pageSize) {
        this.columnCode = columnCode;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
