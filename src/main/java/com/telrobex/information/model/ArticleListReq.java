/*
 * Request body for one page of a column's articles; the fields are written only in the constructor
 * and exposed through no getter.
 */
package com.telrobex.information.model;

import java.io.Serializable;

/**
 * 按栏目分页查询文章。
 */
public class ArticleListReq implements Serializable {
    private int pageNo;
    private int pageSize;
    private String columnCode;

    public ArticleListReq(int pageNo, int pageSize, String columnCode) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.columnCode = columnCode;
    }
}
