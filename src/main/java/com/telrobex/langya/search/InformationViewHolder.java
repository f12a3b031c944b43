/*
 * Shows one essay hit with highlighted content and title, its time and its source, and opens the
 * essay's link through Router when the row is tapped.
 */
package com.telrobex.langya.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrobex.langya.search.model.Essay;
import com.telrobex.platform.common.Router;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InformationViewHolder extends SearchViewHolder {

    private TextView contentView;
    private TextView timeView;
    private TextView titleView;
    private TextView sourceView;

    public InformationViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_information, parent, false));

        contentView = itemView.findViewById(R.id.textContent);
        timeView = itemView.findViewById(R.id.textTime);
        titleView = itemView.findViewById(R.id.textTitle);
        sourceView = itemView.findViewById(R.id.textFrom);
    }

    public void bind(final Essay essay) {

        // A null item clears the content, the time and the click target. The title and source
        // views keep whatever text they showed before.
        if (essay == null) {
            contentView.setText(null);
            timeView.setText(null);
            itemView.setOnClickListener(null);
            return;
        }

        contentView.setText(essay.displayContent);
        timeView.setText(essay.time);
        // The title view is shown only when there is highlighted title text, so an essay without a
        // title takes no space for it.
        if (TextUtils.isEmpty(essay.displayTitle)){
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(essay.displayTitle);
        sourceView.setText(essay.source);
        // The listener is replaced on each bind, so a tap always opens the link of the essay most
        // recently bound to this row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Router.openUrl(v.getContext(), essay.link);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

}
