/*
 * Searches securities page by page and holds each page back until the query condition's map of
 * optional symbols can be used. A zip gate waits on retrySubject while that map is loading or
 * missing. The optionalObserver set in setQueryCondition releases the waiting gate when the map
 * changes. If no gate is waiting, the observer reruns the first-page search instead. Loaded pages
 * are then marked optional or not, converted to plain text, and given highlighted display text.
 */
package com.telrobex.langya.search;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.telrobex.langya.search.model.SPaging;
import com.telrobex.langya.search.model.Security;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.stock.model.Symbol;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class ETFCondition extends SearchCondition<Security> {

    /**
     * Created by the gate when the optional map is loading or null. Its first value releases the
     * waiting emitter. Once it has completed, later map changes start a new search instead.
     */
    private PublishSubject<Boolean> retrySubject;

    /**
     * Kept so it can be removed from the old condition's optionalSymbols the next time the
     * condition is replaced.
     */
    private Observer<Map<String, Symbol>> optionalObserver;

    public ETFCondition(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns false while there is no query condition, so every security shows as not optional.
     */
    protected boolean isOptionalSymbol(String symbol) {
        return queryCondition != null && queryCondition.isOptional(symbol);
    }

    /**
     * Observes optional symbols forever; the observer on the previous query condition is removed first.
     */
    @Override
    public void setQueryCondition(QueryCondition queryCondition) {
        // The observer is registered with observeForever, which is not tied to a lifecycle.
        // Without this removal, the old condition would keep calling searchFirstPage on this
        // instance.
        if (this.queryCondition != null && optionalObserver != null) {
            this.queryCondition.optionalSymbols.removeObserver(optionalObserver);
        }
        super.setQueryCondition(queryCondition);

        optionalObserver = new Observer<Map<String, Symbol>>() {
            @Override
            public void onChanged(Map<String, Symbol> ssMap) {
                log("--------------------OPTIONAL onChanged:%s Paging:%s Key:%s Subject:%s[%s] ", ssMap.size(), pagingResult.getValue(), keyword, (retrySubject != null), (retrySubject != null ? retrySubject.hasComplete() : "NULL"));
                // A gate that is still waiting is released once and then completed. Completing it
                // sends later changes to the else branch.
                if (retrySubject != null && !retrySubject.hasComplete()) {
                    retrySubject.onNext(true);
                    retrySubject.onComplete();
                } else if (!TextUtils.isEmpty(keyword)) {
                    log("--------------------SEARCH Updating");
                    searchFirstPage();
                }
            }
        };
        queryCondition.optionalSymbols.observeForever(optionalObserver);
    }

    @Override
    protected Observable<SPaging<Security>> requestPage(final String keyword, final int page) {
        // The first-page flag passed to flatMap is not used inside apply. Each call builds a fresh
        // zip of the search request and the gate.
        return Observable.just(page == 1).flatMap(new Function<Boolean, ObservableSource<? extends SPaging<Security>>>() {
            @Override
            public ObservableSource<? extends SPaging<Security>> apply(Boolean isFirstPage) throws Exception {
                // zip emits only after both sources emit. Until the gate emits, the page stays
                // held even if the search has already returned.
                return Observable.zip(
                        repository.searchSecurities(keyword, page),
                        Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                                if (queryCondition != null) {
                                    // A load is already running, so the gate waits for
                                    // optionalObserver to fire. It then emits false, meaning no
                                    // new load was started here.
                                    if (queryCondition.optionalSymbols.isRequesting()) {
                                        log("--------------------OPTIONAL isRequesting");
                                        // The subscription is made before returning because a
                                        // PublishSubject does not replay. The trigger from
                                        // onChanged has to find this consumer already attached.
                                        retrySubject = PublishSubject.create();
                                        retrySubject.subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean isTrigger) throws Exception {
                                                log("--------------------OPTIONAL Subject[isRequesting]:%s", isTrigger);
                                                emitter.onNext(false);
                                                emitter.onComplete();
                                            }
                                        });
                                        return;
                                    }
                                    // The map has never been loaded. The gate subscribes first and
                                    // then starts the load, so a quick onChanged cannot be missed.
                                    if (queryCondition.optionalSymbols.getValue() == null) {
                                        log("--------------------OPTIONAL Retry");
                                        retrySubject = PublishSubject.create();
                                        retrySubject.subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean isTrigger) throws Exception {
                                                log("--------------------OPTIONAL Subject[Retry]:%s", isTrigger);
                                                emitter.onNext(true);
                                                emitter.onComplete();
                                            }
                                        });
                                        queryCondition.loadOptionalSymbols();
                                        return;
                                    }
                                }

                                // The map is present, or there is no query condition, so the gate
                                // emits at once and the page passes straight through.
                                emitter.onNext(true);
                                emitter.onComplete();
                            }
                        }), new BiFunction<SPaging<Security>, Boolean, SPaging<Security>>() {
                            @Override
                            public SPaging<Security> apply(SPaging<Security> sPaging, Boolean isLoadRetry) throws Exception {
                                // isLoadRetry is only logged. The zipped result is always the
                                // search page itself.
                                log("--------------------ZIP isLoadRetry:%s", isLoadRetry);
                                return sPaging;
                            }
                        }
                );
            }
        });
    }

    @Override
    protected void onResultLoaded(SPaging<Security> sPaging) {
        // An empty page is left as it is.
        if (sPaging.isEmpty()) return;

        for (Security security : sPaging.list) {
            // Reads the optional map that the gate waited for, so each security's flag follows the
            // map as it was at that point.
            security.isOptional = isOptionalSymbol(security.getSymbol());
            log("################OPTIONAL:%s %s", security.getName(), security.isOptional);

            // Name and code are replaced by their plain-text versions first. The highlighted
            // display text is then built from that same text.
            security.name = toPlainText(security.name);
            security.code = toPlainText(security.code);

            security.displayName = toSpanned(highlightKeyword(security.name));
            security.displayCode = toSpanned(highlightKeyword(security.code));
        }
    }

    /**
     * Subscribes the optional-status request on the io scheduler and returns the Plot right away.
     * Observers of the Plot receive the result. The click handler in ETFViewHolder ignores the
     * returned Plot.
     */
    public Plot<Boolean> queryOptionalStatus(Security security) {
        Plot<Boolean> plot = new Plot<>();
        plot.subscribeSingle(repository.fetchOptionalStatus(security)
                .subscribeOn(Schedulers.io()));
        return plot;
    }

}
