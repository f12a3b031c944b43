/*
 * Shows a centred dialog for picking the stock to overlay on the K chart. Tab 0 lists symbols from
 * loadSymbols, and every other tab lists the optional stocks, in a three-column grid. Both tabs
 * share one adapter and cache their lists in separate fields. Tapping a cell, or picking a result
 * from the search screen, writes the choice to the activity's OverlyCondition and closes the
 * panel. Load results that arrive after the panel is hidden, or after the user has switched tabs,
 * are thrown away.
 */
package com.telrobex.stock.quote.overly;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.langya.search.SearchActivity;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.results.ActivityResultRequester;
import com.telrobex.platform.common.results.RxResult;
import com.telrobex.platform.utils.Panel;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class KChartOverlyPanel extends Panel {

    /**
     * Obtained from the activity, so the selected symbol is shared with the rest of the activity.
     */
    private OverlyCondition overlyCondition;

    /**
     * The views are null until onCreate, and the load callbacks check tabLayout for that reason.
     */
    private TabLayout tabLayout;
    private TextView customButton;
    private View closeButton;

    private RecyclerView stockList;
    /**
     * One adapter serves both tabs. It copies whichever list it is given into its own list.
     */
    private final OverlyAdapter stockAdapter;
    /**
     * A cache for tab 0, shown at once on a revisit while a fresh load is in flight.
     */
    private final List<QuotingSymbol> allStocks;
    /**
     * A cache for the optional tab, refreshed the same way.
     */
    private final List<QuotingSymbol> favoriteStocks;
    /**
     * This callback is shared by every grid cell and by the search result.
     */
    private final SelectionCallback selectionCallback = new SelectionCallback() {

        @Override
        public boolean isSelected(QuotingSymbol stock) {
            // Matches by equals against the condition's current selection; the stock passed in
            // must not be null.
            return overlyCondition != null ? stock.equals(overlyCondition.getSelectedSymbol()) : false;
        }

        @Override
        public void onItemSelected(QuotingSymbol stock) {
            // The stock may be null, which clears the overlay. The panel closes either way.
            if (overlyCondition != null) {
                overlyCondition.setSelected(stock);
            }
            dismiss();
        }
    };

    public KChartOverlyPanel(@NonNull BaseActivity activity) {
        super(activity);
        stockAdapter = new OverlyAdapter(selectionCallback);
        allStocks = new ArrayList<>();
        favoriteStocks = new ArrayList<>();
        overlyCondition = ArchitectureUtil.getActivityViewModel(activity, OverlyCondition.class);
    }

    /**
     * Shows the cached list at once, then starts a new request. Each call adds another observer,
     * so repeated tab switches can have several requests in flight. Only the optional tab reports
     * errors.
     */
    protected void loadTab(int index) {
        if (index == 0) {
            stockAdapter.setStocks(allStocks);
            overlyCondition.loadSymbols().observeCharacter(activity, new Character<List<QuotingSymbol>>() {
                @Override
                public void onValueReceived(@NonNull List<QuotingSymbol> data) {
                    // Drops responses that arrive after dismiss, or before onCreate has created
                    // the tabs.
                    if (!isShowing() || tabLayout == null) {
                        return;
                    }
                    // A stale response for a tab the user has left neither replaces the visible
                    // list nor updates the cache.
                    if (tabLayout.getSelectedTabPosition() != 0) {
                        return;
                    }
                    allStocks.clear();
                    // A null or empty result leaves the cache empty, so the grid shows no items.
                    if (data != null && !data.isEmpty()) {
                        allStocks.addAll(data);
                    }
                    stockAdapter.setStocks(allStocks);
                }
            });
        } else {
            // Any index other than 0 takes this branch.
            stockAdapter.setStocks(favoriteStocks);
            Plot<List<QuotingSymbol>> plot = overlyCondition.loadOptionals();
            plot.observeErrors(activity, ApiManager.createErrorListener(activity));
            plot.observeCharacter(activity, new Character<List<QuotingSymbol>>() {
                @Override
                public void onValueReceived(@NonNull List<QuotingSymbol> data) {
                    if (!isShowing() || tabLayout == null) {
                        return;
                    }
                    if (tabLayout.getSelectedTabPosition() != 1) {
                        return;
                    }
                    favoriteStocks.clear();
                    if (data != null && !data.isEmpty()) {
                        favoriteStocks.addAll(data);
                    }
                    stockAdapter.setStocks(favoriteStocks);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(QuoteResources.LayoutRes2.stock_quote_panel_chart_overly);
        DisplayMetrics metrics =
                activity.getResources().getDisplayMetrics();
        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = metrics.widthPixels -
                activity.getResources().getDimensionPixelOffset(QuoteResources.DimenRes.space_large);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        closeButton = findViewById(QuoteResources.Id.btnClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        stockList = ((RecyclerView) findViewById(QuoteResources.Id.viewRecycler));
        // Three cells per row.
        stockList.setLayoutManager(new GridLayoutManager(activity, 3));
        stockList.setAdapter(stockAdapter);

        customButton = findViewById(QuoteResources.Id.textCustom);
        customButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Passes true to the search screen when the optional tab is selected.
                Intent intent = SearchActivity.createIntent(activity, tabLayout.getSelectedTabPosition() == 1);
                ActivityResultRequester.launch(activity, intent, null).subscribe(new Consumer<RxResult>() {
                    @Override
                    public void accept(RxResult rxResult) throws Exception {
                        // Only an OK result is parsed, and an unparsable result is ignored.
                        if (rxResult.isOK) {
                            QuotingSymbol selected = SearchActivity.parseResult(rxResult.intent);
                            if (selected != null) {
                                // Goes through the same path as a grid tap, so it sets the
                                // selection and dismisses the panel.
                                selectionCallback.onItemSelected(selected);
                            }
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tabLayout = ((TabLayout) findViewById(QuoteResources.Id.tabCategory));
        // The listener is registered before the first tab is selected, so the initial selection
        // loads data. Reselecting a tab reloads it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                loadTab(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                loadTab(tab.getPosition());
            }
        });
        // Whether tab 0 counts as newly selected or reselected, one of the callbacks calls
        // loadTab(0). The layout must contain at least one tab.
        tabLayout.selectTab(tabLayout.getTabAt(0));
    }

    /**
     * Non-static because it shares the panel's list type; it keeps its own copy of the rows.
     */
    @NBSInstrumented
    class OverlyAdapter extends RecyclerView.Adapter {

        final List<QuotingSymbol> stocks;
        final SelectionCallback itemCallback;

        OverlyAdapter(SelectionCallback callback) {
            stocks = new ArrayList<>();
            itemCallback = callback;
        }

        /**
         * Copies the given list, so clearing a tab cache later does not change the rows until the
         * next call. Every call redraws all rows.
         */
        void setStocks(List<QuotingSymbol> data) {
            stocks.clear();

            if (data != null && !data.isEmpty()) {
                stocks.addAll(data);
            }

            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public OverlyItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new OverlyItemHolder(
                    inflater.inflate(QuoteResources.LayoutRes2.stock_quote_panel_chart_overly_item,
                            parent, false), itemCallback);
        }

        public void bindItem(@NonNull OverlyItemHolder holder, int position) {
            holder.bind(
                    stocks.get(position));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The row is tagged for the monitoring agent before it is bound.
            NBSActionInstrumentation.setRowTagForList(holder, position);
            // The cast holds because onCreateViewHolder only ever creates OverlyItemHolder.
            bindItem((OverlyItemHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return stocks.size();
        }
    }

    /**
     * Static, so it reaches the panel only through the callback it is given.
     */
    static class OverlyItemHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        SelectionCallback itemCallback;

        public OverlyItemHolder(@NonNull View itemView, SelectionCallback callback) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(QuoteResources.Id.textStock);
            itemCallback = callback;
        }

        void bind(QuotingSymbol stock) {
            nameView.setText(stock.name);
            // The highlight comes from the shared selection, so a rebound cell shows the current
            // choice.
            nameView.setSelected(itemCallback.isSelected(stock));

            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The highlight is flipped first. Tapping an unselected cell sends its stock;
                    // tapping the selected cell sends null, which clears the overlay. The panel
                    // then closes either way.
                    nameView.setSelected(!nameView.isSelected());
                    itemCallback.onItemSelected(nameView.isSelected() ? stock : null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Connects the grid cells to the panel's selection state.
     */
    interface SelectionCallback {

        boolean isSelected(QuotingSymbol stock);

        void onItemSelected(QuotingSymbol stock);
    }

    public interface OnStockPickedListener {

        void onStockPicked(@Nullable QuotingSymbol stock);

    }
}
