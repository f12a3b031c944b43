/*
 * Request to reorder one group's watchlist, holding the group code and the entries in their new
 * order; the list is kept as passed.
 */
package com.telrobex.stock.repository.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：自选股排序
 */
public class OptionalSortReq implements Serializable {

    public String groupCode;
    public List<OptionalReq> stockList;

    public OptionalSortReq(String groupCode, List<OptionalReq> stockList) {
        this.groupCode = groupCode;
        this.stockList = stockList;
    }
}
