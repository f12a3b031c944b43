/*
 * Each entry of stockDetailList is a LongTouStock, which LongTouUI turns into a list row.
 */
package com.telrobex.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * One sub-pool of a stock pool: its code and its stocks.
 */
public class SubPoolData implements Serializable {

    public String pcode;
    public List<LongTouStock> stockDetailList;
}
