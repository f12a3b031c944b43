/*
 * Renders one column entry in a list row: an optional rounded icon, a name and a description, and
 * opens the entry's URL when the row is tapped. JourneyColumn wraps a ColumnData and supplies the
 * layout and the holder. JourneyColumnHolder looks up its three views once and rebinds them from
 * the wrapped data on every bindData call. Holders are reused, so everything bindData sets must be
 * set again on each call.
 */
package com.telrobex.information;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrobex.information.model.ColumnData;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class JourneyColumn extends RecyclerItem<ColumnData> {

    public JourneyColumn(ColumnData column) {
        super(column);
    }

    @Override
    public int getLayout() {
        return R.layout.new_journey_column_item;
    }

    @Override
    protected RecyclerHolder buildViewHolder(@NonNull View view) {
        return new JourneyColumnHolder(view);
    }

    @NBSInstrumented
    public static class JourneyColumnHolder extends RecyclerHolder<JourneyColumn> {

        private ImagerView iconView;

        private TextView nameView;

        private TextView descriptionView;

        public JourneyColumnHolder(@NonNull View itemView) {
            super(itemView);

            iconView = (ImagerView) itemView.findViewById(R.id.iv_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
        }

        /**
         * Routes to data.buildUrl() using the row's context; the click tracking enter and exit
         * hooks wrap the navigation so they record this tap.
         */
        @SensorsDataInstrumented
        private void openColumnUrl(ColumnData data, View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            Router.openUrl(itemView.getContext(), data.buildUrl());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        }

        @Override
        public void bindData(int position, @NonNull JourneyColumn item) {
            super.bindData(position, item);

            ColumnData data = item.getData();

            // The name's left margin is rewritten on every bind because a recycled holder may
            // still carry the margin from an item that had an icon, so the no-icon case has to set
            // it back to 0.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) nameView.getLayoutParams();
            String avatar = data.getAvatar();
            int margin = 0;

            // A null or empty avatar hides the icon with GONE so the name starts at the edge;
            // otherwise the icon is rounded by corner_micro and loaded from the URL, and the name
            // is pushed right by space_nano.
            if (TextUtils.isEmpty(avatar)) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                iconView
                        .roundCorners(
                                iconView
                                        .getResources()
                                        .getDimensionPixelSize(R.dimen.corner_micro)
                        )
                        .loadUrl(avatar);
                margin = iconView.getResources().getDimensionPixelSize(R.dimen.space_nano);
            }

            params.setMargins(margin,0,0,0);
            nameView.setLayoutParams(params);

            nameView.setText(data.getName());
            descriptionView.setText(data.getDescription());

            // The listener captures this bind's data and each rebind replaces it, so a tap always
            // opens the URL of the item currently shown.
            itemView.setOnClickListener(v -> {
                openColumnUrl(data, v);
            });
        }
    }
}
