/*
 * Request object carrying a keyword, paging values and type codes, built through create and
 * printed with its type array expanded.
 */
package com.telrobex.stock.repository.dazhihui.model;

import java.io.Serializable;
import java.util.Arrays;

public class DZHSymbolMappingReq implements Serializable {

    /**
     * 关键字
     */
    public String keyword;

    /**
     * 类型代码
     */
    public int type;

    /**
     * 多个类型代码
     */
    public int[] typeList;

    /**
     * 分页码
     */
    public int pageNo;

    /**
     * 每页数据量
     */
    public int pageSize;

    /**
     * typeList takes the varargs as given, so a call with no codes gives an empty array, not null.
     * The single type field is never set here and stays 0, and the paging values are stored
     * without a range check.
     */
    public static DZHSymbolMappingReq create(int pageNo, int pageSize,
                                             String keyword, int... typeList) {
        DZHSymbolMappingReq req = new DZHSymbolMappingReq();
        req.keyword = keyword;
        req.pageNo = pageNo;
        req.pageSize = pageSize;
        req.typeList = typeList;
        return req;
    }

    @Override
    public String toString() {
        return "DZHSymbolMappingReq{" +
                "keyword='" + keyword + '\'' +
                ", type=" + type +
                ", typeList=" + Arrays.toString(typeList) +
                ", pageNo=" + pageNo +
                ", pageSize=" + pageSize +
                '}';
    }
}
