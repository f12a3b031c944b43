/*
 * Shows a fixed row in the optional list that opens the search page when tapped. It carries no
 * data, and its holder wires the tap once when the view is created.
 */
package com.telrobex.stock.quote.optional;

import android.view.View;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.Router;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 添加自选入口，点击进入搜索
 */
public class OptionalAddAdapter extends RecyclerItem {

    public OptionalAddAdapter() {
        // No data object is attached, because the row looks the same every time.
        super(null);
    }

    @Override
    protected RecyclerHolder buildViewHolder(View view) {
        return new OptionalAddHolder(view);
    }

    @Override
    public int getLayout() {
        return QuoteResources.LayoutRes2.stock_quote_optionals_item_add;
    }

    private static class OptionalAddHolder extends RecyclerHolder<OptionalAddAdapter>{

        public OptionalAddHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is set once per holder and survives recycling, since bindData is not
            // overridden.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The enter and exit calls bracket the navigation so the monitoring agent
                    // times the whole click.
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Router.newRequest("/search").navigate(v.getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
