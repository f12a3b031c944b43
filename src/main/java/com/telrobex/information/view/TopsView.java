/*
 * Shows a fixed-height ranked list of up to four information items, each with a numbered rank icon
 * and a title, and opens the item's detail URL when it is tapped. setItems copies at most as many
 * entries as there are icons into the view's own list, and the adapter reads that list for counts
 * and binds. The list neither scrolls nor changes its own visibility.
 */
package com.telrobex.information.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.ResourceIds;
import com.telrobex.information.model.InfoUi;
import com.telrobex.platform.common.Router;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TopsView extends RecyclerView {

    private static class TopViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(ResourceIds.IdRes.indexView);
            titleView = (TextView) itemView.findViewById(ResourceIds.IdRes.textTitle);

        }
    }

    /**
     * One drawable per rank. Its length, 4, also caps how many items setItems keeps.
     */
    private final int[] topIcons = {
            ResourceIds.Drawables.information_top1,
            ResourceIds.Drawables.information_top2,
            ResourceIds.Drawables.information_top3,
            ResourceIds.Drawables.information_top4
    };
    /**
     * Owned by this view. Changes the caller makes to its own list later do not reach the adapter.
     */
    private final List<InfoUi> items = new ArrayList<>();

    public TopsView(@NonNull Context context) {
        this(context, null);
    }

    public TopsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setAdapter(new RecyclerView.Adapter<TopViewHolder>() {


            public void bind(@NonNull TopViewHolder holder, final int i) {
                final InfoUi ui  = items.get(i);
                // The index into topIcons stays valid because setItems never keeps more items than
                // there are icons.
                holder.iconView.setImageResource(topIcons[i]);
                // Falls back to the content text when the title is null or empty.
                holder.titleView.setText(!TextUtils.isEmpty(ui.getTitleText()) ? ui.getTitleText() : ui.getContentText());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        // The detail URL is captured per bind, so each row opens the item it
                        // currently shows.
                        Router.openUrl(context, ui.getDetailUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }


            @NonNull
            @Override
            public TopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new TopViewHolder(LayoutInflater.from(context).inflate(ResourceIds.LayoutRes2.information_item_top, parent, false));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public void onBindViewHolder(@NonNull TopViewHolder holder, int position) {
                NBSActionInstrumentation.setRowTagForList(holder, position);
                bind(holder, position);
            }

        });
        // The default LinearLayoutManager is vertical. With both scroll directions disabled, all
        // rows are laid out in place.
        setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setNestedScrollingEnabled(false);
    }


    /**
     * Clears the old items first, so a null or empty input leaves the list empty.
     */
    public void setItems(List<InfoUi> items) {
        this.items.clear();
        if(items != null && !items.isEmpty()) {
            // For example, six items keep only the first four. Two items keep both.
            this.items.addAll(items.subList(0, Math.min(items.size(), topIcons.length)));
        }
        // The adapter is notified in every case, including when the list was emptied.
        getAdapter().notifyDataSetChanged();
    }
}
