/*
 * Holds the rows a subclass loads and hands back a sorted copy ordered by one quote column, with
 * quoteOf supplying the quote of each row. changeOrder records the column code and the direction
 * and tells the caller whether getSortedItems must be called again. The stored list itself is
 * never reordered.
 */
package com.telrobex.stock.quote;

import com.telrobex.stock.model.Quote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps a list of rows in their loaded order and gives them sorted by one quote column. The column
 * codes are the rank sort codes (MarketConstants): 0 keeps the loaded order, 4 price, 5 volume,
 * 15 change percent, 16 change, 17 amplitude, 19 turnover value, 25 turnover rate, 26 five-minute
 * change. Rows without a quote go last either way.
 */
public abstract class QuoteSorter<T> {

    /**
     * Held by reference exactly as passed to setItems. Until then it is empty, so a fresh sorter
     * returns an empty sorted list.
     */
    private List<T> items = Collections.emptyList();
    /**
     * Starts at 0 with desc false, so changeOrder(0, false) on a new sorter returns false.
     */
    private int order;
    private boolean desc;

    protected abstract Quote quoteOf(T item);

    /**
     * True when the column or the direction changed, so the caller has to sort again.
     */
    public boolean changeOrder(int order, boolean desc) {
        if (this.order == order && this.desc == desc) return false;
        this.order = order;
        this.desc = desc;
        return true;
    }

    public void setItems(List<T> items) {
        this.items = items != null ? items : Collections.<T>emptyList();
    }

    /**
     * The rows in their loaded order.
     */
    public List<T> getItems() {
        return items;
    }

    public List<T> getSortedItems() {
        List<T> sorted = new ArrayList<>(items);
        if (order == 0) return sorted;
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                Quote qa = quoteOf(a);
                Quote qb = quoteOf(b);
                // This check runs before the direction is applied, so rows without a quote stay
                // last in both directions.
                if (qa == null || qb == null) return qa == qb ? 0 : (qa == null ? 1 : -1);
                // Collections.sort is stable, so rows with equal values keep their loaded order.
                int c = Float.compare(valueOf(qa), valueOf(qb));
                return desc ? -c : c;
            }
        });
        return sorted;
    }

    private float valueOf(Quote quote) {
        switch (order) {
            case 4: return quote.price;
            case 5: return quote.tradeVolume;
            case 16: return quote.varyValue;
            case 17: return quote.amplitudePercent;
            case 19: return quote.tradeValue;
            case 25: return quote.turnoverPercent;
            case 26: return quote.varyM5Percent;
            // Code 15 and any code not listed above sort by change percent.
            default: return quote.varyPercent;
        }
    }
}
