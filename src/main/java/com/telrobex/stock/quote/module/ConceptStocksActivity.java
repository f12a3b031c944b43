/*
 * Shows the constituent stocks of one concept, taking its title from the "name" intent extra and
 * its code from the "uniqueCode" extra. It obtains a ConceptCondition view model and routes two
 * mutually exclusive sort buttons and pull-to-refresh into condition.loadStocks. Rows published on
 * stocksPlot are rendered through a RecyclerAdapter, and the condition reads that same adapter to
 * refresh quotes of visible rows. Besides the sort listeners and pull-to-refresh, only onStart
 * touches sorting: it resets the vary button and sets it descending each time the screen starts.
 * The NBS calls report lifecycle, touch and key events to the instrumentation library around the
 * normal platform calls.
 */
package com.telrobex.stock.quote.module;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.utils.IntentParamUtils;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.SortConfig;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.StockBaseActivity;
import com.telrobex.stock.quote.widgets.SortButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.util.List;

@NBSInstrumented
@RouterUri(path = "/stock/concept")
public class ConceptStocksActivity extends StockBaseActivity {

    private TextView titleText;
    private SortButton varySortButton;          // 涨跌
    private SortButton priceSortButton;         // 最新价

    private RecyclerView recyclerView;
    private ContainerLayout containerLayout;

    private ConceptCondition condition;
    /**
     * Starts on type 15 descending, the same values the vary button's listener writes, so a
     * refresh before any sort change asks for that ordering.
     */
    private SortConfig sortConfig = SortConfig.build(15, true);
    private final RecyclerAdapter adapter = new RecyclerAdapter();
    /**
     * Both outcomes end the pull-to-refresh animation. On error the adapter is not touched, so the
     * previously shown rows stay.
     */
    private final com.telrobex.platform.architecture.Character<List<RecyclerItem>> stocksCallback = new com.telrobex.platform.architecture.Character<List<RecyclerItem>>() {
        @Override
        public void onValueReceived(List<RecyclerItem> value) {
            adapter.setItems(value);
            containerLayout.finishRefresh();
        }

        @Override
        public void onErrorReceived(Throwable err) {
            containerLayout.finishRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        setContentView(QuoteResources.LayoutRes2.stock_quote_activity_concept_stocks);
        // Obtained before any listener is wired, because every listener and binding below calls
        // into it.
        condition = ArchitectureUtil.getActivityViewModel(this, ConceptCondition.class);

        setupActionBarWithTool(findViewById(QuoteResources.Id.view_tool));

        titleText = findViewById(QuoteResources.Id.text_title);
        titleText.setText(IntentParamUtils.getStringParam(getIntent(), "name"));

        recyclerView = findViewById(QuoteResources.Id.view_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // With no item animator, replacing the list on every quote refresh redraws rows in place
        // instead of animating the changes.
        recyclerView.setItemAnimator(null);

        varySortButton = findViewById(QuoteResources.Id.varySort);
        priceSortButton = findViewById(QuoteResources.Id.priceSort);

        // The price listener clears the vary button's indicator, records type 4 with this button's
        // direction in sortConfig, and reloads with those values.
        priceSortButton.setChangedListener(new SortButton.OnSortChangedListener() {

            @Override
            public void onSortChanged(SortButton button, int type) {

                varySortButton.resetSort();
                sortConfig.type = 4;
                sortConfig.descending = button.isDescending();
                condition.loadStocks(sortConfig.type, sortConfig.descending);
            }

        });

        // Mirror of the price listener, using type 15. sortConfig is kept current so that
        // pull-to-refresh repeats whichever ordering was last chosen.
        varySortButton.setChangedListener(new SortButton.OnSortChangedListener() {

            @Override
            public void onSortChanged(SortButton button, int type) {

                priceSortButton.resetSort();
                sortConfig.type = 15;
                sortConfig.descending = button.isDescending();
                condition.loadStocks(sortConfig.type, sortConfig.descending);
            }

        });

        containerLayout = findViewById(QuoteResources.Id.view_container);
        // Pull-to-refresh reloads with the stored type and direction rather than resetting the
        // sort.
        containerLayout.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                condition.loadStocks(sortConfig.type, sortConfig.descending);
            }
        });
        containerLayout.bindWithConfig(this, condition.stocksPlot, ContainerLayout.newCollectionConfig());

        // Must precede any loadStocks call, since fetchStocks sends uniqueCode to the repository.
        // Setting it in onCreate puts it ahead of the sort reset done in onStart.
        condition.setUniqueCode(IntentParamUtils.getStringParam(getIntent(), "uniqueCode"));
        // Hands the adapter to the condition's QuoteRecycler. The recycler reads the visible rows
        // from the adapter's RecyclerView to choose which symbols to refresh.
        condition.bindRecycler(this, adapter);
        condition.stocksPlot.observeCharacter(this, stocksCallback);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        // The condition is started first; the vary button is then reset and set descending,
        // restoring the default ordering every time the screen comes back.
        condition.onStart();

        varySortButton.resetSort();
        varySortButton.sortDescending();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        // The condition's onStop stops the quote recycler and cancels both plots' subscriptions,
        // so no polling continues while the screen is hidden.
        condition.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events are reported to the instrumentation library before normal dispatch, and the
        // dispatch result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported by key code only, then handled by the default implementation.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

}
