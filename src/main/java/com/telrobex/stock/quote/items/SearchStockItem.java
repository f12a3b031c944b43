/*
 * Shows one search-result row for a QuotingSymbol: its name and code, plus a button that reflects
 * whether the symbol is already optional. Taps on the button and on the whole row go through a
 * SearchCallback set after construction. When no callback is set, those taps do nothing beyond the
 * tracking calls. The holder reads the item's data and callback fresh on each bind and at each
 * tap.
 */
package com.telrobex.stock.quote.items;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchStockItem extends RecyclerItem<QuotingSymbol> {
    /**
     * May stay null. It is read at click time, so a callback set after binding still takes effect.
     */
    private SearchCallback callback;

    public SearchStockItem(QuotingSymbol data) {
        super(data);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_search_item_stock;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new SearchStockHolder(itemView);
    }

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    private static class SearchStockHolder extends RecyclerHolder<SearchStockItem> {
        private TextView nameText;
        private ImageButton optionalButton;

        public SearchStockHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(QuoteResources.Id.text_name);
            optionalButton = itemView.findViewById(QuoteResources.Id.btn_optional);
        }

        @Override
        public void bind(int position, final SearchStockItem item) {
            // QuotingSymbol is assignable to Symbol, and only the name, code and isOptional fields
            // are read here.
            Symbol symbol = item.getData();
            // With no payload the method returns early, so the views keep whatever a previous bind
            // put in them.
            if (symbol == null) {
                return;
            }
            // Joins name and code with two spaces; for example, name "Alpha" and code "600001"
            // become "Alpha  600001".
            nameText.setText(String.format("%s  %s", symbol.name, symbol.code));
            // For an optional symbol the button is disabled and shown selected. A disabled button
            // gets no clicks, so onToggleOptional fires only for symbols that are not yet
            // optional.
            optionalButton.setEnabled(!symbol.isOptional);
            optionalButton.setSelected(symbol.isOptional);
            optionalButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The tracking calls still run on this early return, so each enter call is
                    // paired with an exit call.
                    if (item.callback == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    item.callback.onToggleOptional(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // A tap on the whole row goes to onItemClick, separately from the button's own
            // listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (item.callback == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    item.callback.onItemClick(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public interface SearchCallback {
        void onToggleOptional(SearchStockItem item);

        void onItemClick(SearchStockItem item);
    }
}
