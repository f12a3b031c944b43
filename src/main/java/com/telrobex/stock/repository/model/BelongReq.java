/*
 * Request body naming the stock whose attribution is queried, filled from a Symbol's code and
 * market.
 */
package com.telrobex.stock.repository.model;

import com.telrobex.stock.model.Symbol;

import java.io.Serializable;

/**
 * 描述：归属
 */
public class BelongReq implements Serializable {

    public BelongReq() {
    }

    public String symbol;
    public String market;


    public static BelongReq create(Symbol symbol) {
        BelongReq req = new BelongReq();
        // A null symbol yields a request with both fields null.
        if (symbol != null) {
            req.symbol = symbol.code;
            req.market = symbol.market;
        }
        return req;
    }
}
