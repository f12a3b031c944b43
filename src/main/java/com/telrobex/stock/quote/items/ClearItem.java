/*
 * Shows a list row with a clear button and hands each tap on that button to the ClearCallback
 * given at construction. The item carries no data and has a fixed view type. Its only behaviour is
 * wiring the button to the callback each time the holder is bound.
 */
package com.telrobex.stock.quote.items;

import android.view.View;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClearItem extends RecyclerItem {
    /**
     * Set once by the constructor and read by the holder's click listener at tap time. It is the
     * only state this item holds.
     */
    private ClearCallback callback;

    public ClearItem(ClearCallback callback) {
        // No payload is passed; the row's behaviour comes only from the callback.
        super(null);
        this.callback = callback;
    }

    @Override
    public int getViewType() {
        // This fixed view type differs from the 0 and 11111 used by the search-stock and footer
        // rows.
        return 1201;
    }

    @Override
    public int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_search_item_clear;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new ClearHolder(itemView);
    }

    private static class ClearHolder extends RecyclerHolder<ClearItem> {
        private View clearButton;

        public ClearHolder(@NonNull View itemView) {
            super(itemView);
            clearButton = itemView.findViewById(QuoteResources.Id.btn_clear);
        }

        @Override
        public void bind(int position, final ClearItem item) {
            // The listener is replaced on every bind, so a recycled holder calls the callback of
            // the item it currently shows.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    item.callback.onClear();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public interface ClearCallback {
        void onClear();
    }
}
