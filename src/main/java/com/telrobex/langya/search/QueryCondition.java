/*
 * Holds the search state that every search screen of one activity shares: the current query key,
 * the history list for the empty query, the user's optional symbols and a scrolling flag. Each
 * SearchCondition is bound here once, gets the common repository and listens to the query key, and
 * its result goes to a collector. The collector posts one merged SearchResult after every bound
 * condition has reported, and it starts a new round whenever the query key changes. Optional
 * symbols are loaded into a map keyed by symbol and reloaded on later login state changes.
 */
package com.telrobex.langya.search;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.langya.search.model.SearchResult;
import com.telrobex.langya.search.model.Security;
import com.telrobex.langya.search.repository.SearchRepository;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.stock.database.QuoteDatabase;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.repository.StockRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

public class QueryCondition extends Condition {

    private final StockRepository stockRepository = StockRepository.getInstance();
    private final SearchRepository searchRepository;
    private final ResultCollector resultCollector;
    private final LocalUser userProfile;

    /**
     * Holds the history list shown while no query is entered, or an empty list while a query is
     * active.
     */
    public final Plot<List<Security>> securitiesPlot = new Plot<>();
    /**
     * Keyed by the symbol string; it stays null until the first load, and isOptional treats that
     * as false.
     */
    public final Plot<Map<String, Symbol>> optionalSymbols = new Plot<>();

    private final MutableLiveData<String> queryKey = new MutableLiveData<>();
    /**
     * Starts as false, so observers get a value before anyone calls setScrolling.
     */
    public final MutableLiveData<Boolean> scrolling = new MutableLiveData<>(false);

    public QueryCondition(@NonNull Application application) {
        super(application);

        searchRepository = new SearchRepository();
        resultCollector = new ResultCollector();
        userProfile = LocalUser.getInstance();

        // Observed forever and not per owner, so the collector is cleared on every key change even
        // while no screen is active.
        queryKey.observeForever(new Observer<String>() {
            @Override
            public void onChanged(String s) {
                resultCollector.clear();
            }
        });
    }

    public void observeQueryKey(LifecycleOwner owner, Observer<String> observer) {
        queryKey.observe(owner, observer);
    }

    /**
     * Call once per condition; each call raises the number of results the collector waits for
     * before it merges.
     */
    public void bindCondition(LifecycleOwner owner, SearchCondition condition) {
        condition.setRepository(searchRepository);
        condition.observeResult(owner, resultCollector.createObserver());

        condition.setQueryCondition(this);
        // The condition's own keyword observer runs the search for each new key posted by
        // updateQueryKey.
        queryKey.observe(owner, condition.keywordObserver);
    }

    public void observeResults(LifecycleOwner owner, Observer<SearchResult> observer) {
        resultCollector.results.observe(owner, observer);
    }

    public void observeLogin(LifecycleOwner owner) {
        // Skips the current state and only reacts to later login or logout, when the optional map
        // is reloaded.
        userProfile.observeLoginStateIgnoringFirst(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtils.logDefault("-----------------LOGIN:%s", aBoolean);
                loadOptionalSymbols();
            }
        }, false);
    }

    public void setScrolling(boolean value) {
        scrolling.setValue(value);
    }

    public Plot<SearchResult> getResults() {
        return resultCollector.results;
    }

    // Merges the results of all bound conditions once each of them has reported
    private class ResultCollector {
        /**
         * Counts the observers handed out, so it equals the number of bound conditions and never
         * goes down.
         */
        private int count = 0;
        private final Plot<SearchResult> results = new Plot<>();
        private final List<SearchResult> list = new ArrayList<>();

        public void clear() {
            list.clear();
            results.reset();
        }

        public Observer<SearchResult> createObserver() {
            count += 1;
            Observer<SearchResult> observer = new Observer<SearchResult>() {

                @Override
                public void onChanged(SearchResult searchResult) {
                    list.add(searchResult);
                    // With 3 bound conditions, the first two results only wait in the list and the
                    // third triggers one merged post.
                    if(list.size() == count) {
                        results.postValue(SearchResult.merge(list));
                    }
                }
            };
            LogUtils.logDefault("getObserver-------------- %s", count);
            return observer;
        }
    }

    public boolean isOptional(String symbol) {
        // Reads the last loaded map; the check costs one hash lookup and gives false before the
        // first load.
        Map<String, Symbol> symbols = optionalSymbols.getValue();
        if(symbols != null) {
            return symbols.containsKey(symbol);
        }
        return false;
    }

    protected void loadOptionalSymbols() {
        LogUtils.logDefault("-----------------OPTIONAL Load:%s", userProfile.isTokenValid());
        // A logged-out user gets an empty map at once, which makes isOptional false for every
        // symbol.
        Observable<Map<String, Symbol>> source
                = userProfile.isTokenValid()
                ? stockRepository.queryOptionalSymbols()
                    .map( ss -> {
                        // Sized to the list; if two entries share a symbol string, the later one
                        // wins.
                        Map<String, Symbol> map = new HashMap<>(ss.size());
                        for(Symbol s : ss) {
                            map.put(s.getSymbol(), s);
                        }
                        LogUtils.logDefault("-----------------OPTIONAL List:%s", map.size());
                        return map;
                    })
                    .doOnError(throwable -> LogUtils.logDefault("-----------------OPTIONAL Error:%s", throwable.toString()))
                    .subscribeOn(Schedulers.io())
                : Observable.just(new HashMap<>());
        optionalSymbols.subscribeSingle(source);
    }

    protected void loadSecurities() {
        // A failing history check counts as no history, so the mapping step below still runs.
        Observable<List<Security>> source = searchRepository.hasHistory()
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                        return Observable.just(false);
                    }
                })
                .map(new Function<Boolean, List<Security>>() {
                    @Override
                    public List<Security> apply(Boolean has) throws Exception {
                        // An existing history is cleared, and the list shown is then empty. Errors
                        // are mapped to false first, so this path never fails.
                        if (has) {
                            QuoteDatabase.getInstance().searchHistoryDao().clear();
                        }
                        return Collections.emptyList();
                    }
                })
                .subscribeOn(Schedulers.io());
        securitiesPlot.subscribeSingle(source);
    }

    protected void loadDefaultSecurities() {
        // Shows up to the history the repository returns for 10, fetched on the IO scheduler.
        Observable<List<Security>> source = searchRepository.loadHistory(10).subscribeOn(Schedulers.io());
        securitiesPlot.subscribeSingle(source);
    }

    int queryCount = 0;

    /**
     * Changes the loaded map in place and posts no new value, so observers of optionalSymbols are
     * not told.
     */
    public void syncOptional(Symbol symbol, boolean optional) {
        Map<String, Symbol> map = optionalSymbols.getValue();
        // Does nothing before the first load or for a null symbol, so a toggle made then is not
        // recorded.
        if(map == null || symbol == null) return;
        if(optional) {
            map.put(symbol.getSymbol(), symbol);
        }
        else {
            map.remove(symbol.getSymbol());
        }
        LogUtils.logDefault("================syncOptional:%s %s(%s)", map.size(), symbol.getName(), optional ? "+" : "-");
    }


    public void updateQueryKey(String params) {
        LogUtils.logDefault("=========updateQueryKey:[%s]%s", params, TextUtils.isEmpty(params));
        // An empty key only reloads the history list; the current query key and the collected
        // results stay as they are.
        if(TextUtils.isEmpty(params)) {
            loadDefaultSecurities();
        }
        else {
            // Clears the history list while a query is active.
            securitiesPlot.postValue(Collections.emptyList());
            // Posting the same key again would clear the collector and restart every condition's
            // search, so repeats are dropped.
            if(!TextUtils.equals(queryKey.getValue(), params)) {
                queryKey.postValue(params);
            }
        }
    }
}
