/*
 * Request body for one page of a stock's articles, holding page number, page size and stock code,
 * all set only in the constructor.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;

/**
 * 按股票代码分页查询资讯。
 */
public class StockNewsRequest implements Serializable {
    private int pageNo;
    private int pageSize;
    private String stockCode;

    public StockNewsRequest(int pageNo, int pageSize, String stockCode) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.stockCode = stockCode;
    }
}
