/*
 * Holds the simulated-trading requests and their results. Each query or order method builds an
 * observable from the TradeRepository, subscribes it on the io scheduler and hands it to the
 * matching Plot with subscribeSingle. Callers therefore get no return value and observe the Plot
 * instead. SimulatedController registers one callback per Plot, which is how results reach the
 * views. Order placement and cancellation wrap the repository's string reply in a result object
 * that also carries the order type the caller gave.
 */
package com.telrobex.stock.quote.simulatedTrading;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.stock.quote.simulatedTrading.repository.TradeRepository;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.telrobex.stock.quote.simulatedTrading.model.Account;
import com.telrobex.stock.quote.simulatedTrading.model.CancelResult;
import com.telrobex.stock.quote.simulatedTrading.model.EntrustOrder;
import com.telrobex.stock.quote.simulatedTrading.model.EntrustResult;
import com.telrobex.stock.quote.simulatedTrading.model.OrderResult;
import com.telrobex.stock.quote.simulatedTrading.model.Position;
import com.telrobex.stock.quote.simulatedTrading.model.SimulatedStock;

import io.reactivex.functions.Function;

public class SimulatedCondition extends Condition {
    /**
     * There is one Plot per result kind, and each method publishes only to its own Plot, so an
     * observer of one Plot never sees another's data.
     */
    public Plot<Account> userPlot = new Plot<>();
    public Plot<OrderResult> orderResultPlot = new Plot<>();
    public Plot<CancelResult> cancelResultPlot = new Plot<>();
    public Plot<SimulatedStock> stockPlot = new Plot<>();
    public Plot<Position> positionPlot = new Plot<>();
    public Plot<EntrustResult> ordersPlot = new Plot<>();
    public Plot<EntrustOrder> orderPlot = new Plot<>();
    /**
     * Created together with the condition, so each instance has its own repository.
     */
    private TradeRepository repository = new TradeRepository();
    public SimulatedCondition(@NonNull Application application) {
        super(application);
    }

    /**
     * orderType is not sent to the repository; it is only copied into the result so the observer
     * can tell which type of order was withdrawn.
     */
    public void cancelOrder(String orderId,String orderType) {
        Observable<CancelResult> observable = repository.withdrawOrder(orderId)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, CancelResult>() {
                    @Override
                    public CancelResult apply(String s) throws Exception {
                        // The string the repository emits becomes the message that
                        // SimulatedController shows as a toast.
                        CancelResult result = new CancelResult();
                        result.message = s;
                        result.type = orderType;
                        return result;
                    }
                });
        cancelResultPlot.subscribeSingle(observable);
    }

    /**
     * Network work runs on Schedulers.io(); delivery to the UI is left to the Plot.
     */
    public void queryOrder(String accountId,String orderNo){
        Observable<EntrustOrder> orderObservable = repository.getOrder(accountId,orderNo)
                .subscribeOn(Schedulers.io());
        orderPlot.subscribeSingle(orderObservable);
    }

    public void queryOrders(String accountId){
        Observable<EntrustResult> observable = repository.getWithdrawOrders(accountId)
                .subscribeOn(Schedulers.io());
        ordersPlot.subscribeSingle(observable);
    }
    public void queryStock(String accountId,String exchangeCode,String stockCode){
        Observable<SimulatedStock> observable = repository.getStockInfo(accountId, exchangeCode,stockCode)
                .subscribeOn(Schedulers.io());
        stockPlot.subscribeSingle(observable);
    }

    public void queryPosition(String accountId, String exchangeCode,String stockCode){
        Observable<Position> positionObservable = repository.getPosition(accountId, exchangeCode,stockCode)
                .subscribeOn(Schedulers.io());
        positionPlot.subscribeSingle(positionObservable);
    }

    public void queryUser(){
        Observable<Account> observable = repository.getUserAccount()
                .subscribeOn(Schedulers.io());
        userPlot.subscribeSingle(observable);
    }

    public void placeOrder(String accountId, String exchangeCode, String stockCode, String orderType, int quantity,
                        String orderPrice){
        // The repository emits a string that is stored as the order number. orderType travels
        // alongside it, for example "1" from buy, so the observer can choose what to reload.
        Observable<OrderResult> observable = repository.addOrder(accountId, exchangeCode, stockCode, orderType, quantity, orderPrice)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, OrderResult>() {
                    @Override
                    public OrderResult apply(String s) throws Exception {
                        OrderResult result = new OrderResult();
                        result.orderNo = s;
                        result.type = orderType;
                        return result;
                    }
                });

        orderResultPlot.subscribeSingle(observable);
    }
}
