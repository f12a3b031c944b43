/*
 * Holds one stock's series of values with their max and min, the stock's symbol, a list of KQuotes
 * nodes and an optional flag.
 */
package com.telrobex.information.model;

import com.telrobex.stock.model.KQuotes;
import com.telrobex.stock.model.QuotingSymbol;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class MonthStockValue implements Serializable {
    public float[] value;
    public float maxValue;
    public float minValue;
    public QuotingSymbol stock;
    public List<KQuotes.Node> ks;
    public boolean optional;

    /**
     * Arrays.toString prints the array's contents rather than its reference; the optional flag is
     * left out of the text.
     */
    @Override
    public String toString() {
        return "MonthStockValue{" +
                "value=" + Arrays.toString(value) +
                ", maxValue=" + maxValue +
                ", minValue=" + minValue +
                ", stock=" + stock +
                ", ks=" + ks +
                '}';
    }
}
