package com.telrobex.stock.quote.extras;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.stock.model.Capital;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteCondition;

import io.reactivex.a0_2;
import io.reactivex.w_2;
import io.reactivex.schedulers.Schedulers;

import functions.Function;

/**
 * Loads the capital detail for the current symbol and reloads it when the symbol changes.
 */
public class CapitalCondition extends QuoteCondition {

    public final Plot<Capital> capitalDetail = new Plot<>();

    public CapitalCondition(@NonNull Application application) {
        super(application);
    }

    public void loadDetail() {
        // Cancels any earlier load so an older symbol's result cannot arrive last.
        capitalDetail.cancelSubscription();

        // Defers the repository call until subscription, so getSymbol is read on the background
        // thread at subscribe time.
        w_2<Capital> observable = w_2.just(0)
                .flatMap(new Function<Integer, a0_2<? extends Capital>>() {
                    @Override
                    public a0_2<? extends Capital> apply(Integer n) throws Exception {
                        return repository.getCapital(getSymbol());
                    }
                })
                .onErrorResumeNext(new Function<Throwable, a0_2<? extends Capital>>() {
                    @Override
                    public a0_2<? extends Capital> apply(Throwable throwable) throws Exception {
                        LogUtils.logDefault("loadDetail Error:%s", throwable.toString());
                        // A failure produces Capital.empty() instead of an error.
                        return w_2.just(Capital.empty());
                    }
                })
                .subscribeOn(Schedulers.c());

        capitalDetail.subscribeSingle(observable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        capitalDetail.cancelSubscription();
    }

    @Override
    protected void onSymbolChanged(Symbol symbol) {
        loadDetail();
    }
}
