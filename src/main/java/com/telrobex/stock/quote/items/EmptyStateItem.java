/*
 * Subclasses the platform's empty-state item and restyles its text when the holder is created. The
 * holder shows a fixed search-empty string in a set colour, bold face and label size. The string
 * given to the constructor still goes to the base class.
 */
package com.telrobex.stock.quote.items;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import com.telrobex.platform.common.widgets.recycler.extensions.states.StateItem;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.QuoteResources;

public class EmptyStateItem extends com.telrobex.platform.common.widgets.recycler.extensions.states.EmptyStateItem {
    public EmptyStateItem(String data) {
        super(data);
    }

    @Override
    public StateItem.StateHolder createHolder(View itemView) {
        StateItem.StateHolder holder = super.createHolder(itemView);
        // The text is set once at holder creation from a fixed resource, without reading this
        // item's data.
        holder.text.setText(QuoteResources.StringRes2.stock_search_empty);
        holder.text.setTextColor(ColorUtils.getColor(itemView.getContext(), QuoteResources.ChartIndexDrawableIds.stock_search_empty_text));
        holder.text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels; a scaled
        // unit such as sp would scale the size a second time.
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimensionPixelSize(QuoteResources.DimenRes.text_label));
        return holder;
    }
}
