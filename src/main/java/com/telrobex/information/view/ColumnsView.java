/*
 * Horizontal strip of column cards, each showing a title, an article text, a formatted time and an
 * inside flag. setColumns replaces the backing list and redraws it, and the adapter built in the
 * constructor binds each card from that list by position. Tapping the content text opens the
 * article URL, and tapping the title opens the column URL. Before navigating, both taps send the
 * same analytics event through trackColumnClick with the card's position.
 */
package com.telrobex.information.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.R;
import com.telrobex.information.model.ColumnInfoUi;
import com.telrobex.information.model.RelativeTimeKt;
import com.telrobex.platform.common.Router;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ColumnsView extends RecyclerView {

    /**
     * Filled only by setColumns; the adapter reads it by position.
     */
    private final List<ColumnInfoUi> columns = new ArrayList<>();

    public ColumnsView(@NonNull Context context) {
        this(context, null);
    }

    public ColumnsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdapter(new Adapter<ColumnViewHolder>() {
            @NonNull
            @Override
            public ColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View itemView = inflater.inflate(R.layout.information_item_column, parent, false);
                return new ColumnViewHolder(itemView);
            }
            @Override
            public void onBindViewHolder(@NonNull ColumnViewHolder holder, int position) {
                NBSActionInstrumentation.setRowTagForList(holder, position);
                bindItem(holder, position);
            }

            @Override
            public int getItemCount() {
                return columns.size();
            }

            public void bindItem(@NonNull ColumnViewHolder holder, int position) {

                // The position is captured as text at bind time (for example "2" for the third
                // card), and both listeners reuse it.
                String columnSortIndex = String.valueOf(position);
                ColumnInfoUi column = columns.get(position);

                holder.contentText.setText(column.getContentText());
                holder.contentText.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Both taps report the same event; they differ only in the URL opened,
                        // which is the info URL here and the column URL for the title.
                        trackColumnClick(columnSortIndex, column);
                        Router.openUrl(v.getContext(), column.getInfoUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                holder.titleText.setText(column.getTitleText());
                holder.titleText.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        trackColumnClick(columnSortIndex, column);
                        Router.openUrl(v.getContext(), column.getColumnUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                // The column's time value is passed to formatElapsed together with the text view's
                // context.
                holder.timeText.setText(RelativeTimeKt.formatElapsed(holder.timeText.getContext(), column.getTimeFormat()));
                // The flag is set on every bind, so a recycled card never keeps the previous
                // column's visibility.
                holder.flagText.setVisibility(column.isInside() ? VISIBLE : GONE);
            }
        });
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        setItemAnimator(null);
        // With nested scrolling off, this strip does not take part in the nested scrolling of an
        // enclosing scroll view.
        setNestedScrollingEnabled(false);
    }

    /**
     * Sends the column code, the title as column_name, the position string as column_sort and the
     * info id as article_ID.
     */
    protected void trackColumnClick(String columnSortIndex, ColumnInfoUi column) {
        SensorsTracker.trackWithProperties("interactive_click_xinzhencheng", PropertyBuilder.newBuilder()
                .putString("column_code", column.getColumnCode())
                .putString("column_name", column.getTitleText())
                .putString("column_sort", columnSortIndex)
                .putString("article_ID", column.getInfoId())
                .getProperties());
    }

    /**
     * Null or empty input clears the strip; otherwise the elements are copied into this view's own
     * list before a full redraw.
     */
    public void setColumns(List<ColumnInfoUi> cols) {
        columns.clear();
        if (cols != null && !cols.isEmpty()) {
            columns.addAll(cols);
        }
        getAdapter().notifyDataSetChanged();
    }

    private static class ColumnViewHolder extends ViewHolder {

        private TextView titleText;

        private TextView contentText;

        private TextView flagText;

        private TextView timeText;

        public ColumnViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.textTitle);
            contentText = itemView.findViewById(R.id.textContent);
            flagText = itemView.findViewById(R.id.textFlag);
            timeText = itemView.findViewById(R.id.textTime);
        }
    }

}
