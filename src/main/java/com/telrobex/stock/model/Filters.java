/*
 * Holds one chosen screener condition as two codes: the dimension, and the option picked within
 * it.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * One chosen screener condition.
 */
public class Filters implements Serializable {

    public String dimensionCode;
    public String optionCode;

    public Filters(String dimensionCode, String optionCode) {
        this.dimensionCode = dimensionCode;
        this.optionCode = optionCode;
    }
}
