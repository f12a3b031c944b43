/*
 * Concept sector built from any Sector by copying its fields, with accessors for the top member's
 * name and vary percent that fall back to empty strings.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * 概念板块
 */
public class Concept extends Sector implements Serializable {

    /**
     * 板块转概念
     */
    public static Concept from(Sector sector) {
        Concept concept = new Concept();
        // A null sector yields a blank Concept, never null; top is copied by reference, so both
        // objects share it.
        if (sector != null) {
            concept.id = sector.id;
            concept.uniqueCode = sector.uniqueCode;
            concept.name = sector.name;
            concept.code = sector.code;
            concept.vary = sector.vary;
            concept.top = sector.top;
        }
        return concept;
    }

    @Override
    public String getTopName() {
        return null != top ? top.getName() : "";
    }

    @Override
    public String getTopVary() {
        return null != top ? top.getVaryPercent() : "";
    }
}
