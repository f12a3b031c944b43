/*
 * Serializable request body pairing a stock code with a day count; the constructor stores its size
 * argument as days.
 */
package com.telrobex.stock.repository.yourui;

import java.io.Serializable;

public class StockCodeReq implements Serializable {

    public String stockCode;
    public int days;

    public StockCodeReq(String code, int size) {
        stockCode = code;
        days = size;
    }

}
