/*
 * Serializable request body holding a single product code, stored exactly as passed to the
 * constructor.
 */
package com.telrobex.stock.repository.yourui;

import java.io.Serializable;

public class ProdCodeReq implements Serializable {

    public String prodCode;

    public ProdCodeReq(String code) {
        this.prodCode = code;
    }
}
