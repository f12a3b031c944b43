/*
 * Loads the capital detail for the current symbol on each symbol change and publishes it through
 * capitalDetail. The request runs on an io thread. A failure is logged and replaced by
 * Capital.empty(), so subscribers never see an error. Clearing the model calls cancelSubscription
 * on the plot.
 */
package com.telrobex.stock.quote.extras;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.stock.model.Capital;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteCondition;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Function;

public class CapitalCondition extends QuoteCondition {

    public final Plot<Capital> capitalDetail = new Plot<>();

    public CapitalCondition(@NonNull Application application) {
        super(application);
    }

    public void loadDetail() {
        capitalDetail.cancelSubscription();

        // Starting from just(0) with flatMap defers the repository call and getSymbol() until
        // subscription, so both run on the io scheduler and use the symbol current at that moment.
        Observable<Capital> observable = Observable.just(0)
                .flatMap(new Function<Integer, ObservableSource<? extends Capital>>() {
                    @Override
                    public ObservableSource<? extends Capital> apply(Integer n) throws Exception {
                        return repository.queryCapital(getSymbol());
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Capital>>() {
                    @Override
                    public ObservableSource<? extends Capital> apply(Throwable throwable) throws Exception {
                        LogUtils.logDefault("loadDetail Error:%s", throwable.toString());
                        // Subscribers get an empty capital object instead of an error.
                        return Observable.just(Capital.empty());
                    }
                })
                .subscribeOn(Schedulers.io());

        capitalDetail.subscribeSingle(observable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        capitalDetail.cancelSubscription();
    }

    @Override
    protected void onSymbolChanged(Symbol symbol) {
        // Reloads the detail for the new symbol on every change.
        loadDetail();
    }
}
