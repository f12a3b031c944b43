/*
 * Serializable wrapper for Industry entries; the field starts null, and only create() supplies an
 * empty mutable list.
 */
package com.telrobex.stock.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndustryRanks implements Serializable {

    public List<Industry> list;

    public static IndustryRanks create() {
        IndustryRanks ranks = new IndustryRanks();
        ranks.list = new ArrayList<>();
        return ranks;
    }
}
