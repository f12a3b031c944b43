/*
 * Supplies a static footer row with a fixed view type and layout and no bound content. Either
 * constructor works: one passes no data and the other passes any object to the base item.
 */
package com.telrobex.stock.quote.items;

import android.view.View;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.quote.QuoteResources;

public class FooterItem extends RecyclerItem {
    @Override
    public int getViewType() {
        return 11111;
    }

    @Override
    public int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_optional_item_footer;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new FooterHolder(itemView);
    }

    public FooterItem() {
        super(null);
    }

    public FooterItem(Object data) {
        super(data);
    }

    private static class FooterHolder extends RecyclerHolder<FooterItem> {
        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Binding does nothing because the layout has nothing that depends on data.
         */
        @Override
        public void bind(int position, FooterItem item) {
        }
    }
}
