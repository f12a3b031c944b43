/*
 * Renders the placeholder row shown when the optional list has no stocks. Its add button opens the
 * search page.
 */
package com.telrobex.stock.quote.optional;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.Router;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 无自选股
 */
public class OptionalEmptyAdapter extends RecyclerItem<String> {

    public OptionalEmptyAdapter() {
        // No payload is attached; the row's content comes entirely from its layout.
        super(null);
    }

    @Override
    protected RecyclerHolder buildViewHolder(View view) {
        return new OptionalEmptyHolder(view);
    }

    @Override
    public int getLayout() {
        return QuoteResources.LayoutRes2.stock_quote_item_empty;
    }


    /**
     * The holder keeps a reference to the add button so that each bind does not have to look it up
     * again.
     */
    private static class OptionalEmptyHolder extends RecyclerHolder{

        Button addButton;

        public OptionalEmptyHolder(@NonNull View itemView) {
            super(itemView);
            // The empty layout must contain btnAdd, otherwise wiring the click in bindData fails.
            addButton = itemView.findViewById(QuoteResources.Id.btnAdd);
        }

        /**
         * The base bind runs first, and then the add button's listener is replaced on every bind.
         * A recycled holder therefore ends up with exactly one listener.
         */
        @Override
        public void bindData(int position, RecyclerItem data) {
            super.bindData(position, data);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Router.newRequest("/search").navigate(v.getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }
    }
}
