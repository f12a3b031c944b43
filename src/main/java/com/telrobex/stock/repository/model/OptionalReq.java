/*
 * Watchlist entry used in add, remove and sort requests. It is built from a Symbol whose name and
 * code are copied into the security fields, plus a sort index and a pin flag.
 */
package com.telrobex.stock.repository.model;

import com.telrobex.stock.model.Symbol;

import java.io.Serializable;

/**
 * 描述：自选股-添加删除
 */
public class OptionalReq extends Symbol implements Serializable {

    public String securityName;
    public String securityCode;
    // 序号
    public int sort;
    // 是否置顶
    public boolean ifTop;

    public OptionalReq() {
    }


    /**
     * A null symbol gives an entry with nothing filled in.
     */
    public static OptionalReq from(Symbol symbol) {
        OptionalReq req = new OptionalReq();
        if (symbol != null) {
            req.fill(symbol);
            req.securityName = symbol.getName();
            req.securityCode = symbol.getCode();
        }

        return req;
    }

    /**
     * The sort index is set even when the symbol is null.
     */
    public static OptionalReq from(Symbol symbol, int sort) {
        OptionalReq req = from(symbol);
        req.sort = sort;

        return req;
    }
}
