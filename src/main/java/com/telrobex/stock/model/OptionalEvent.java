/*
 * Immutable result of a watchlist toggle: all three fields are final and set once. item is typed
 * Object so that the row of any list can travel in it, and receivers cast it back.
 */
package com.telrobex.stock.model;

/**
 * The answer to a watchlist toggle of one list row: the row, whether the stock is now in the
 * watchlist, and whether the row is in the pool's top group.
 */
public class OptionalEvent {

    public final Object item;
    public final boolean isOptional;
    public final boolean isTopStock;

    public OptionalEvent(Object item, boolean isOptional, boolean isTopStock) {
        this.item = item;
        this.isOptional = isOptional;
        this.isTopStock = isTopStock;
    }
}
