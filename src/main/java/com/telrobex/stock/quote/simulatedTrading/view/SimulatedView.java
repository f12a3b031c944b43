/*
 * Hosts the trading panel (SimulatedOpeView) and a confirmation panel (SimulatedConfirmView) and
 * routes calls to them. Stock, position and entrust results from the host go straight to the
 * trading panel. Confirm and order-status calls go to the confirmation view. setOpe hands one
 * SimulatedOperations object to both children and keeps it for this view's own reload and close
 * calls.
 */
package com.telrobex.stock.quote.simulatedTrading.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrobex.stock.quote.R;
import com.telrobex.stock.quote.simulatedTrading.SimulatedOperations;

import com.telrobex.stock.quote.simulatedTrading.model.EntrustOrder;
import com.telrobex.stock.quote.simulatedTrading.model.EntrustResult;
import com.telrobex.stock.quote.simulatedTrading.model.Position;
import com.telrobex.stock.quote.simulatedTrading.model.SimulatedStock;

/**
 * 模拟交易
 */
public class SimulatedView extends FrameLayout {
    private             SimulatedOpeView       opeView;
    private             SimulatedConfirmView   confirmView;
    private             SimulatedOperations    listener;
    /**
     * Board numbers, matching the values SimulatedOpeView.switchTab takes.
     */
    public static final int                    TYPE_BUY     = 0;
    public static final int                    TYPE_SELL    = 1;
    public static final int                    TYPE_CANCEL  = 2;

    public SimulatedView(@NonNull Context context) {
        this(context, null);
    }

    public SimulatedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimulatedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.stock_quote_view_simulated, this);
        opeView = contentView.findViewById(R.id.opeView);
        confirmView = contentView.findViewById(R.id.confirmView);
    }

    /**
     * 隐藏确认视图，并按类型打开操作面板
     * type: "1" 买入，"2" 卖出，其他为撤单
     */
    public void showByType(String type) {
        confirmView.setVisibility(GONE);
        // The confirm view is hidden even when type is empty; nothing else happens in that case.
        if (TextUtils.isEmpty(type)) return;
        if (type.equalsIgnoreCase("1")) { // buy
            showOpe(0);
        } else if (type.equalsIgnoreCase("2")) { // sell
            showOpe(1);
        } else {
            // switchTab ignores the board already shown, so when the panel is already on cancel
            // the orders are reloaded directly instead.
            if (opeView.getSelectBoard() == TYPE_CANCEL) { // cancel and last mode is cancel
                if (listener != null) listener.loadOrders();
            } else {
                showOpe(2);
            }
        }
    }

    public boolean onBackPressed() {
        // Returns false when it consumed the back press. An open confirm view is hidden first;
        // otherwise an open trading panel asks the listener to close. It returns true only when
        // neither is visible.
        if (confirmView.getVisibility() == VISIBLE) {
            confirmView.hide();
            return false;
        } else if (opeView.getVisibility() == VISIBLE) {
            if (listener != null) listener.destroyView();
            return false;
        }
        return true;
    }

    public void hideAll() {
        opeView.hide();
        confirmView.hide();
    }

    public void showOpe(int tabType) {
        // Shows the panel and selects the board. Choosing the board already shown leaves the
        // panel's data as it was.
        opeView.setVisibility(VISIBLE);
        opeView.switchTab(tabType);
    }

    public void showConfirm(int tabType, String price, int count, String name) {
        confirmView.setVisibility(VISIBLE);
        // An empty string stands for "no order number" on this path.
        confirmView.showConfirm(tabType, price, count, name, "");
    }

    public void showConfirmWithOrderNo(int tabType, String price, int count, String name, String orderNo) {
        confirmView.setVisibility(VISIBLE);
        confirmView.showConfirm(tabType, price, count, name, orderNo);
    }

    public void showOrderResult(EntrustOrder order) {
        confirmView.showOrderStatus(order);
    }

    public void showEntrusts(EntrustResult result) {
        opeView.showEntrusts(result);
    }

    public void showPosition(Position simulatedPosition) {
        opeView.showPosition(simulatedPosition);
    }

    public void showStock(SimulatedStock simulatedStock) {
        opeView.showStock(simulatedStock);
    }

    public void setOpe(SimulatedOperations ope) {
        // Until this runs, the cancel reload in showByType and the close request in onBackPressed
        // are skipped.
        listener = ope;
        opeView.setOpe(ope);
        confirmView.setOpe(ope);
    }
}
