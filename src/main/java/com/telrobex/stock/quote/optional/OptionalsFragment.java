/*
 * Shows the user's watchlist and keeps it live. Everything is wired in onViewReady to a shared
 * OptionalCondition: sort header taps call its sortBy, pull-to-refresh calls loadList, and three
 * observers take the row list, the quotes and the chart data it publishes. onCurrent and
 * onBackward start and stop the condition's updates and the quotes observer as the page gains or
 * loses focus. The edit button passes the current symbols to OptionalsActivity. A TextCallback
 * message shows a 429 tip whose retry starts the condition again.
 */
package com.telrobex.stock.quote.optional;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.ai.AIFixedDoorView;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.helper.FragmentException429TipHelper;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.quote.widgets.FloatTimeChartView;
import com.telrobex.stock.quote.widgets.SortButton;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.web.Webs;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.util.ToastUtil;

import app.callbacks.TextCallback;

import java.io.Serializable;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 自选列表
 */
public class OptionalsFragment extends BaseFragment implements TextCallback{

    /**
     * Only sets the title; the views and the condition are bound later, in onViewReady.
     */
    public static OptionalsFragment newInstance(String title){
        final OptionalsFragment fragment = new OptionalsFragment();
        fragment.setTitle(title);
        return fragment;
    }

    /**
     * Created the first time onMessage runs, so onBackward and onDestroyView check it for null.
     */
    private FragmentException429TipHelper exceptionTipHelper;

    protected ImageView editButton;

    protected ContainerLayout refreshContainer;
    protected RecyclerView recyclerView;
    /**
     * Handed to the condition in bindAdapter, and also filled directly by optionalsObserver
     * whenever a new list arrives.
     */
    protected final RecyclerAdapter adapter = new RecyclerAdapter();

    protected View watchingView;
    protected View warningView;

    protected SortButton sortVaryButton;
    protected SortButton sortPriceButton;
    protected TextView stockNameView;
    protected ImageView searchButton;
    protected AIFixedDoorView aiFixedDoorView;

    protected FloatTimeChartView floatTimeChartView;
    protected OptionalCondition condition;
    protected ConstraintLayout rootLayout;
    protected View exception429Placeholder;

    @Override
    protected int getLayoutId() {
        return R.layout.stock_quote_fragment_optionals;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        // Must be assigned before any listener or observer below can fire, because each of them
        // calls it directly.
        condition = ArchitectureUtil.getActivityViewModel(activity, OptionalCondition.class);

        exception429Placeholder = view.findViewById(R.id.exception429Placeholder);

        stockNameView = view.findViewById(R.id.textStockName);
        // Tapping the name header cancels sorting: it resets both sort buttons, calls sortBy with
        // 0 and false, and restores the header's original text.
        stockNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                sortVaryButton.resetSort();
                sortPriceButton.resetSort();
                condition.sortBy(0,false);
                stockNameView.setText(R.string.stock_name);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        sortPriceButton = view.findViewById(R.id.btnSortPrice);
        // The price and change buttons exclude each other: each resets the other before asking the
        // condition to sort with its own fixed value and direction. The name header then shows the
        // cancel-sort text, so tapping it restores the unsorted order.
        sortPriceButton.setChangedListener(new SortButton.OnSortChangedListener(){

            @Override
            public void onSortChanged(SortButton button, int sort) {
                sortVaryButton.resetSort();
                condition.sortBy(4,sortPriceButton.isDescending());
                stockNameView.setText(R.string.stock_sort_cancel);

            }

        });

        sortVaryButton = view.findViewById(R.id.btnSortVary);
        sortVaryButton.setChangedListener(new SortButton.OnSortChangedListener(){

            @Override
            public void onSortChanged(SortButton button, int sort) {
                sortPriceButton.resetSort();
                condition.sortBy(15,sortVaryButton.isDescending());
                stockNameView.setText(R.string.stock_sort_cancel);

            }

        });

        // The AI entry view is told which page it sits on; its visibility is refreshed in
        // onCurrent.
        aiFixedDoorView = view.findViewById(R.id.aiFixedView);
        aiFixedDoorView.setPositionName("自选");
        searchButton = view.findViewById(R.id.btnSearch);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                OptionalClickTracker.track("自选股列表","自选搜索入口");
                Router.newRequest("/search").open(view.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        recyclerView = view.findViewById(R.id.viewRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // With the item animator removed, row updates are drawn in place without change
        // animations.
        recyclerView.setItemAnimator(null);

        warningView = view.findViewById(R.id.viewWarning);
        warningView.setOnClickListener(new View.OnClickListener(){

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Opens the early-warning web page, built on the web base URL, with the flag set
                // to true.
                Router.openUrlWithFlag(v.getContext(), Webs.concatBaseUrl("/ldx/earlyWarning/list"),true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }

        });

        watchingView = view.findViewById(R.id.viewWatching);
        watchingView.setOnClickListener(new View.OnClickListener(){

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Opens the monitoring screen with come_from_options=true to tell it where the
                // user came from.
                Router.newRequest("/monitoringDisk").addParam("come_from_options","true").open(getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }

        });

        editButton = view.findViewById(R.id.btnEdit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                OptionalClickTracker.track("自选股列表","自选股编辑");

                // Editing opens only when the page is shown and the condition has symbols; an
                // empty symbol list returns early. The list travels as the "list" extra that
                // OptionalsActivity reads, and the Serializable cast fails at runtime if the list
                // object is not serializable.
                if (isShown() && condition != null && !condition.isEmpty()) {
                    List<QuotingSymbol> symbols = condition.getQuotingSymbols();
                    if (symbols == null || symbols.isEmpty()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    Intent intent = new Intent(getActivity(),OptionalsActivity.class);
                    intent.putExtra("list",(Serializable) symbols);
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        rootLayout = view.findViewById(R.id.viewRoot);

        floatTimeChartView = view.findViewById(R.id.viewFloatTime);
        floatTimeChartView.setCallback(new FloatTimeChartView.Callback() {

            @Override
            public boolean onSwitchExpand(boolean expand) {
                // Re-lays out the page only when the requested state differs from the chart's
                // current one. It clones the constraints of either the expanded or the normal
                // layout and applies them to the root, keeping the chart visible. It returns false
                // on both paths.
                if (floatTimeChartView.isExpanded() != expand) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(getContext(), expand ? R.layout.stock_quote_fragment_optionals_expand : R.layout.stock_quote_fragment_optionals);
                    constraintSet.applyTo(rootLayout);
                    floatTimeChartView.setVisibility(View.VISIBLE);
                    return false;
                }
                return false;
            }

            @Override
            public void onQuoteSelected(Quote quote) {
                // A quote picked in the floating chart becomes the condition's selected symbol.
                condition.selectSymbol(quote);
            }

            @Override
            public Quote resolveQuote(Quote data) {
                // Prefers the condition's latest quote for the same symbol and falls back to the
                // quote passed in when the condition has none.
                Quote temp = condition.getQuote(data.getSymbol());
                return temp != null ? temp : data;
            }

        });

        refreshContainer = view.findViewById(R.id.viewContainer);
        // Pull-to-refresh only asks the condition to reload. The refresh spinner is stopped later
        // in optionalsObserver, on both success and error.
        refreshContainer.setRefresh(new ContainerLayout.RefreshHeader() {

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                condition.loadList();
            }

        });
        // The empty state wraps the container's default expression in OptionalEmptyLayoutDelegate,
        // passing false.
        refreshContainer.setExpression(new OptionalEmptyLayoutDelegate(refreshContainer.loadExpression(), false));
        // Binds the container's state views to the same list stream that optionalsObserver
        // consumes.
        refreshContainer.bindWithConfig(this, condition.listPlot, ContainerLayout.newCollectionConfig());

        // All three streams are observed with this fragment as owner, so delivery follows the
        // fragment's lifecycle.
        condition.bindAdapter(this, adapter);
        condition.listPlot.observe(this, optionalsObserver);
        condition.quotesPlot.observe(this, quotesObserver);
        condition.chartPlot.observe(this, entrySetObserver);

    }

    @Override
    public void onCurrent() {
        aiFixedDoorView.refreshVisibility();
        condition.onStart();
        condition.observeQuotes(this, quotesObserver);
        SensorsTracker.trackEventWithExtra("Pageview",
                PropertyBuilder.newBuilder().putString("page_name","自选股列表").getProperties());
    }

    @Override
    public void onBackward() {
        condition.onStop();
        condition.removeQuotesObserver(quotesObserver);
        // Hides any visible 429 tip when the user leaves the page.
        if (exceptionTipHelper != null) exceptionTipHelper.hideErrorView(true);
    }

    /**
     * Each quote list makes the floating chart visible and passes the quotes to it.
     */
    protected final com.telrobex.platform.architecture.Character<List<Quote>> quotesObserver = new com.telrobex.platform.architecture.Character<List<Quote>>(){

        @Override
        public void onValueReceived(@NonNull List<Quote> value) {
            floatTimeChartView.setVisibility(View.VISIBLE);
            floatTimeChartView.setQuotes(value);
        }

    };

    protected final com.telrobex.platform.architecture.Character<com.obrerix.ikvstockchart.entry.EntrySet> entrySetObserver = new com.telrobex.platform.architecture.Character<com.obrerix.ikvstockchart.entry.EntrySet>(){

        @Override
        public void onValueReceived(@NonNull com.obrerix.ikvstockchart.entry.EntrySet value) {
            floatTimeChartView.setChartData(value);
        }

    };

    /**
     * On error the edit button is hidden and the refresh spinner stopped. Only a CodeException
     * with code 20005 also gets a long toast and a tracking event stamped with the current time in
     * milliseconds. On success the edit button is shown only when the condition is non-empty, and
     * the adapter takes the new rows.
     */
    protected final com.telrobex.platform.architecture.Character<List<RecyclerItem>> optionalsObserver = new com.telrobex.platform.architecture.Character<List<RecyclerItem>>() {
        @Override
        public void onErrorReceived(Throwable t) {
            super.onErrorReceived(t);
            editButton.setVisibility(View.GONE);
            refreshContainer.finishRefresh();
            if (t instanceof CodeException && ((CodeException) t).getCode() == 20005){
                ToastUtil.showLong(getContext(),"未获得授权");
                SensorsTracker.trackWithProperties("toast_timeout", PropertyBuilder.newBuilder().putString("local_time", String.valueOf(System.currentTimeMillis())).getProperties());
            }
        }

        @Override
        public void onValueReceived(List<RecyclerItem> items) {
            editButton.setVisibility(condition.isEmpty() ? View.GONE : View.VISIBLE);
            refreshContainer.finishRefresh();
            adapter.setItems(items);
        }
    };

    /**
     * The message text is not used. Any message reuses or creates the helper and shows the tip
     * over the placeholder view; its retry action reloads the list.
     */
    @Override
    public void onMessage(String message) {
        if (exceptionTipHelper == null) {
            exceptionTipHelper = new FragmentException429TipHelper();
        }
        exceptionTipHelper.showErrorView(rootLayout, exception429Placeholder, () -> {
            reloadOptionals();
        });
    }

    @Override
    public void onDestroyView() {
        // The tip view is removed before the superclass tears down the fragment's view.
        if (exceptionTipHelper != null) {
            exceptionTipHelper.removeErrorView();
        }
        super.onDestroyView();
    }

    private void reloadOptionals() {
        // Retrying only restarts the condition's updates; the new list then arrives through
        // optionalsObserver.
        condition.onStart();
    }
}
