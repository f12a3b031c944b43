/*
 * Drives the watchlist edit screen: it reads the symbols passed in the launching Intent, shows one
 * editable row per symbol, and lets the user reorder, select and delete them. Each row reports
 * drag, move-to-top and tap events back through the EditListener callbacks. Those callbacks change
 * the adapter's list and the `selectedItems` map, and rows ask `isChecked` while they are bound to
 * draw their selection. Deleting sends only the selected symbols to `condition.removeOptional`.
 * Completing sends every remaining symbol, in the current adapter order, to
 * `condition.fetchSymbolNames` and closes the screen on success.
 */
package com.telrobex.stock.quote.optional;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.model.OptionalResult;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.quote.StockBaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
@com.sankuai.waimai.router.annotation.RouterUri(path = "/stock/quote/optionals/edit")
public class OptionalsActivity extends StockBaseActivity implements OptionalEditItem.EditListener{

    /**
     * Obtained in onCreate through ArchitectureUtil with this activity; both the save and the
     * delete request go through it, and their results arrive as observables watched with this
     * activity as lifecycle owner.
     */
    private OptionalCondition condition;

    private Toolbar toolbar;

    private ConstraintLayout constraintLayout;
    private ContainerLayout container;
    private RecyclerView recyclerView;

    private ItemTouchHelper itemTouchHelper;

    private CheckBox checkAll;
    private TextView completeButton;
    private TextView deleteButton;
    /**
     * Selection state keyed by symbol code, so two rows with the same code share one entry. Its
     * size drives the delete label, and its keys answer isChecked for every row.
     */
    private final Map<String, OptionalEditItem> selectedItems = new HashMap<>();
    private RecyclerAdapter adapter = new RecyclerAdapter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stock_quote_activity_optionals);

        condition = ArchitectureUtil.getActivityViewModel(this, OptionalCondition.class);

        toolbar = findViewById(R.id.view_tool);
        setupActionBarWithTool(toolbar);

        constraintLayout = findViewById(R.id.view_constraint);
        container = findViewById(R.id.view_container);
        recyclerView = findViewById(R.id.view_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The drag callback is built on the adapter's item list. While a drag is active, the
        // listener turns off the container's pull-to-refresh so the two gestures don't compete;
        // refresh is turned back on when the drag ends.
        ItemDragCallback callback = new ItemDragCallback(adapter.getItems());
        callback.setDragListener(new ItemDragCallback.DragStateListener() {
            @Override
            public void onDragStateChanged(boolean isDrag) {
                container.setRefreshEnabled(!isDrag);
            }
        });
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        //全选
        checkAll = findViewById(R.id.check_all);
        // Select-all always rebuilds the selection from scratch: checking adds every row,
        // unchecking leaves the map empty. The cast assumes every adapter item is an
        // OptionalEditItem, which holds because onCreate builds only such rows.
        // notifyDataSetChanged makes every row ask isChecked again.
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                OptionalClickTracker.track("自选编辑","全选");
                selectedItems.clear();
                if (checked) {
                    final int count = adapter.getItemCount();
                    for (int i = 0; i < count; i++) {
                        OptionalEditItem item = (OptionalEditItem) adapter.getItem(i);
                        selectedItems.put(item.getData().code, item);
                    }
                }
                adapter.notifyDataSetChanged();
                updateDeleteLabel(selectedItems.size());
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        //完成
        completeButton = findViewById(R.id.btn_complete);
        // With no rows left there is nothing to save, so the screen closes without a request. The
        // early return repeats both tracking exit calls so the enter and exit hooks stay paired on
        // each path.
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                OptionalClickTracker.track("自选编辑","完成");
                final List<RecyclerItem> itemsOptional = adapter.getItems();
                if (itemsOptional.isEmpty()) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                completeEdit(itemsOptional);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //删除
        deleteButton = findViewById(R.id.btn_del);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                OptionalClickTracker.track("自选编辑","删除");
                deleteSelected();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //列表
        final List<QuotingSymbol> list = (List<QuotingSymbol>) getIntent().getSerializableExtra("list");
        final List<RecyclerItem> items = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (QuotingSymbol symbol: list) {
                OptionalEditItem item = new OptionalEditItem(symbol);
                // Registering this activity as listener routes each row's drag, top, tap and
                // checked-state queries to the overrides below.
                item.setListener(this);
                items.add(item);
            }
        }
        adapter.setItems(items);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDragStart(OptionalEditItem.EditHolder holder) {
        // Called from a row's drag handle; it hands the row's holder to the ItemTouchHelper set up
        // in onCreate.
        itemTouchHelper.startDrag(holder);
    }

    @Override
    public void onTopClick(OptionalEditItem item) {
        // Moves the row to the front by removing and re-inserting it. For example, a row at index
        // 3 goes to 0, and the rows that were at 0 to 2 shift to 1 to 3. A row already at 0
        // returns early. The scroll is posted so it runs after the RecyclerView has handled the
        // move.
        final int from = adapter.indexOfItem(item);
        if (from == 0) return;
        RecyclerItem temp = adapter.removeAt(from);
        adapter.insertItem(0, temp);
        recyclerView.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                recyclerView.smoothScrollToPosition(0);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    @Override
    public void onItemClick(OptionalEditItem item) {
        QuotingSymbol symbol = item.getData();
        // Tapping a row toggles its code in the selection. Only that row is redrawn, then the
        // delete count is refreshed.
        if (selectedItems.containsKey(symbol.code)) {
            selectedItems.remove(symbol.code);
        }
        else {
            selectedItems.put(symbol.code, item);
        }
        adapter.notifyItemChanged(adapter.indexOfItem(item));
        updateDeleteLabel(selectedItems.size());
    }

    @Override
    public boolean isChecked(OptionalEditItem item) {
        QuotingSymbol symbol = item.getData();
        // A row without data is never shown as selected.
        if (symbol == null) {
            return false;
        }
        return selectedItems.containsKey(symbol.code);
    }

    /**
     * Shows a loading view and sends all symbols in the adapter's current order, so drags and
     * move-to-top changes are what gets saved. On error it shows a failure toast and removes the
     * loading view, leaving the screen open for a retry. On success it shows a toast and closes;
     * the returned String itself is not used.
     */
    private void completeEdit(List<RecyclerItem> items) {
        container.showLoading();
        final List<Symbol> list = new ArrayList<>();
        for (RecyclerItem item: items) {
            list.add(((QuotingSymbol)item.getData()));
        }
        final com.telrobex.platform.architecture.Character<String> observer = new com.telrobex.platform.architecture.Character<String>(){

            @Override
            public void onErrorReceived(Throwable t) {
                super.onErrorReceived(t);
                ToastUtils.show(getActivity(), R.string.stock_optional_action_fail);
                container.removeStateView();
            }

            @Override
            public void onValueReceived(String text) {
                container.removeStateView();
                ToastUtils.show(getActivity(), R.string.stock_optional_action_success);
                OptionalsActivity.this.finish();
            }

        };
        condition.fetchSymbolNames(list).observe(this,observer);
    }

    /**
     * With nothing selected it only shows a toast and starts no request. Otherwise it copies the
     * selected rows into `temp` before the request, so the rows removed on success are exactly
     * those that were sent.
     */
    private void deleteSelected() {
        if (selectedItems.isEmpty()) {
            ToastUtils.show(getActivity(), R.string.stock_optional_delete_null);
            return;
        }
        container.showLoading();
        final List<OptionalEditItem> temp = new ArrayList<>(selectedItems.values());
        final Symbol[] list = new Symbol[temp.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = temp.get(i).getData();
        }
        final com.telrobex.platform.architecture.Character<OptionalResult> observer = new com.telrobex.platform.architecture.Character<OptionalResult>(){

            @Override
            public void onErrorReceived(Throwable t) {
                super.onErrorReceived(t);
                ToastUtils.show(getActivity(),R.string.stock_optional_action_fail);
                container.removeStateView();
            }

            @Override
            public void onValueReceived(OptionalResult result) {
                // On success each sent row is removed by looking up its current index, then the
                // selection is cleared and the label reset. On error the selection and the rows
                // are left unchanged.
                for (OptionalEditItem item: temp) {
                    adapter.removeAt(adapter.indexOfItem(item));
                }
                selectedItems.clear();
                container.removeStateView();
                updateDeleteLabel(selectedItems.size());
                ToastUtils.show(getActivity(), R.string.stock_optional_action_success);
            }

        };
        condition.removeOptional(list).observe(this, observer);
    }

    /**
     * Zero shows the bare delete label. Any other count appends it in parentheses, for example 3
     * gives the label followed by "(3)".
     */
    protected void updateDeleteLabel(int length){
        if (length == 0){
            deleteButton.setText(R.string.stock_optional_delete);
        }else {
            deleteButton.setText(String.format("%s(%s)",getResources().getString(R.string.stock_optional_delete),length));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back event is tracked after the superclass has handled back.
        OptionalClickTracker.track("自选编辑","返回");
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass call in monitoring hooks and
     * add no behaviour of their own.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
