package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * A stock the condition screener found.
 */
public class StockDetailItem implements Serializable {
}
