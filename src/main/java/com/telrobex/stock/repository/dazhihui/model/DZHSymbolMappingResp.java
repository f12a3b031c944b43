/*
 * Response holding a total count and one page of DZHSymbolMapping records.
 */
package com.telrobex.stock.repository.dazhihui.model;

import java.io.Serializable;
import java.util.List;

public class DZHSymbolMappingResp implements Serializable {

    /** 总数 */
    public int total;

    /** 数据 */
    public List<DZHSymbolMapping> data;

}
