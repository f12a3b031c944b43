package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * The screener's dimensions and their choices, as the filter config query returns them.
 */
public class StockFilterConfig implements Serializable {
}
