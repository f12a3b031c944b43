/*
 * Index quote built directly from a Symbol through fill.
 */
package com.telrobex.stock.model;

/**
 * 指数
 */
public class Index extends IndexQuote {

    public Index(Symbol symbol) {
        fill(symbol);
    }
}
