/*
 * The whole screener setup as nested lists: each Dimension holds its Option list, and a chosen
 * pair of their codes becomes a Filters.
 */
package com.telrobex.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * The screener's dimensions and their choices, as the filter config query returns them.
 */
public class StockFilterConfig implements Serializable {

    public List<Dimension> dimensionList;

    /**
     * One group of conditions: required when one of them must be chosen, singleSelect when at
     * most one may be.
     */
    public static class Dimension implements Serializable {
        public String dimensionCode;
        public String dimensionName;
        public String description;
        public String icon;
        /**
         * Boxed flags that are null when unset, so compare them with Boolean.TRUE rather than
         * unboxing, since unboxing null throws.
         */
        public Boolean required;
        public Boolean singleSelect;
        public List<Option> optionList;
    }

    public static class Option implements Serializable {
        public String optionCode;
        public String optionName;
    }
}
