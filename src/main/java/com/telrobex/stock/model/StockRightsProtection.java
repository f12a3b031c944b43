package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * A stock's event (rights-protection) note, as the quote page loads it for a stock code.
 */
public class StockRightsProtection implements Serializable {
}
