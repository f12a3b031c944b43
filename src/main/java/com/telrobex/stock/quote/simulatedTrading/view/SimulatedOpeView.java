/*
 * Builds the simulated trading panel with three boards chosen by selectBoard: 0 buy, 1 sell, 2
 * cancel. Buy and sell share a price field, a count field, limit-price shortcuts and ratio
 * buttons, while cancel shows a list of entrust orders. The SimulatedOperations object (ope) loads
 * data and receives user actions. Its answers come back through showStock, showPosition and
 * showEntrusts, which fill the displayed limit prices and holdingCount. holdingCount is the shared
 * ceiling for the count field: on buy it is computed from available funds and the entered price,
 * and on sell it is the available position. Every use of ope is null-checked, so until setOpe is
 * called, clicks and tab switches change only the view.
 */
package com.telrobex.stock.quote.simulatedTrading.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.quote.simulatedTrading.SimulatedOperations;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.telrobex.stock.quote.simulatedTrading.model.EntrustOrder;
import com.telrobex.stock.quote.simulatedTrading.model.EntrustResult;
import com.telrobex.stock.quote.simulatedTrading.model.Position;
import com.telrobex.stock.quote.simulatedTrading.model.SimulatedStock;

/**
 * @Description: 模拟买卖 买入 卖出 撤单
 * <p>
 * 逻辑
 * buy 0 buy.setSelected(true)
 * sell 1 sell.setSelected(true)
 * cancel 2 cancel.setSelected(true)
 * 0 1 2 the view should changed by select
 */
@NBSInstrumented
public class SimulatedOpeView extends FrameLayout implements View.OnClickListener, OrderItem.OrderItemListener {

    /**
     * Shares per lot. The count buttons step by this amount, and getLotCount and fillByRatio work
     * in these units.
     */
    private final int                         lotSize = 100;
    private       SimulatedOperations         ope;
    private       ImageView                   cancelIcon;
    private       TextView                    buyTab;
    private       ImageView                   buySign;
    private       ImageView                   sellSign;
    private       TextView                    sellTab;
    private       TextView                    cancelTab;
    private       EditText                    priceEdit;
    private       TextView                    canBuyCountText;
    private       TextView                    canBuyText;
    private       RecyclerView                entrustList;
    /**
     * Ceiling for the count field, returned by getMaxCount. calculateCount sets it on the buy
     * board, and showPosition sets it from the available count on the sell board. At zero, ratio
     * fills do nothing and the lot floor is zero.
     */
    private       int                         holdingCount;
    private       ImageView                   refreshIcon;
    private       Group                       buySellGroup;
    private       Group                       cancelGroup;
    private       EditText                    countEdit;
    private       ImagerView                  confirmBuyView;
    private       TextView                    upPriceText;
    private       TextView                    downPriceText;
    private       TextView                    positionAll;
    private       TextView                    positionHalf;
    private       TextView                    positionThree;
    private       TextView                    positionFour;
    /**
     * Starts at -1, so the first switchTab call with 0, 1 or 2 always reaches updateTabs.
     */
    private       int                         selectBoard    = -1;
    /**
     * One list reused by every showEntrusts call: it is cleared, refilled and handed to adapter
     * each time.
     */
    private       List<RecyclerItem>          items          = new ArrayList<>();
    private       RecyclerAdapter             adapter        = new RecyclerAdapter();
    private       SimulatedStock              simulatedStock = null;
    /**
     * Price step for the plus and minus buttons. Results are formatted with %.2f, so floating
     * drift such as 9.990000000000002 shows as 9.99.
     */
    private       final double                tickSize       = 0.01;

    public SimulatedOpeView(@NonNull Context context) {
        this(context, null);
    }

    public SimulatedOpeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimulatedOpeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every branch, including each early return, ends with the two tracking calls, so each
        // enter call here is paired with an exit.
        NBSActionInstrumentation.onClickEventEnter(view);
        if (view.getId() == R.id.iv_ope_close || view.getId() == R.id.iv_close_sign) {
            if (ope == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            ope.destroyView();
        } else if (view.getId() == R.id.iv_refresh) {
            if (ope == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The spin keeps running until showEntrusts clears it when the order query answers.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ope_refresh);
            animation.setInterpolator(new LinearInterpolator());
            refreshIcon.startAnimation(animation);
            ope.loadOrders();
        } else if (view.getId() == R.id.tv_buy) {
            switchTab(0);

        } else if (view.getId() == R.id.tv_sell) {
            switchTab(1);
        } else if (view.getId() == R.id.tv_cancel) {
            switchTab(2);
        } else if (view.getId() == R.id.iv_price_reduce) {
            if (TextUtils.isEmpty(priceEdit.getText().toString())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Steps down one tick and clamps at the lower limit. For example, 9.50 with a down
            // limit of 9.50 gives 9.49, which is below the limit, so the field is set back to
            // "9.50". An empty or unparsable down-price text makes the limit 0.
            double price = Double.parseDouble(priceEdit.getText().toString()) - tickSize;
            if (price >= getDownLimit()) {
                setText(priceEdit, String.format("%.2f", price));
            } else {
                setText(priceEdit, String.format("%.2f", getDownLimit()));
            }
        } else if (view.getId() == R.id.iv_price_add) {
            if (TextUtils.isEmpty(priceEdit.getText().toString())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Clamps at getUpLimit. For a stock whose name starts with N that limit is
            // Integer.MAX_VALUE, so there is no cap. When the up-price text is empty the limit is
            // 0, so any press sets "0.00".
            Double price = Double.parseDouble(priceEdit.getText().toString());
            if (price + tickSize <= getUpLimit()) {
                setText(priceEdit, String.format("%.2f", price + tickSize));
            } else {
                setText(priceEdit, String.format("%.2f", getUpLimit()));
            }
        } else if (view.getId() == R.id.iv_count_reduce) {
            if (TextUtils.isEmpty(countEdit.getText().toString())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Never goes below getLotCount. With 150 in the field, 150 - 100 = 50 is under 100, so
            // the field becomes "100". With holdingCount under 100, the floor is 0.
            int count = Integer.parseInt(countEdit.getText().toString()) - lotSize;
            if (count >= getLotCount()) {
                setText(countEdit, String.format("%d", count));
            } else {
                setText(countEdit, String.format("%d", getLotCount()));
            }
        } else if (view.getId() == R.id.iv_count_add) {
            // An empty field gets one lot, but only when holdingCount allows at least one lot;
            // otherwise it stays empty.
            if (TextUtils.isEmpty(countEdit.getText().toString())) {
                if (lotSize <= getMaxCount()) {
                    setText(countEdit, String.format("%d", lotSize));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Clamped at holdingCount. For example, 800 + 100 = 900 against a holdingCount of 850
            // sets "850".
            int count = Integer.parseInt(countEdit.getText().toString()) + lotSize;
            if (count <= getMaxCount()) {
                setText(countEdit, String.format("%d", count));
            } else {
                setText(countEdit, String.format("%d", getMaxCount()));
            }
        } else if (view.getId() == R.id.tv_stock_up) {
            // Copies the displayed limit price into the price field. The price watcher then
            // recomputes the buy count.
            if (!TextUtils.isEmpty(upPriceText.getText().toString())) {
                setText(priceEdit, upPriceText.getText().toString());
            }
        } else if (view.getId() == R.id.tv_stock_down) {
            if (!TextUtils.isEmpty(downPriceText.getText().toString())) {
                setText(priceEdit, downPriceText.getText().toString());
            }
        } else if (view.getId() == R.id.tv_position_all) {
            // The argument is a divisor: 1 fills all of holdingCount, 2 half, 3 a third and 4 a
            // quarter, each rounded down to whole lots.
            fillByRatio(1);
        } else if (view.getId() == R.id.tv_position_half) {
            fillByRatio(2);
        } else if (view.getId() == R.id.tv_position_three) {
            fillByRatio(3);
        } else if (view.getId() == R.id.tv_position_four) {
            fillByRatio(4);
        } else if (view.getId() == R.id.iv_confirm_buy) {
            submitOrder(); // 提交订单
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void initViews() {
        // Inflates the layout into this view itself and routes every clickable child to the single
        // onClick dispatcher. The price filter and the two text watchers are attached afterwards.
        View containerView = LayoutInflater.from(getContext()).inflate(R.layout.stock_quote_view_simulated_ope, this);
        buySellGroup = containerView.findViewById(R.id.group_buy_sell);
        cancelGroup = containerView.findViewById(R.id.group_cancel);
        ImageView opeClose = containerView.findViewById(R.id.iv_ope_close);
        ImageView closeSign = containerView.findViewById(R.id.iv_close_sign);
        buyTab = containerView.findViewById(R.id.tv_buy);
        sellTab = containerView.findViewById(R.id.tv_sell);
        cancelTab = containerView.findViewById(R.id.tv_cancel);
        buySign = containerView.findViewById(R.id.iv_buy_sign);
        sellSign = containerView.findViewById(R.id.iv_sell_sign);
        cancelIcon = containerView.findViewById(R.id.iv_cancel_sign);
        refreshIcon = containerView.findViewById(R.id.iv_refresh);
        ImageView priceReduce = containerView.findViewById(R.id.iv_price_reduce);
        priceEdit = containerView.findViewById(R.id.et_price);
        ImageView priceAdd = containerView.findViewById(R.id.iv_price_add);
        ImageView countReduce = containerView.findViewById(R.id.iv_count_reduce);
        countEdit = containerView.findViewById(R.id.et_count);
        ImageView countAdd = containerView.findViewById(R.id.iv_count_add);
        upPriceText = containerView.findViewById(R.id.tv_stock_up);
        downPriceText = containerView.findViewById(R.id.tv_stock_down);
        canBuyCountText = containerView.findViewById(R.id.tv_stock_can_buy);
        canBuyText = containerView.findViewById(R.id.tv_stock_can_buy_text);
        positionAll = containerView.findViewById(R.id.tv_position_all);
        positionHalf = containerView.findViewById(R.id.tv_position_half);
        positionThree = containerView.findViewById(R.id.tv_position_three);
        positionFour = containerView.findViewById(R.id.tv_position_four);
        confirmBuyView = containerView.findViewById(R.id.iv_confirm_buy);
        entrustList = containerView.findViewById(R.id.rv_entrust);
        // The list shows the rows built in showEntrusts through the shared adapter.
        entrustList.setLayoutManager(new LinearLayoutManager(getContext()));
        entrustList.setAdapter(adapter);
        opeClose.setOnClickListener(this);
        closeSign.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        buyTab.setOnClickListener(this);
        sellTab.setOnClickListener(this);
        cancelTab.setOnClickListener(this);
        priceReduce.setOnClickListener(this);
        priceAdd.setOnClickListener(this);
        countReduce.setOnClickListener(this);
        countAdd.setOnClickListener(this);
        upPriceText.setOnClickListener(this);
        downPriceText.setOnClickListener(this);
        positionAll.setOnClickListener(this);
        positionHalf.setOnClickListener(this);
        positionThree.setOnClickListener(this);
        positionFour.setOnClickListener(this);
        confirmBuyView.setOnClickListener(this);
        priceEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A lone "." keystroke is dropped when the price text already holds a dot, and an
                // error is shown through ope when it is set. Any other input passes through
                // unchanged.
                if (".".equalsIgnoreCase(source.toString()) && !TextUtils.isEmpty(priceEdit.getText().toString()) && priceEdit.getText().toString().contains(".")) {
                    if (ope != null) {
                        ope.showMessage(getResources().getString(R.string.stock_quote_hint_data_error));
                    }
                    return "";
                }
                return source;
            }
        }});
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) return;
                // Trims the price to two decimals. For "12.345" the dot is at index 2 and the
                // length is 6; since 6 - 2 = 4 > 3, the text becomes "12.34". The setText call
                // fires this watcher again with the trimmed text, and the return keeps the
                // untrimmed value away from setBuySellCount.
                if (s.toString().contains(".")) {
                    int index = s.toString().indexOf(".");
                    if (s.toString().length() - index > 3) {// 0.000
                        setText(priceEdit, s.toString().substring(0, index + 3));
                        return;
                    }
                }
                // Each accepted price change recomputes the affordable count shown on the buy
                // board.
                setBuySellCount();
            }
        });
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) return;
                // Clears any count that parses to zero, such as "0" or "00", so the field holds
                // either nothing or a positive number.
                if (Integer.parseInt(s.toString()) == 0) {
                    setText(countEdit, "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 当前股票是否为新股（名称以N开头）
     */
    public boolean isNewStock() {
        // Only the first character of the quoting symbol's name is compared, case-insensitively,
        // so a name starting with "n" also counts. Returns false whenever ope, the symbol or the
        // name is missing.
        if (ope != null && ope.getQuotingSymbol() != null && !TextUtils.isEmpty(ope.getQuotingSymbol().name) && "N".equalsIgnoreCase(String.valueOf(ope.getQuotingSymbol().name.charAt(0)))) {
            return true;
        }
        return false;
    }

    /**
     * @return 股票的最大可交易数量
     */
    public int getMaxCount() {
        return this.holdingCount;
    }

    /**
     * @return 股票的最大可交易价格
     */
    public double getUpLimit() {
        // New stocks get Integer.MAX_VALUE, which lifts the cap on the add button. Otherwise this
        // returns the displayed up price, or 0.0 when that text is empty or unparsable.
        if (isNewStock()) {
            return Integer.MAX_VALUE;
        } else {
            String strPrice = upPriceText.getText().toString();
            if (TextUtils.isEmpty(strPrice)) return 0.0d;
            try {
                double price = Double.parseDouble(strPrice);
                return price;
            } catch (Exception e) {
                return 0.0d;
            }
        }
    }

    /**
     * 股票的最小可交易数量
     */
    public int getLotCount() {
        // One lot when holdingCount covers a full lot, else 0. For example, a holdingCount of 50
        // gives 0.
        if (this.holdingCount >= lotSize) return lotSize;
        return 0;
    }

    /**
     * 股票的最小可交易价格
     */
    public double getDownLimit() {
        // Reads the displayed limit text, so the value comes from whichever of showStock or
        // showPosition filled it last.
        String strPrice = downPriceText.getText().toString();
        if (TextUtils.isEmpty(strPrice)) return 0.0d;
        try {
            double price = Double.parseDouble(strPrice);
            return price;
        } catch (Exception e) {
            return 0.0d;
        }
    }

    public int getSelectBoard() {
        return this.selectBoard;
    }

    /**
     * 切换买入、卖出、撤单面板
     */
    public void switchTab(int tabType) {
        // Selecting the board already shown does nothing, so no data is reloaded. SimulatedView
        // handles this case for the cancel board itself.
        if (tabType == selectBoard)
            return; // same so no need to deal with column changes
        selectBoard = tabType; // 0 buy 1 sell 2 cancel
        updateTabs();
    }

    public void updateTabs() {
        // The selected tab is bold and shows its marker, and the other two are plain with their
        // markers gone. Any value other than 0 or 1 is treated as cancel. Each branch ends in a
        // mode method that asks ope for fresh data.
        if (selectBoard == 0) { // buy
            buyTab.setSelected(true);
            sellTab.setSelected(false);
            cancelTab.setSelected(false);
            buyTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            sellTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            cancelTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            buySign.setVisibility(VISIBLE);
            sellSign.setVisibility(GONE);
            cancelIcon.setVisibility(GONE);
            showBuyMode();
        } else if (selectBoard == 1) { // sell
            buyTab.setSelected(false);
            sellTab.setSelected(true);
            cancelTab.setSelected(false);
            buyTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            sellTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            cancelTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            buySign.setVisibility(GONE);
            sellSign.setVisibility(VISIBLE);
            cancelIcon.setVisibility(GONE);
            showSellMode();
        } else { // cancel
            buyTab.setSelected(false);
            sellTab.setSelected(false);
            cancelTab.setSelected(true);
            buyTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            sellTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            cancelTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            buySign.setVisibility(GONE);
            sellSign.setVisibility(GONE);
            cancelIcon.setVisibility(VISIBLE);
            showCancelMode();
        }
    }

    public double getDefaultPrice() {
        // Returns 0, so the mode methods leave an empty price field empty and calculateCount
        // returns "" until a price is typed.
        return 0.00f;
    }

    /**
     * 买入的模拟交易
     */
    private void showBuyMode() {
        buySellGroup.setVisibility(VISIBLE);
        cancelGroup.setVisibility(GONE);
        confirmBuyView.loadResource(R.drawable.stock_quote_ic_bt_buy);
        canBuyText.setText(R.string.stock_quote_simulated_can_buy);
        countEdit.setHint(R.string.stock_quote_simulated_count_hint);
        // A price already entered survives a switch between buy and sell; only an empty field is
        // set here.
        if (TextUtils.isEmpty(priceEdit.getText().toString())) {
            if (getDefaultPrice() == 0) {
                setText(priceEdit, "");
            } else {
                setText(priceEdit, String.format("%.2f", getDefaultPrice()));
            }
        }
        // The stock data comes back through showStock, which computes the buyable count.
        if (ope != null) ope.loadStock();
    }

    /**
     * 卖出的模拟交易
     */
    private void showSellMode() {
        buySellGroup.setVisibility(VISIBLE);
        cancelGroup.setVisibility(GONE);
        confirmBuyView.loadResource(R.drawable.stock_quote_ic_bt_sell);
        canBuyText.setText(R.string.stock_quote_simulated_can_sell);
        countEdit.setHint(R.string.stock_quote_simulated_count_sell_hint);
        if (TextUtils.isEmpty(priceEdit.getText().toString())) {
            if (getDefaultPrice() == 0) {
                setText(priceEdit, "");
            } else {
                setText(priceEdit, String.format("%.2f", getDefaultPrice()));
            }
        }
        // The position comes back through showPosition, which sets holdingCount from the available
        // count.
        if (ope != null) ope.loadPosition();
    }

    /**
     * 撤销的模拟交易
     */
    private void showCancelMode() {
        buySellGroup.setVisibility(GONE);
        cancelGroup.setVisibility(VISIBLE);
        // Open and history orders come back through showEntrusts.
        if (ope != null) ope.loadOrders();
    }

    public void setText(EditText et, String text) {
        if (et == null) return;
        // This fires the field's text watchers before the cursor is moved to the end. Any
        // exception from setSelection is swallowed.
        et.setText(text);
        try {
            if (TextUtils.isEmpty(et.getText().toString())) return;
            et.setSelection(et.getText().toString().length());
        } catch (Exception e) {

        }
    }

    /**
     * 委托的查询结果
     */
    public void showEntrusts(EntrustResult result) {
        // Stops the spin started by the refresh button. A null result, or one with no open orders,
        // shows a single placeholder row.
        refreshIcon.clearAnimation();
        items.clear();
        if (result == null) {
            items.add(new PlaceholderItem(""));
            adapter.setItems(items);
            return;
        }
        if (result.orders == null || result.orders.isEmpty()) {
            items.add(new PlaceholderItem(""));
        } else {
            for (int i = 0; i < result.orders.size(); i++) {
                // Each row gets this view as its listener, so its cancel action comes back through
                // cancelOrder.
                items.add(new OrderItem(result.orders.get(i), this));
            }
        }
        // The history header and rows are added only when history orders exist.
        if (result.historyOrders != null && !result.historyOrders.isEmpty()) {
            items.add(new HeaderItem(""));
            for (int i = 0; i < result.historyOrders.size(); i++) {
                items.add(new HistoryOrderItem(result.historyOrders.get(i)));
            }
        }
        adapter.setItems(items);
    }

    /**
     * 可持仓的查询结果
     */
    public void showPosition(Position simulatedPosition) {
        // Both boards receive the limit prices, but holdingCount and the count field change only
        // while the sell board is active.
        upPriceText.setText(simulatedPosition.upPrice);
        downPriceText.setText(simulatedPosition.downPrice);
        if (selectBoard == 1) { // sell
            try {
                // An empty availableCount means 0. An unparsable one throws, and the catch sets
                // holdingCount to 0 while the label and count field keep their old text.
                this.holdingCount = TextUtils.isEmpty(simulatedPosition.availableCount) ? 0 : Integer.parseInt(simulatedPosition.availableCount);
                canBuyCountText.setText(String.format("%s股", simulatedPosition.availableCount));
                // Prefills one lot when at least 100 shares are available. Otherwise it writes
                // "0", which the count watcher clears to empty.
                setText(countEdit, String.format("%d", getLotCount()));
            } catch (Exception e) {
                this.holdingCount = 0;
            }
        }
    }

    /**
     * 获取股票信息
     */
    public void showStock(SimulatedStock simulatedStock) {
        // The stock is kept for calculateCount. setBuySellCount runs before the prefill, so
        // holdingCount is already updated when lotSize is compared with it.
        this.simulatedStock = simulatedStock;
        upPriceText.setText(simulatedStock.upPrice);
        downPriceText.setText(simulatedStock.downPrice);
        setBuySellCount();
        if (lotSize <= getMaxCount()) {
            setText(countEdit, String.format("%d", lotSize));
        }
    }

    /**
     * 计算最大可以交易的数量
     */
    public void setBuySellCount() {
        // Only the buy board shows a computed count. On the sell board the label comes from
        // showPosition.
        if (selectBoard == 0) { // buy
            canBuyCountText.setText(String.format("%s股", calculateCount()));
        }
    }

    /**
     * 计算最大可以交易的数量
     */
    public String calculateCount() {
        // Returns "" when no stock has been received yet.
        if (this.simulatedStock == null) return "";
        try {
            // Worked example: with availableFunds "10000" and a price of 10.00, 10000 / 1.0004 is
            // about 9996.0. Dividing by 1000 (price times 100) gives 9.996, which truncates to 9
            // lots, so holdingCount becomes 900 and "900" is returned.
            double moneyDouble = Double.parseDouble(this.simulatedStock.availableFunds);
            double priceDouble = 0.00f;
            if (TextUtils.isEmpty(priceEdit.getText().toString())) {
                priceDouble = getDefaultPrice();
            } else {
                priceDouble = Double.parseDouble(priceEdit.getText().toString());
            }
            if (priceDouble == 0) priceDouble = getDefaultPrice();
            // Without a price no count is computed and the label shows only the unit.
            if (priceDouble == 0.00f) return "";
            moneyDouble = moneyDouble / 1.0004;
            int count = (int) (moneyDouble / (priceDouble * 100));
            this.holdingCount = count * 100;
            return String.format("%d", this.holdingCount);
        } catch (NumberFormatException e) {
            // A malformed funds or price string resets holdingCount to 0.
            this.holdingCount = 0;
            return "";
        }
    }

    public void setOpe(SimulatedOperations ope) {
        this.ope = ope;
    }

    /**
     * fill 1(100%) 2(half) 3(three) 4(four)
     */
    public void fillByRatio(int part) {
        // A zero holdingCount leaves the count field untouched.
        if (this.holdingCount == 0) return;
        // Integer division rounds down to whole lots. A holdingCount of 900 with part 2 gives 900
        // / 200 = 4, so "400"; part 3 gives 3 lots, "300"; part 4 gives 2 lots, "200".
        int positionCount = this.holdingCount / (part * lotSize);
        try {
            setText(countEdit, String.format("%d", positionCount * 100));
        } catch (NumberFormatException e) {
        }
    }

    @Override
    public void cancelOrder(EntrustOrder order) {
        // Called by OrderItem rows and forwarded to ope when it is set.
        if (ope != null) ope.cancelOrder(order);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void submitOrder() {
        // Without ope nothing happens, not even a message.
        if (ope == null) return;
        // Checks run in this order: price present, count present, price non-zero and not under the
        // lower limit, price not over the upper limit unless the stock is new, and count not over
        // holdingCount. The first failure shows a message through ope and stops.
        if (TextUtils.isEmpty(priceEdit.getText().toString())) {
            ope.showMessage(getResources().getString(R.string.stock_quote_hint_please_input_price));
            return;
        }
        if (TextUtils.isEmpty(countEdit.getText().toString())) {
            ope.showMessage(getResources().getString(R.string.stock_quote_hint_please_input_count));
            return;
        }
        if (parsePrice(priceEdit.getText().toString()) == 0 || parsePrice(priceEdit.getText().toString()) < getDownLimit()) {
            ope.showMessage(getResources().getString(R.string.stock_quote_hint_price_lesser));
            return;
        }
        if (!isNewStock() && parsePrice(priceEdit.getText().toString()) > getUpLimit()) {
            ope.showMessage(getResources().getString(R.string.stock_quote_hint_price_higher));
            return;
        }
        // The count is compared as a double via parsePrice. The message text depends on whether
        // the buy board is active.
        if (parsePrice(countEdit.getText().toString()) > getMaxCount()) {
            ope.showMessage(getResources().getString(selectBoard == 0 ? R.string.stock_quote_hint_count_buy_higher : R.string.stock_quote_hint_count_sell_higher));
            return;
        }
        // Passes the price text as typed and the count as an int to one of ope's two dialogs,
        // chosen by whether the buy board is active.
        if (selectBoard == 0) { // buy
            ope.showSellDialog(priceEdit.getText().toString(), Integer.parseInt(countEdit.getText().toString()));
        } else {
            ope.showBuyDialog(priceEdit.getText().toString(), Integer.parseInt(countEdit.getText().toString()));
        }
    }

    public double parsePrice(String price) {
        // Returns 0 for empty or unparsable text, which submitOrder then rejects as a zero price.
        if (TextUtils.isEmpty(price)) return 0.00f;
        try {
            double priceDouble = Double.parseDouble(price);
            return priceDouble;
        } catch (Exception e) {

        }
        return 0.00f;
    }
}
