/*
 * A single callback that receives the picked stock's code as a string.
 */
package com.telrobex.stock_dzh.dzhweb;

/**
 * Told the code of a stock that a DZH web page picks.
 */
public interface StockClickListener {

    void onStockClick(String code);
}
