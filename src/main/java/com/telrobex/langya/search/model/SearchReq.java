/*
 * Request body for the integrated search POST: keyword, page number and size, plus the type codes
 * to include, all set once by the constructor.
 */
package com.telrobex.langya.search.model;

import java.io.Serializable;

public class SearchReq implements Serializable {
    public String keyword;// 关键字，搜索代码或者名字 必填
    public int pageNo;// 页码 必填
    public int pageSize;// 每页记录数 必填
    public int[] typeList;//{0:A股,1:港股,2:行业板块,3:概念板块}

    public SearchReq(String keyword, int pageNo, int pageSize, int[] typeList) {
        this.keyword = keyword;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.typeList = typeList;
    }
}
