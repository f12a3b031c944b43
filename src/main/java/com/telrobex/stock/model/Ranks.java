/*
 * Ranks collects one page of ranked RecyclerItems together with the paging counters append, count
 * and total.
 */
package com.telrobex.stock.model;

import com.telrobex.recycler.RecyclerItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ranks implements Serializable {

    public int append;
    public int count;
    public int total;
    public final List<RecyclerItem> list;

    public Ranks() {
        this.list = new ArrayList<>();
    }

    public int getSize() {
        return isEmpty() ? 0 : list.size();
    }

    public boolean isAll() {
        // An append of 0 counts as complete. Otherwise the list is complete when total <= count,
        // e.g. total 50 with count 20 is not all.
        if (append == 0) return true;
        return total <= count;
    }

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
