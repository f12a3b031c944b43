/*
 * A card that shows a title, a description, an optional more link and a three-column grid of
 * recycler items. Callers fill its single Builder and call apply, which binds the builder's
 * ModuleData to the views. Clicking the more link records a page-location event and opens the
 * configured route.
 */
package com.telrobex.stock.quote.market;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.Router;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class ModuleView extends ConstraintLayout {

    /**
     * One Builder per view, holding one ModuleData, so values set in earlier apply calls stay
     * unless overwritten. HSFragment, for example, never sets a description, so it stays null.
     */
    private final Builder builder = new Builder();
    private final RecyclerAdapter itemAdapter = new RecyclerAdapter();

    private TextView titleView;
    private TextView descView;
    private TextView moreView;
    private RecyclerView itemsView;

    public ModuleView(@NonNull Context context) {
        this(context, null);
    }

    public ModuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, QuoteResources.LayoutRes2.stock_quote_market_module, this);
        titleView = (TextView) findViewById(QuoteResources.Id.textTitle);
        descView = (TextView) findViewById(QuoteResources.Id.textDesc);
        moreView = (TextView) findViewById(QuoteResources.Id.textMore);
        itemsView = (RecyclerView) findViewById(QuoteResources.Id.viewRecycler);
        // Three columns, which matches the three placeholder items the market condition creates
        // for each module.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        itemsView.setLayoutManager(layoutManager);
        itemsView.setAdapter(itemAdapter);
    }

    private void bindData(ModuleData data){
        // Returns early when there is no data or the views are not bound. titleRes is used as a
        // string resource id, so it must be set before apply.
        if (data == null || titleView == null){
            return;
        }
        titleView.setText(data.titleRes);
        descView.setText(data.description);
        // A null or empty moreUrl hides the link. Otherwise the listener captures the shared
        // ModuleData, so a later apply that changes it is seen by the next click.
        if (!TextUtils.isEmpty(data.moreUrl)) {
            moreView.setVisibility(VISIBLE);
            moreView.setOnClickListener(view -> onMoreClick(data, view));
        } else {
            moreView.setVisibility(GONE);
        }
        // Items go to the adapter as given, so the caller's list object backs the grid.
        itemAdapter.setItems(data.items);
    }

    @SensorsDataInstrumented
    private static void onMoreClick(ModuleData data, View view) {
        // The instrumentation enter and exit calls surround the whole handler.
        NBSActionInstrumentation.onClickEventEnter(view);
        String location;
        if (!TextUtils.isEmpty(data.moreUrl)) {
            // The event label depends only on whether moreUrl contains the text industries.
            location = data.moreUrl.contains("industries") ? "更多行业" : "更多概念";
        } else {
            location = "更多(空)";
        }
        SensorsTracker.trackPageLocation("行情首页", location);
        // position is sent as the isConcept parameter in text form, so 1 becomes "1".
        Router.newRequest(data.moreUrl)
                .putParam("isConcept", String.valueOf(data.position))
                .navigate(view.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public Builder getBuilder() {
        return builder;
    }

    /**
     * Value holder read by bindData and onMoreClick. Its fields are package-private and are filled
     * only through Builder.
     */
    public static class ModuleData{

        int titleRes;
        String titleUrl;
        String description;
        String moreUrl;
        int position;
        List<? extends RecyclerItem> items;
    }

    public class Builder {

        final ModuleData data = new ModuleData();

        public Builder setTitleRes(int titleRes) {
            data.titleRes = titleRes;
            return this;
        }

        public Builder setTitleUrl(String titleUrl) {
            data.titleUrl = titleUrl;
            return this;
        }

        public Builder setMoreUrl(String moreUrl) {
            data.moreUrl = moreUrl;
            return this;
        }

        public Builder setDescription(String desc) {
            data.description = desc;
            return this;
        }

        public Builder setPosition(int position) {
            data.position = position;
            return this;
        }

        public Builder setItems(List<? extends RecyclerItem> items) {
            data.items = items;
            return this;
        }

        /**
         * Binds whatever the fields currently hold, including values left over from earlier calls.
         */
        public void apply(){
            bindData(data);
        }
    }
}
