/*
 * A RecyclerView layout manager with no layout logic of its own; generateDefaultLayoutParams
 * returns null.
 */
package com.telrobex.langya.common.widget;

import androidx.recyclerview.widget.RecyclerView;

public class StickyLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return null;
    }
}
