/*
 * Keeps the given list itself rather than a copy, so later changes to that list show in the
 * request.
 */
package com.telrobex.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * Asks the screener for the stocks that meet all the given conditions.
 */
public class ConditionStockReq implements Serializable {

    public List<Filters> filters;

    public ConditionStockReq(List<Filters> filters) {
        this.filters = filters;
    }
}
