/*
 * Serializable wrapper for Concept entries; the field initializer and create() both supply an
 * empty, mutable list.
 */
package com.telrobex.stock.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConceptRanks implements Serializable {

    public List<Concept> list = new ArrayList<>();

    public static ConceptRanks create() {
        ConceptRanks ranks = new ConceptRanks();
        ranks.list = new ArrayList<>();
        return ranks;
    }
}
