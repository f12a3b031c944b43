package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * One chosen screener condition.
 */
public class Filters implements Serializable {
}
