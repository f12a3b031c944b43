/*
 * Declaration order fixes the ordinals: GROWTH is 0, VALUE 1 and ETF 2.
 */
package com.telrobex.stock.model;

/**
 * The groups of the core pools page: growth stocks, value stocks and ETFs.
 */
public enum StockCategory {
    GROWTH,
    VALUE,
    ETF
}
