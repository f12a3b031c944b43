/*
 * List row for one stock quote showing its name and change percentage; tapping it opens the quote
 * screen for that symbol. The item holds the symbol and an index, and StockHolder fills the name
 * label through formatName.
 */
package com.telrobex.information.find.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.information.ResourceIds;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.widget.StockTextView;

public class StockItem2 extends RecyclerItem<QuotingSymbol> {

    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int index = 0;

    public StockItem2(QuotingSymbol symbol, int index) {
        super(symbol);
        this.index = index;
    }

    public StockItem2(QuotingSymbol symbol) {
        super(symbol);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutRes2.information_stocks_item;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new StockHolder(view);
    }

    class StockHolder extends RecyclerHolder<StockItem2> {

        StockTextView percentText;
        TextView nameText;

        public StockHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(ResourceIds.IdRes.tv_information_optional_stocks_name);
            percentText = itemView.findViewById(ResourceIds.IdRes.tv_information_stocks_percent_vary);
            percentText.setAdjust(true, true);
        }

        /**
         * Returns the symbol's name unchanged; bind uses it for the name label.
         */
        public String formatName(QuotingSymbol symbol) {
           return symbol.getName();
        }

        @Override
        public void bind(int position, StockItem2 item) {
            super.bind(position, item);
            // The symbol must not be null: its name, percentage and code are read without a check.
            final QuotingSymbol symbol = item.getData();
            nameText.setText(formatName(symbol));
            percentText.setText(symbol.getVaryPercent());
            // Reset on every bind so the tap opens the quote of the symbol now shown, not of an
            // earlier row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuoteUtils.navigateToQuote(view.getContext(), symbol.getSymbol());
                }
            });
        }

    }

}
