/*
 * Static helper exposing an apply entry point that takes an index selection listener and an
 * option.
 */
package com.telrobex.stock.quote.widgets;

public final class IndexOptionsUtils {

    public static void apply(IndexManagerView.SelectionListener callback, Option option) {
    }
}
