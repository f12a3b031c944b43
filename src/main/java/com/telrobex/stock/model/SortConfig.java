/*
 * SortConfig pairs a sort type code with a direction flag; build sets both fields on a new
 * instance.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

public class SortConfig implements Serializable {

    public int type;
    public boolean descending;

    public static SortConfig build(int type, boolean descending) {
        SortConfig config = new SortConfig();
        config.type = type;
        config.descending = descending;
        return config;
    }
}
