/*
 * Holds a row list together with a DiffUtil result, so one object carries both to the code that
 * applies the update.
 */
package com.telrobex.stock.quote.optional;

import androidx.recyclerview.widget.DiffUtil;

import com.telrobex.recycler.RecyclerItem;

import java.io.Serializable;
import java.util.List;

public class OptionalsUpdating implements Serializable {
    public List<RecyclerItem> list;
    public DiffUtil.DiffResult diffResult;
}
