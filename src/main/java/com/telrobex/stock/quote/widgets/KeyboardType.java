/*
 * Lists the three keyboards a search input can switch between.
 */
package com.telrobex.stock.quote.widgets;

/**
 * The search keyboards: stock-code digits, letters, or the system's.
 */
public enum KeyboardType {
    NUMBER, ABC, SYSTEM
}
