/*
 * Sector describes a sector by id, code and name, with its change stored as the fraction vary and
 * its leading stock as the Quote top. Its getters return empty strings when top is null.
 */
package com.telrobex.stock.model;

import com.telrobex.stock.quote.QuoteUtils;

import java.io.Serializable;

public class Sector implements Serializable {

    public String id;
    public String code;
    public String name;

    public String uniqueCode;

    /**
     * 板块涨跌
     */
    public float vary;

    /**
     * 板块上涨龙头
     */
    public Quote top;

    public String getName() {
        return name;
    }

    public String getTopName() {
        return top != null ? top.getName() : "";
    }

    /**
     * 涨幅龙头股的涨跌值及涨跌幅
     */
    public String getTopVary() {
        // Joins the leader's change value and change percent with a single space, e.g. "0.52
        // 3.10%" in shape.
        return top != null ? String.format("%s %s", top.getVaryValue(), top.getVaryPercent()) : "";
    }

    /**
     * 板块涨跌幅
     */
    public String getVaryPercent() {
        // vary is a fraction; multiplying by 100 turns 0.031 into 3.1 before formatting.
        return QuoteUtils.formatPercent(vary * 100);
    }

    @Override
    public String toString() {
        return "Sector{" +
                "id='" + id + '\'' +
                ", uniqueCode='" + uniqueCode + '\'' +
                ", name='" + name + '\'' +
                ", vary=" + vary +
                ", top=" + top +
                '}';
    }
}
