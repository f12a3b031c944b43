/*
 * Serializable response carrying a message and the flag that isOptional returns.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * 自选
 */
public class OptionalResult implements Serializable {

    public String message;
    public boolean is;//是否自选成功

    public boolean isOptional() {
        return is;
    }
}
