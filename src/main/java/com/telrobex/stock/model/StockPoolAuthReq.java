/*
 * Stores the caller's list itself, not a copy, so later changes to that list show in the request.
 */
package com.telrobex.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * Asks which of the given stock pool groups the user may open.
 */
public class StockPoolAuthReq implements Serializable {

    public List<String> spGroupCodeList;

    public StockPoolAuthReq(List<String> spGroupCodeList) {
        this.spGroupCodeList = spGroupCodeList;
    }
}
