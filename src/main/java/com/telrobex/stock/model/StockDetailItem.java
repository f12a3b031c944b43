/*
 * There is only the default constructor, so every field starts null; ifSelf is boxed and may stay
 * null.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * A stock the condition screener found.
 */
public class StockDetailItem implements Serializable {

    public String uniqueCode;
    public String name;
    public String symbol;
    public String market;
    public String industryName;
    public Boolean ifSelf;
}
