/*
 * Holds a code and a market string and joins them as code, dot and market; the reported type is
 * always "0".
 */
package com.telrobex.stock.repository.yourui;

import java.io.Serializable;

public class YRSymbol implements Serializable {

    private String code;
    private String exchangeCode;

    public YRSymbol(String name, String code, String market, int type) {
        this.exchangeCode = market;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getExchangeCode() {
        // Code "123" with market "XY" gives "123.XY".
        return getCode() + "." + getMarket();
    }

    public String getMarket() {
        return exchangeCode;
    }

    public String getType() {
        return "0";
    }
}
