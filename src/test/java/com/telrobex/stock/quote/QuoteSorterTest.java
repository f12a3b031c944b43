/*
 * Checks QuoteSorter's local sort on a list that mixes quotes with a null row. The choice of
 * column and direction orders the rows, and changeOrder returns whether anything changed. Rows
 * without a quote stay last in both directions, and column 0 restores the loaded order.
 */
package com.telrobex.stock.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrobex.stock.model.Quote;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The watchlist's and ranks' local sort: by the chosen column, either way, rows without a quote
 * last, and the loaded order back with column 0.
 */
public class QuoteSorterTest {

    private static Quote quote(float price, float varyPercent) {
        Quote quote = new Quote();
        quote.price = price;
        quote.varyPercent = varyPercent;
        return quote;
    }

    /**
     * quoteOf returns the item itself, so the items can be plain quotes.
     */
    private final QuoteSorter<Quote> sorter = new QuoteSorter<Quote>() {
        @Override
        protected Quote quoteOf(Quote item) {
            return item;
        }
    };

    @Test
    public void sortsByColumnWithRowsWithoutQuoteLast() {
        Quote a = quote(10f, 3f), b = quote(20f, -1f), c = quote(5f, 7f);
        // The null row stands for a row without a quote; it sits in second place in the loaded
        // order.
        List<Quote> loaded = Arrays.asList(a, null, b, c);
        sorter.setItems(loaded);

        // Column 4 compares price, and true sorts highest first: b (20), a (10), c (5), then the
        // null row. Repeating the same call changes nothing, so it returns false.
        assertTrue(sorter.changeOrder(4, true));
        assertEquals(Arrays.asList(b, a, c, null), sorter.getSortedItems());
        assertFalse(sorter.changeOrder(4, true));

        // Column 15 compares varyPercent; false sorts lowest first: b (-1), a (3), c (7).
        assertTrue(sorter.changeOrder(15, false));
        assertEquals(Arrays.asList(b, a, c, null), sorter.getSortedItems());
        sorter.changeOrder(15, true);
        // Reversing column 15 gives c (7), a (3), b (-1), with the null row still last.
        assertEquals(Arrays.asList(c, a, b, null), sorter.getSortedItems());

        sorter.changeOrder(0, false);
        // Column 0 returns the exact loaded order, with the null row back in second place.
        assertEquals(loaded, sorter.getSortedItems());
    }
}
