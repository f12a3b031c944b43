package com.telrobex.stock.quote.extras;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.stock.model.Announce;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteCondition;

import io.reactivex.a0_2;
import io.reactivex.w_2;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import functions.Function;

/**
 * Loads announcements for the current symbol and reloads them whenever the symbol changes.
 */
public class AnnounceCondition extends QuoteCondition {

    public final Plot<List<AnnounceItem>> announces = new Plot<>();

    public AnnounceCondition(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onSymbolChanged(Symbol symbol) {
        loadAnnounces();
    }

    public void loadAnnounces() {
        Symbol symbol = getSymbol();
        w_2<List<AnnounceItem>> observable = repository.getAnnounces(symbol)
                .map(new Function<List<Announce>, List<AnnounceItem>>() {
                    @Override
                    public List<AnnounceItem> apply(List<Announce> announceList) throws Exception {

                        List<AnnounceItem> rslt = new ArrayList<>();
                        for (Announce announce : announceList) {
                            rslt.add(new AnnounceItem(announce));
                        }

                        return rslt;
                    }
                })
                .onErrorResumeNext(new Function<Throwable, a0_2<? extends List<AnnounceItem>>>() {
                    @Override
                    public a0_2<? extends List<AnnounceItem>> apply(Throwable throwable) throws Exception {
                        // A failed request shows an empty list rather than an error state.
                        return w_2.just(Collections.emptyList());
                    }
                })
                .subscribeOn(Schedulers.c());
        announces.subscribeSingle(observable);
    }
}
