/*
 * Serializable record of a stock's name, status, type, segment and market fields alongside
 * yr-prefixed market, code and exchange fields.
 */
package com.telrobex.stock.repository.yourui.model;

import java.io.Serializable;

public class SymbolMapping implements Serializable {

    public String name;
    public String stock;
    public String status;
    public String type;
    public String abbreviation;
    public String marketSegment;
    public String stockMarket;
    public String yrMarket;
    public String yrCode;
    public String exchange;
    public String yrExchange;

    @Override
    public String toString() {
        // Prints only some fields: abbreviation appears, but yrCode, exchange and yrExchange are
        // left out, and type is printed without quotes.
        return "SymbolMapping{ " +
                " name='" + name + '\'' +
                ", stock='" + stock + '\'' +
                ", status='" + status + '\'' +
                ", abbreviation='" + abbreviation + '\'' +
                ", marketSegment='" + marketSegment + '\'' +
                ", stockMarket='" + stockMarket + '\'' +
                ", yrMarket='" + yrMarket + '\'' +
                ", type=" + type +
                '}';
    }
}
