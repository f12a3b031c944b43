/*
 * Industry sector built from any Sector by copying its fields, with accessors for the top member's
 * name and vary percent that fall back to empty strings.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * 行业板块
 */
public class Industry extends Sector implements Serializable {

    /**
     * 板块转行业
     */
    public static Industry from(Sector sector) {
        Industry industry = new Industry();
        // A null sector yields a blank Industry, never null; top is copied by reference, so both
        // objects share it.
        if (sector != null) {
            industry.id = sector.id;
            industry.uniqueCode = sector.uniqueCode;
            industry.name = sector.name;
            industry.code = sector.code;
            industry.vary = sector.vary;
            industry.top = sector.top;
        }
        return industry;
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
