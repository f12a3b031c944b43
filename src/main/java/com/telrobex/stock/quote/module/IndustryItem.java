/*
 * Renders one industry sector as a list row, using the same layout and view ids as the concept
 * row: name, code, change percent, leading stock and that stock's change. Tapping the row opens
 * the industry page, and tapping the click area opens the leading stock's quote.
 */
package com.telrobex.stock.quote.module;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.Router;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.Industry;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.QuoteResources;

public class IndustryItem extends RecyclerItem<Industry> {

    public IndustryItem(Industry data) {
        super(data);
    }

    @Override
    protected RecyclerHolder buildViewHolder(View view) {
        return new IndustryHolder(view);
    }

    @Override
    public int getLayout() {
        return QuoteResources.Layout.stock_quote_market_item_industry;
    }

    private static class IndustryHolder extends RecyclerHolder<IndustryItem> {

        /**
         * Looks up each child view once here, so each bind only sets text and listeners.
         */
        public IndustryHolder(@NonNull View root) {
            super(root);
            nameView = root.findViewById(QuoteResources.Id.text_name);
            codeView = root.findViewById(QuoteResources.Id.text_code);
            varyView = root.findViewById(QuoteResources.Id.text_vary);
            topView = root.findViewById(QuoteResources.Id.text_top);
            topVaryView = root.findViewById(QuoteResources.Id.text_top_vary);
            clickArea = root.findViewById(QuoteResources.Id.stockClickArea);
        }

        private final TextView nameView;

        public final TextView codeView;

        private final TextView varyView;

        private final TextView topView;

        private final TextView topVaryView;

        private final View clickArea;

        /**
         * A null Industry ends binding at once and leaves any values from the holder's previous
         * row in place. Otherwise each bind sets fresh listeners that capture this industry.
         */
        @Override
        public void bindData(int position, IndustryItem catalog) {
            Industry industry = catalog.getData();
            if (industry == null) return;
            nameView.setText(industry.getName());
            codeView.setText(industry.code);
            varyView.setText(industry.getVaryPercent());
            topView.setText(industry.getTopName());
            topVaryView.setText(industry.getTopVary());
            itemView.setOnClickListener(view -> onIndustryClick(industry, view));
            clickArea.setOnClickListener(view -> onTopClick(industry, view));
        }

        /**
         * Routes to the industry page and passes the unique code and the raw name field as extras
         * for that page.
         */
        private static void onIndustryClick(Industry industry, View view) {
            Router.newRequest("/stock/industry")
                    .putExtra("uniqueCode", industry.uniqueCode)
                    .putExtra("name", industry.name)
                    .navigate(view.getContext());
        }

        /**
         * Skipped when the industry has no leading stock, since there is then no symbol to open.
         */
        private static void onTopClick(Industry industry, View view) {
            Symbol symbol = industry.top;
            if (symbol != null) {
                QuoteUtils.navigateToQuote(view.getContext(), symbol.getSymbol());
            }
        }

    }
}
