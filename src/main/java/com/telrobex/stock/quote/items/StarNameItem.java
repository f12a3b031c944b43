/*
 * Shows the name and code of a QuotingSymbol in a list row built on the com.telrobex.recycler item
 * and holder types. Tapping the row opens that symbol's quote screen through
 * QuoteUtils.navigateToQuote.
 */
package com.telrobex.stock.quote.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StarNameItem extends RecyclerItem<QuotingSymbol> {

    public StarNameItem(QuotingSymbol data) {
        super(data);
    }

    @Override
    protected RecyclerHolder buildViewHolder(View itemView) {
        return new StarNameHolder(itemView);
    }

    @Override
    public int getLayout() {
        return QuoteResources.LayoutRes2.stock_quote_star_item_name;
    }

    private static class StarNameHolder extends RecyclerHolder<StarNameItem> {
        private TextView nameText;
        private TextView codeText;

        public StarNameHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(QuoteResources.Id.text_name);
            codeText = itemView.findViewById(QuoteResources.Id.text_code);
        }

        @Override
        public void bindData(int position, StarNameItem item) {
            // Unlike StarContentHolder, this holder calls the base bind first, so the base bind
            // runs even when the item has no data.
            super.bindData(position, item);
            QuotingSymbol stock = item.getData();
            // With no data the method returns early, and the name, code and old click listener
            // stay as a previous bind left them.
            if (stock == null) {
                return;
            }
            nameText.setText(stock.getName());
            codeText.setText(stock.getCode());
            // The listener is re-set each bind and captures the current stock, so a reused row
            // navigates to the symbol it displays.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    QuoteUtils.navigateToQuote(v.getContext(), stock.getSymbol());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
