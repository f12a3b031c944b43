/*
 * Shows the constituent stocks of one industry, titled by the "name" intent extra and identified
 * by the "uniqueCode" extra. It obtains an IndustryCondition view model and sends sort-button
 * changes and pull-to-refresh to condition.loadStocks. Rows from stocksPlot are rendered through a
 * RecyclerAdapter, which the condition also reads to refresh quotes of visible rows. Each onStart
 * resets the vary button and sets it descending. onStop stops polling through the condition. The
 * NBS calls report lifecycle, touch and key events to the instrumentation library.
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
@RouterUri(path = "/stock/industry")
public class IndustryStocksActivity extends StockBaseActivity {

    private TextView titleText;
    private SortButton varySortButton;          // 涨跌
    private SortButton priceSortButton;         // 最新价

    private RecyclerView recyclerView;
    private ContainerLayout containerLayout;

    private IndustryCondition condition;
    /**
     * Starts on type 4, the price button's type, while onStart puts the vary button in descending
     * state. Until a sort listener runs, a refresh asks for type 4 descending.
     */
    private SortConfig sortConfig = SortConfig.build(4, true);
    private final RecyclerAdapter adapter = new RecyclerAdapter();
    /**
     * Either outcome ends the pull-to-refresh animation. On error the adapter keeps the rows it
     * already had.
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

        setContentView(QuoteResources.LayoutRes2.stock_quote_activity_industry_stocks);
        // Fetched before any listener is installed, because all the listeners and bindings below
        // call into it.
        condition = ArchitectureUtil.getActivityViewModel(this, IndustryCondition.class);

        setupActionBarWithTool(findViewById(QuoteResources.Id.view_tool));

        titleText = findViewById(QuoteResources.Id.text_title);
        titleText.setText(IntentParamUtils.getStringParam(getIntent(), "name"));

        varySortButton = findViewById(QuoteResources.Id.varySort);
        // Choosing this button clears the price indicator, stores type 15 with this button's
        // direction, and reloads. priceSortButton is read only when the callback fires, after the
        // assignment just below has run.
        varySortButton.setChangedListener(new SortButton.OnSortChangedListener() {
            @Override
            public void onSortChanged(SortButton button, int type) {

                priceSortButton.resetSort();
                sortConfig.type = 15;
                sortConfig.descending = button.isDescending();
                condition.loadStocks(sortConfig.type, sortConfig.descending);
            }
        });

        priceSortButton = findViewById(QuoteResources.Id.priceSort);
        // The counterpart listener clears the vary indicator and stores type 4 before reloading.
        // The shared sortConfig is what a later pull-to-refresh reuses.
        priceSortButton.setChangedListener(new SortButton.OnSortChangedListener() {
            @Override
            public void onSortChanged(SortButton button, int type) {

                varySortButton.resetSort();
                sortConfig.type = 4;
                sortConfig.descending = button.isDescending();
                condition.loadStocks(sortConfig.type, sortConfig.descending);
            }
        });

        recyclerView = findViewById(QuoteResources.Id.view_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Without an item animator, replacing the list on each quote update redraws rows in place
        // rather than animating the changes.
        recyclerView.setItemAnimator(null);

        containerLayout = findViewById(QuoteResources.Id.view_container);
        // Refreshing repeats the stored type and direction; it does not reset the sort.
        containerLayout.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                condition.loadStocks(sortConfig.type, sortConfig.descending);
            }
        });
        containerLayout.bindWithConfig(this, condition.stocksPlot, ContainerLayout.newCollectionConfig());

        // Has to come before any loadStocks, since fetchStocks passes uniqueCode to the
        // repository; onCreate runs ahead of the onStart sort reset.
        condition.setUniqueCode(IntentParamUtils.getStringParam(getIntent(), "uniqueCode"));
        // Gives the condition's QuoteRecycler this adapter, from whose RecyclerView it reads the
        // visible rows to refresh.
        condition.bindRecycler(this, adapter);
        condition.stocksPlot.observeCharacter(this, stocksCallback);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        // The condition is started before the vary button is reset and set descending, so each
        // return to the screen shows the default ordering.
        condition.onStart();

        varySortButton.resetSort();
        varySortButton.sortDescending();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        // Stops the quote recycler and cancels both plots through the condition, so nothing polls
        // while the screen is hidden.
        condition.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is reported before the default dispatch, whose result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key code is reported; handling is left to the default implementation.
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
