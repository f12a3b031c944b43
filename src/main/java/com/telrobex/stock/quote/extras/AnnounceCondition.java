/*
 * Loads announcements for the current symbol whenever the symbol changes and exposes them as
 * display items. The repository result is mapped one to one into AnnounceItem objects on an io
 * thread. Any failure becomes an empty list, so the subscriber gets no items instead of an error.
 */
package com.telrobex.stock.quote.extras;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.stock.model.Announce;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteCondition;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Function;

public class AnnounceCondition extends QuoteCondition {

    public final Plot<List<AnnounceItem>> announces = new Plot<>();

    public AnnounceCondition(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onSymbolChanged(Symbol symbol) {
        // Reloads on every symbol change.
        loadAnnounces();
    }

    public void loadAnnounces() {
        // Read once here, so the request is bound to the symbol current when loadAnnounces is
        // called.
        Symbol symbol = getSymbol();
        Observable<List<AnnounceItem>> observable = repository.queryAnnouncements(symbol)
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
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<AnnounceItem>>>() {
                    @Override
                    public ObservableSource<? extends List<AnnounceItem>> apply(Throwable throwable) throws Exception {
                        // Because it comes after map, this also turns mapping errors into an empty
                        // list.
                        return Observable.just(Collections.emptyList());
                    }
                })
                .subscribeOn(Schedulers.io());
        announces.subscribeSingle(observable);
    }
}
