/*
 * Runs security searches and holds back each result page until the query condition's optional
 * symbols are available, so that results can be marked as optional. requestPage zips the
 * repository search with a gate observable. The gate either passes at once, or it creates
 * retrySubject and waits for the optionalSymbols observer to fire it. The observer registered in
 * setQueryCondition either releases a pending gate or, when no gate is pending and a keyword is
 * set, reruns the first page. onResultLoaded then flags optional entries and builds highlighted
 * display text.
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
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class SecuritiesCondition extends SearchCondition<Security> {

    /**
     * Created by requestPage's gate when optional symbols are loading or absent. The
     * optionalSymbols observer emits on it once and completes it, which releases the waiting page.
     * Each such request replaces it, so the observer can release only the latest gate.
     */
    private PublishSubject<Boolean> retrySubject;

    /**
     * Kept so it can be detached from the old query condition's optionalSymbols when a new
     * condition is set.
     */
    private Observer<Map<String, Symbol>> optionalObserver;

    public SecuritiesCondition(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns false when no query condition is set.
     */
    protected boolean isOptionalSymbol(String symbol) {
        return queryCondition != null && queryCondition.isOptional(symbol);
    }

    @Override
    public void setQueryCondition(QueryCondition queryCondition) {
        // Detach before super replaces queryCondition, because after that the old condition can no
        // longer be reached.
        if (this.queryCondition != null && optionalObserver != null) {
            this.queryCondition.optionalSymbols.removeObserver(optionalObserver);
        }
        super.setQueryCondition(queryCondition);
        // Registered with observeForever; the observer on the previous query condition is removed
        // first, so each call leaves one.
        optionalObserver = new Observer<Map<String, Symbol>>() {
            @Override
            public void onChanged(Map<String, Symbol> ignores) {
                log("--------------------OPTIONAL onChanged:%s Paging:%s Key:%s Subject:%s[%s] ", ignores.size(),
                        pagingResult.isRequesting(), keyword, retrySubject != null,
                        retrySubject != null ? retrySubject.hasComplete() : "NULL");
                // A pending gate takes priority, and the change is used to release the waiting
                // page instead of starting a new search. Once the subject has completed, later
                // changes fall through to the else branch and refresh the first page.
                if (retrySubject != null && !retrySubject.hasComplete()) {
                    retrySubject.onNext(true);
                    retrySubject.onComplete();
                } else if (!TextUtils.isEmpty(keyword)) {
                    log("--------------------SEARCH Updating");
                    searchFirstPage();
                }
            }
        };
        // This dereferences the new queryCondition, so the argument must be non-null.
        queryCondition.optionalSymbols.observeForever(optionalObserver);
    }

    @Override
    protected Observable<SPaging<Security>> requestPage(String keyword, int page) {
        // Building the zip inside flatMap defers it until the observable is subscribed.
        return Observable.just(page==1).flatMap(new Function<Boolean, ObservableSource<? extends SPaging<Security>>>() {
            @Override
            public ObservableSource<? extends SPaging<Security>> apply(Boolean isFirstPage) throws Exception {
                // zip emits only when both sources have emitted, so the search page is delivered
                // only after the gate below emits. The gate's Boolean is logged and then dropped.
                return Observable.zip(repository.searchStocks(keyword, page),

                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        if (queryCondition != null) {
                            // Symbols are still loading: wait for the optionalSymbols observer to
                            // fire retrySubject, which then lets the page through.
                            if (queryCondition.optionalSymbols.isRequesting()) {
                                log("--------------------OPTIONAL isRequesting");
                                retrySubject = PublishSubject.create();
                                retrySubject.subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        log("--------------------OPTIONAL Subject[isRequesting]:%s", aBoolean);
                                        e.onNext(false);
                                        e.onComplete();
                                    }
                                });
                                return;
                            } else if (queryCondition.optionalSymbols.getValue()==null) {
                                log("--------------------OPTIONAL Retry");
                                retrySubject = PublishSubject.create();
                                retrySubject.subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        log("--------------------OPTIONAL Subject[Retry]:%s", aBoolean);
                                        e.onNext(true);
                                        e.onComplete();
                                    }
                                });
                                queryCondition.loadOptionalSymbols();
                                return;
                            }
                        }
                        // Symbols are already present, or there is no query condition, so the page
                        // is let through immediately.
                        e.onNext(true);
                        e.onComplete();
                    }
                }),

                new BiFunction<SPaging<Security>, Boolean, SPaging<Security>>() {
                    @Override
                    public SPaging<Security> apply(SPaging<Security> securitySPaging, Boolean isLoadRetry) throws Exception {
                        log("--------------------ZIP isLoadRetry:%s", isLoadRetry);
                        return securitySPaging;
                    }
                });
            }
        });
    }

    @Override
    protected void onResultLoaded(SPaging<Security> paging) {
        // Empty pages are left untouched.
        if (paging.isEmpty()) {
            return;
        }
        for (int i = 0; i < paging.list.size(); i++) {
            Security s = paging.list.get(i);
            s.isOptional = isOptionalSymbol(s.getSymbol());
            log("################OPTIONAL:%s %s", s.getName(), s.isOptional);
            // Plain text is stored back into name and code. The highlighted Spanned versions built
            // from that text go to displayName and displayCode, which the row displays.
            s.name = toPlainText(s.name);
            s.code = toPlainText(s.code);
            s.displayName = toSpanned(highlightKeyword(s.name));
            s.displayCode = toSpanned(highlightKeyword(s.code));
        }
    }

    /**
     * Records the security through repository.saveHistory, subscribed on the io scheduler. The
     * returned Plot receives the single Boolean result.
     */
    public Plot<Boolean> saveOptional(Security security) {
        Plot<Boolean> plot = new Plot<>();
        plot.subscribeSingle(repository.saveHistory(security).subscribeOn(Schedulers.io()));
        return plot;
    }
}
