/*
 * Paging request for articles in a column; the three-argument constructor sets every field.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;

/**
 * desc: 资讯请求列表
 */
public class InformationRequest implements Serializable {

    private String columnCode;//所属栏目对应Id
    private int pageNo;//第几页页码
    private int pageSize;//每页多少条数据

    public InformationRequest(String columnCode, int pageNo, int pageSize) {
        this.columnCode = columnCode;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
    /**
     * Leaves columnCode null, so only the page number and page size are set.
     */
    public InformationRequest(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

}
