/*
 * Drives the simulated trading screen inside a host activity. attach must run first: it stores the
 * activity and container, gets the UrlProvider from the router and binds one callback to each Plot
 * of the SimulatedCondition. loadUser then starts the flow, and the user callback opens either the
 * sign-up panel or the trading panel with its SimulatedView. The panels and the view are given
 * this controller as their SimulatedOperations. Its request methods go to the condition, and the
 * results come back through the callbacks, which update the view only while it exists.
 */
package com.telrobex.stock.quote.simulatedTrading;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.simulatedTrading.panel.EntrustCancelPanel;
import com.telrobex.stock.quote.simulatedTrading.panel.SignUpPanel;
import com.telrobex.stock.quote.simulatedTrading.panel.SimulatedPanel;
import com.telrobex.stock.quote.simulatedTrading.view.SimulatedView;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import com.sankuai.waimai.router.Router;

import com.telrobex.stock.quote.simulatedTrading.model.Account;
import com.telrobex.stock.quote.simulatedTrading.model.CancelResult;
import com.telrobex.stock.quote.simulatedTrading.model.EntrustOrder;
import com.telrobex.stock.quote.simulatedTrading.model.EntrustResult;
import com.telrobex.stock.quote.simulatedTrading.model.OrderResult;
import com.telrobex.stock.quote.simulatedTrading.model.Position;
import com.telrobex.stock.quote.simulatedTrading.model.SimulatedStock;

public class SimulatedController implements LifecycleObserver,SimulatedOperations {
    private SignUpPanel signUpPanel;
    private SimulatedPanel simulatedPanel;
    private EntrustCancelPanel entrustCancelPanel;
    private BaseActivity activity;
    private String stockCode;
    private String marketCode;
    private SimulatedCondition condition;
    private SimulatedView simulatedView;
    private FrameLayout container;
    /**
     * Set only by userCallback. The order, stock, position and help methods read accountId from it
     * without a null check, so they need a user to have arrived first.
     */
    private Account user;
    private QuotingSymbol quotingSymbol;
    private UrlProvider urlProvider;

    Character<Account> userCallback = new Character<Account>() {
        @Override
        public void onErrorReceived(Throwable ex) {
            // A null error is ignored; otherwise its message is shown as a toast.
            if (ex == null){
                return;
            }
            showMessage(ex.getMessage());
        }

        @Override
        public void onValueReceived(Account account) {
            SimulatedController.this.user = account;
            // An empty accountId leads to the sign-up panel, and any other value leads to the
            // trading panel.
            if (TextUtils.isEmpty(user.accountId)){
                presentSignUp();
            }else{
                presentSimulated();
            }
        }
    };

    Character<SimulatedStock> stockCallback = new Character<SimulatedStock>() {
        @Override
        public void onErrorReceived(Throwable ex) {
            // Stock errors fall back to the base Character handling and leave the view untouched.
            super.onErrorReceived(ex);
        }

        @Override
        public void onValueReceived(SimulatedStock simulatedStock) {
            if (simulatedView == null){
                return;
            }
            simulatedView.showStock(simulatedStock);
        }
    };

    Character<Position> positionCallback = new Character<Position>() {
        @Override
        public void onErrorReceived(Throwable ex) {
            super.onErrorReceived(ex);
        }

        @Override
        public void onValueReceived(Position simulatedPosition) {
            if (simulatedView == null){
                return;
            }
            simulatedView.showPosition(simulatedPosition);
        }
    };

    Character<OrderResult> orderResultCallback = new Character<OrderResult>() {
        @Override
        public void onErrorReceived(Throwable ex) {
            if (ex == null){
                return;
            }
            showMessage(ex.getMessage());
        }

        @Override
        public void onValueReceived(OrderResult result) {
            if (simulatedView == null){
                return;
            }
            // Without a user, the confirmation shows an empty balance.
            String balance = user == null ? "" : user.balance;
            simulatedView.showConfirmWithOrderNo(2, "", 0, balance,result.orderNo);
            // The type is the one that buy or sell passed. "1" from buy reloads the stock info,
            // and anything else, such as "2" from sell, reloads the position.
            if (result.type.equalsIgnoreCase("1")){
                loadStock();
            }else{
                loadPosition();
            }
        }
    };

    Character<CancelResult> cancelResultCallback = new Character<CancelResult>() {
        @Override
        public void onErrorReceived(Throwable ex) {
            if (ex == null){
                return;
            }
            showMessage(ex.getMessage());
        }

        @Override
        public void onValueReceived(CancelResult result) {
            // The message is shown and the cancel panel is closed even when no view exists; only
            // the view update depends on the view.
            showMessage(result.message);
            if (entrustCancelPanel != null) {
                entrustCancelPanel.dismiss();
            }
            if (simulatedView == null){
                return;
            }
            // result.type is the type that was given to cancelOrder, so the view can react to that
            // order type.
            simulatedView.showByType(result.type);
        }
    };

    Character<EntrustOrder> orderCallback = new Character<EntrustOrder>() {
        @Override
        public void onErrorReceived(Throwable ex) {
            super.onErrorReceived(ex);
        }

        @Override
        public void onValueReceived(EntrustOrder order) {
            if (simulatedView == null){
                return;
            }
            simulatedView.showOrderResult(order);
        }
    };

    Character<EntrustResult> ordersCallback = new Character<EntrustResult>() {
        @Override
        public void onErrorReceived(Throwable ex) {
            // A failed list load still reaches the view, as showEntrusts(null).
            if (simulatedView == null){
                return;
            }
            simulatedView.showEntrusts(null);
        }

        @Override
        public void onValueReceived(EntrustResult orders) {
            if (simulatedView == null){
                return;
            }
            simulatedView.showEntrusts(orders);
        }
    };

    public void presentCancel(EntrustOrder order){
        // The panel is built once and reused; each later call only swaps in the order and shows
        // the panel if it is hidden.
        if (entrustCancelPanel == null){
            entrustCancelPanel = new EntrustCancelPanel(activity);
            entrustCancelPanel.setOperator(this);
        }
        entrustCancelPanel.setOrder(order);
        if (!entrustCancelPanel.isShowing()){
            entrustCancelPanel.show();
        }
    }

    public void presentSignUp(){
        if (signUpPanel == null){
            signUpPanel = new SignUpPanel(activity);
            signUpPanel.setOperator(this);
        }
        if (!signUpPanel.isShowing()){
            signUpPanel.show();
        }
    }

    /**
     * ensureView runs first so the view exists before the panel shows, and the panel itself is
     * created only once.
     */
    public void presentSimulated(){
        ensureView();
        if (simulatedPanel == null){
            simulatedPanel = new SimulatedPanel(activity);
            simulatedPanel.setOperator(this);
        }
        if (!simulatedPanel.isShowing()){
            simulatedPanel.show();
        }
    }

    public void setSymbol(String symbol){
        if (TextUtils.isEmpty(symbol)){
            return;
        }
        // The dot must be escaped because split takes a regex. For "ABC.XY", stockCode becomes
        // "ABC" and marketCode becomes "XY". Without a dot, only stockCode changes and marketCode
        // keeps any earlier value.
        String[] split = symbol.split("\\.");
        if (split.length > 0){
            stockCode = split[0];
        }
        if (split.length > 1){
            marketCode = split[1];
        }
    }

    public void loadUser(){
        // The result arrives through userCallback, which is the only place that sets user.
        condition.queryUser();
    }

    public void setQuotingSymbol(QuotingSymbol q){
        this.quotingSymbol = q;
    }

    @Override
    public void sell(String price,int quantity) {
        // marketCode is passed where SimulatedCondition expects exchangeCode, and stockCode where
        // it expects stockCode.
        condition.placeOrder(user.accountId, marketCode, stockCode,"2",quantity,price);
    }

    @Override
    public void showSellDialog(String stockNum,int quantity) {
        if (simulatedView == null){
            return;
        }
        String balance = user == null ? "" : user.balance;
        // showConfirm gets 0 here and 1 from showBuyDialog, while showConfirmWithOrderNo gets 2
        // after an order result. The keyboard is closed once the confirm is shown.
        simulatedView.showConfirm(0,stockNum,quantity, balance);
        hideKeyboard();
    }

    @Override
    public QuotingSymbol getQuotingSymbol() {
        return quotingSymbol;
    }

    @Override
    public void cancel() {
        if (simulatedView == null){
            return;
        }
        // showOpe gets 2 here, 0 from dismissView and 1 from showSimulatedTab.
        simulatedView.showOpe(2);
    }

    @Override
    public void cancelOrder(String orderNo,String type) {
        condition.cancelOrder(orderNo,type);
    }

    @Override
    public void showCancelPanel(EntrustOrder order) {
        presentCancel(order);
    }

    @Override
    public void loadPosition() {
        // Also called by orderResultCallback after any order whose type is not "1".
        condition.queryPosition(user.accountId, stockCode,marketCode);
    }

    @Override
    public void openHelp() {
        // The provider's format string is filled with accountId and then balance, in that order.
        new DefaultUriRequest(activity, "/h5")
                .putExtra("url",String.format(urlProvider.getH5UrlFormat(),user.accountId,user.balance))
                .start();
    }

    @Override
    public void showBuyDialog(String stockNum,int quantity) {
        if (simulatedView == null){
            return;
        }
        String balance = user == null ? "" : user.balance;
        simulatedView.showConfirm(1,stockNum,quantity, balance);
        hideKeyboard();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(activity, msg);
    }

    @Override
    public void openFullscreen() {
        new DefaultUriRequest(activity, "/h5/fullscreen")
                .putExtra("url",urlProvider.getFullscreenUrl())
                .start();
    }

    @Override
    public void dismissView() {
        if (simulatedView == null){
            return;
        }
        simulatedView.showOpe(0);
    }

    @Override
    public void buy(String price, int quantity) {
        // Type "1" marks a buy, and orderResultCallback relies on it to reload the stock info.
        condition.placeOrder(user.accountId, marketCode, stockCode,"1",quantity,price);
    }

    @Override
    public void loadOrders() {
        // Unlike the other load methods, this one returns quietly while no user has been received.
        if (user == null){
            return;
        }
        condition.queryOrders(user.accountId);
    }

    @Override
    public void destroyView() {
        if (simulatedView == null){
            return;
        }
        // Hiding the view and then dropping the reference makes the next ensureView build a fresh
        // view and stops the callbacks from updating this one.
        simulatedView.hideAll();
        simulatedView = null;
    }

    @Override
    public void loadOrder(String orderNo) {
        condition.queryOrder(user.accountId, orderNo);
    }

    @Override
    public void loadStock() {
        // Also run by orderResultCallback after a buy, so the stock info is fetched again.
        condition.queryStock(user.accountId,stockCode,marketCode);
    }

    @Override
    public void showSimulatedTab() {
        if (simulatedView == null){
            return;
        }
        simulatedView.showOpe(1);
    }

    public void attach(BaseActivity atv,FrameLayout fl){
        // Both fields must be set before any panel or view is made, because each of those uses
        // them.
        activity = atv;
        container =fl;
        // Looked up by the key "service_simulated"; openHelp and openFullscreen read it.
        urlProvider = (UrlProvider) Router.getService(UrlProvider.class,"service_simulated");
        bindCallbacks();
    }

    public boolean handleBack(){
        if (simulatedView == null) {
            // With no view, true is returned; otherwise the view decides.
            return true;
        } else {
            return simulatedView.onBackPressed();
        }
    }

    public void ensureView(){
        if (simulatedView != null){
            return;
        }
        // Any children of the container are cleared first, so the new view is its only child.
        container.removeAllViews();
        simulatedView = new SimulatedView(activity);
        simulatedView.setOpe(this);
        simulatedView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        container.addView(simulatedView);
    }

    public void hideKeyboard(){
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE) ;
        // Only a focused view supplies the window token needed to hide the keyboard, so nothing
        // happens without focus.
        if(inputMethodManager.isActive() && activity.getCurrentFocus() != null){
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void bindCallbacks(){
        // The condition is obtained for the activity, and each Plot gets its callback with the
        // activity as owner.
        condition = ArchitectureUtil.getActivityViewModel(activity,SimulatedCondition.class);
        condition.userPlot.observeCharacter(activity,userCallback);
        condition.stockPlot.observeCharacter(activity,stockCallback);
        condition.positionPlot.observeCharacter(activity,positionCallback);
        condition.orderResultPlot.observeCharacter(activity,orderResultCallback);
        condition.cancelResultPlot.observeCharacter(activity,cancelResultCallback);
        condition.orderPlot.observeCharacter(activity,orderCallback);
        condition.ordersPlot.observeCharacter(activity,ordersCallback);
    }
}
