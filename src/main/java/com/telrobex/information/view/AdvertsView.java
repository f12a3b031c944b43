/*
 * Horizontal strip of advert images backed by its own list. setAdverts replaces that list and
 * redraws it, and setMaxWidth supplies the width used to size each cover. The adapter built in the
 * constructor reads both the list and maxWidth at bind time, so sizing only applies to items bound
 * after setMaxWidth is called. A tap records an analytics event with the advert's position and
 * then opens the advert's URL through the router.
 */
package com.telrobex.information.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.R;
import com.telrobex.information.model.Advert;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class AdvertsView extends RecyclerView {

    /**
     * Zero means no width is known; while it stays 0, bind leaves each cover's layout params as
     * inflated.
     */
    private int maxWidth = 0;

    /**
     * Gap in pixels between neighbouring covers, read from space_small.
     */
    private int spacing = 0;

    private final List<Advert> adverts = new ArrayList<>();

    public AdvertsView(@NonNull Context context) {
        this(context, null);
    }

    public AdvertsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvertsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        spacing = getResources().getDimensionPixelSize(R.dimen.space_small);

        setAdapter(new Adapter<AdvertViewHolder>() {
            @NonNull
            @Override
            public AdvertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View itemView = inflater.inflate(R.layout.information_item_advert, parent, false);
                return new AdvertViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull AdvertViewHolder holder, int position) {
                NBSActionInstrumentation.setRowTagForList(holder, position);
                bindItem(holder, position);
            }

            @Override
            public int getItemCount() {
                return adverts.size();
            }

            public void bindItem(@NonNull AdvertViewHolder holder, int position) {
                Advert advert = adverts.get(position);

                // The cast requires the cover's layout params to be FrameLayout params, which the
                // item layout has to provide.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.coverImage.getLayoutParams();
                if (params != null && maxWidth > 0) {
                    // Two covers fit in maxWidth with one gap between them: maxWidth 700 and
                    // spacing 20 give a width of 340 and a height of 170.
                    int width = (maxWidth - spacing) / 2;
                    params.width = width;
                    // If maxWidth is not larger than spacing, the width is zero or negative and
                    // the height falls back to 80dp.
                    params.height = (width > 0) ? (int) (width * 0.5f) : DensityUtil.dp2px(80.0F);
                    // Only the last item has no right margin, so gaps appear only between covers.
                    params.rightMargin = (position < getItemCount() - 1) ? spacing : 0;
                    holder.coverImage.setLayoutParams(params);
                }

                holder.coverImage.roundCorners(getResources().getDimensionPixelSize(R.dimen.corner_small)).loadUrl(advert.getImage());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // The position captured at this bind is reported as the slot order; the
                        // position id is fixed and the section fields are sent empty.
                        SensorsTracker.trackWithProperties("interactive_click_advertisingspace", PropertyBuilder.newBuilder()
                                .putString("adv_position_name", advert.getAdvPositionName())
                                .putString("adv_position_id", "top_faxianbanner")
                                .putString("adv_position_sort", String.valueOf(position))
                                .putString("section_name", "")
                                .putString("section_code", "")
                                .putString("section_sort", "")
                                .getProperties());

                        Router.openUrl(v.getContext(), advert.getUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        });
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        setItemAnimator(null);
        // With nested scrolling off, this strip does not take part in the nested scrolling of an
        // enclosing scroll view.
        setNestedScrollingEnabled(false);
    }

    private static class AdvertViewHolder extends ViewHolder {

        private ImagerView coverImage;

        public AdvertViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Null or empty input clears the strip; otherwise the elements are copied into this view's own
     * list, so later adds or removes on the caller's list do not affect it.
     */
    public void setAdverts(List<Advert> advs) {
        adverts.clear();
        if (advs != null && !advs.isEmpty()) {
            adverts.addAll(advs);
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Does not rebind by itself; the new width takes effect on the next bind, for example after
     * setAdverts.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
