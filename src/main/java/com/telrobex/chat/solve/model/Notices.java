/*
 * Wraps a list of timestamped notice items. getNewest returns the first item's text only while
 * that item is under thirty minutes old, and null otherwise.
 */
package com.telrobex.chat.solve.model;

import java.io.Serializable;
import java.util.List;

public class Notices implements Serializable {

    public static class Item implements Serializable {
        public long ptimeStamp;
        public String content;

        // ptimeStamp is in seconds; an item counts as new for 30 minutes
        public boolean isNew() {
            // Example: a stamp 1,200 s old gives 1,200,000 ms, below 1,800,000, so the item is
            // new.
            return System.currentTimeMillis() - ptimeStamp * 1000 < 30 * 60 * 1000;
        }
    }

    public List<Item> list;

    public String getNewest() {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Only the first item is tested, so a stale first item yields null even if a later one is
        // new.
        Item first = list.get(0);
        if (!first.isNew()) {
            return null;
        }
        return first.content;
    }
}
