/*
 * Shows one constituent search hit as a row with a highlighted name and code, and opens the
 * constituent when the row is tapped.
 */
package com.telrobex.langya.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.langya.search.model.Constituent;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConstituentViewHolder extends SearchViewHolder {

    private View divider;
    private TextView nameView;
    private TextView codeView;

    /**
     * Inflates the row without attaching it, because the RecyclerView attaches it to parent
     * itself.
     */
    public ConstituentViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_search_item_constituent, parent, false));
        divider = itemView.findViewById(R.id.viewDiv);
        nameView = itemView.findViewById(R.id.textName);
        codeView = itemView.findViewById(R.id.textCode);
    }

    /**
     * The divider is set GONE on every bind, whatever isNeedDiver holds.
     */
    public void bind(boolean isNeedDiver, Constituent constituent) {
        divider.setVisibility(View.GONE);

        // A null item clears both texts and the click listener, so a recycled row keeps no text or
        // click target from its previous item.
        if (constituent == null) {
            nameView.setText(null);
            codeView.setText(null);
            itemView.setOnClickListener(null);
            return;
        }

        nameView.setText(constituent.displayName);
        codeView.setText(constituent.displayCode);
        // The click handler is set again on each bind, so it always holds the item most recently
        // bound. The NBS enter and exit calls bracket the handler for the monitoring SDK, and the
        // Sensors call records the click.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                constituent.open(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

}
