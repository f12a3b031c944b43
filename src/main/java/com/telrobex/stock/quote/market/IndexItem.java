/*
 * Wraps an Index as a horizontally spaced card in a recycler list. The holder sets its margins by
 * position, shows the name, price and vary text, and opens the quote screen on tap. In the
 * constructor the price view gets adjust enabled and a StateBackground built on the card layout
 * with rise, fall and none drawables.
 */
package com.telrobex.stock.quote.market;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.model.Index;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.quote.widgets.StateBackground;
import com.telrobex.stock.widget.StockTextView;

public class IndexItem extends RecyclerItem<Index> {
    public IndexItem(Index data) {
        super(data);
    }

    @Override
    protected RecyclerHolder buildViewHolder(@NonNull View itemView) {
        return new IndexHolder(itemView);
    }

    @Override
    public int getLayout() {
        return R.layout.stock_quote_market_item_index;
    }

    private static class IndexHolder extends RecyclerHolder<IndexItem> {
        private View layoutView;
        private TextView nameView;
        private StockTextView priceView;
        private StockTextView varyView;

        /**
         * Starts at 5 but is replaced in the constructor by the space_small dimension in pixels.
         */
        private int spacing = 5;

        public IndexHolder(@NonNull View itemView) {
            super(itemView);
            layoutView = itemView.findViewById(R.id.layout_index);
            nameView = itemView.findViewById(R.id.text_name);
            varyView = itemView.findViewById(R.id.text_vary);
            priceView = itemView.findViewById(R.id.text_price);
            priceView.setAdjust(true);
            priceView.setCallback(new StateBackground(layoutView,
                    R.drawable.stock_quote_card_index_rise,
                    R.drawable.stock_quote_card_index_fall,
                    R.drawable.stock_quote_card_index_none));
            spacing = getResources().getDimensionPixelSize(R.dimen.space_small);
        }

        @Override
        public void bindData(final int position, final IndexItem item) {
            // The first card gets 2×spacing on the left and the others 0. The last card gets
            // 2×spacing on the right and the others spacing. With spacing 8px, three cards get
            // left/right 16/8, 0/8 and 0/16, so neighbours sit one spacing apart and the row's
            // ends get two.
            final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.leftMargin = (position == 0 ? 2 * spacing : 0);
                layoutParams.rightMargin = (item.isLast() ? 2 * spacing : spacing);
                itemView.setLayoutParams(layoutParams);
            }
            final Index index = item.getData();
            // The listener is set before the name check, so a card with an empty name still logs
            // the page-location event and opens the quote for its symbol.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsTracker.trackPageLocation("行情首页",index.name);
                    QuoteUtils.navigateToQuote(getContext(), index.getSymbol());
                }
            });
            // An empty name skips every text update, leaving the previous name, price and vary
            // text in place.
            if (TextUtils.isEmpty(index.name)) {
                return;
            }
            nameView.setText(index.name);
            priceView.setText(index.getPrice());
            // Vary value and vary percent are joined by two spaces on one line.
            varyView.setText(String.format("%s  %s", index.getVaryValue(), index.getVaryPercent()));
        }
    }
}
