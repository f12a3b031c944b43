/*
 * Both values are set only through the constructor, date first and then the group code; two String
 * parameters are easy to swap.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * Asks for a stock pool: its group code, and the pool date (null for the newest).
 */
public class StockPoolReq implements Serializable {

    public String date;
    public String spGroupCode;

    public StockPoolReq(String date, String spGroupCode) {
        this.date = date;
        this.spGroupCode = spGroupCode;
    }
}
