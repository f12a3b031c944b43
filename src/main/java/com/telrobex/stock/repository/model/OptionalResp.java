/*
 * Watchlist response entry that carries security fields, pin, sort, removal and id, and converts
 * into a plain Symbol.
 */
package com.telrobex.stock.repository.model;

import com.telrobex.stock.model.Symbol;

import java.io.Serializable;

/**
 * 描述：自选股返回
 */
public class OptionalResp extends Symbol implements Serializable {
    public String securityCode;
    public String securityName;
    public boolean ifTop;
    public boolean removed;
    public int sort;
    public String id;

    public OptionalResp() {
    }

    /**
     * Returns null for removed entries. Otherwise it builds a Symbol from uniqueCode, market and
     * type plus the security name and code, leaving out pin, sort and id.
     */
    public Symbol toSymbol() {
        if (!removed) {
            Symbol symbol = new Symbol();
            symbol.uniqueCode = this.uniqueCode;
            symbol.name = this.securityName;
            symbol.code = this.securityCode;
            symbol.market = this.market;
            symbol.type = this.type;
            return symbol;
        }
        return null;
    }
}
