/*
 * Add-to-watchlist request built from a Symbol, repeating its code and name in the security fields
 * and carrying a sort index.
 */
package com.telrobex.stock.repository.model;

import com.telrobex.stock.model.Symbol;

import java.io.Serializable;

/**
 * 描述：自选股添加
 */
public class OptionalAddReq extends Symbol implements Serializable {

    public String securityName;
    public String securityCode;

    // 序号
    public int sort;

    public OptionalAddReq(Symbol symbol) {
        fill(symbol);

        // The copies are taken after fill, so they hold whatever code and name fill left.
        this.securityCode = this.code;
        this.securityName = this.name;
    }
}
