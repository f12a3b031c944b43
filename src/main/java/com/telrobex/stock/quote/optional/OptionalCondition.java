/*
 * Backs the watchlist screen: it loads the saved symbols with a quote snapshot into list rows,
 * keeps their quotes fresh through QuoteRecycler, and re-sorts them on demand. Separately, it
 * streams the base index quotes plus an intraday chart for one selected symbol. loadList and
 * sortBy both feed into buildItems, which merges the recycler's latest quotes into the cached
 * rows, sorts them and appends the add footer. The recycler is started only after a list is built
 * and is stopped before any rebuild. The index stream starts when its first observer arrives and
 * stops when the last one leaves, and each start also reloads the selected symbol's chart.
 */
package com.telrobex.stock.quote.optional;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.OptionalResult;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.quote.QuoteRecycler;
import com.telrobex.stock.quote.QuoteSorter;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.QuotesCondition;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.obrerix.ikvstockchart.entry.EntrySet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OptionalCondition extends QuotesCondition {

    /**
     * A single shared footer row, appended after the sorted stocks whenever the list is non-empty.
     */
    private final OptionalAddAdapter footerItem = new OptionalAddAdapter();
    /**
     * Starts as an empty list so that isEmpty, sortBy and getQuotingSymbols work before the first
     * load; loadList replaces it wholesale on the io thread.
     */
    private List<OptionalStockItem> items = Collections.emptyList();
    /**
     * Sorts rows by their current quote; a row without data yields a null quote for the sorter.
     */
    private final QuoteSorter<OptionalStockItem> sorter = new QuoteSorter<OptionalStockItem>() {
        @Override
        protected Quote quoteOf(OptionalStockItem stockItem) {
            QuotingSymbol data = stockItem.getData();
            return data == null ? null : data.quote;
        }
    };

    private final QuoteRecycler quoteRecycler = new QuoteRecycler(repository);

    public final Plot<List<RecyclerItem>> listPlot = new Plot<>();
    public final Plot<List<Quote>> quotesPlot = new Plot<>();
    public final Plot<EntrySet> chartPlot = new Plot<>();

    public OptionalCondition(@NonNull Application application) {
        super(application);
    }

    /**
     * Matches quotes by symbol code string with a null-safe comparison and returns the first hit.
     * A null or empty quote list, or a null symbol, gives null.
     */
    private Quote findQuote(List<Quote> quotes, Symbol symbol) {
        if (quotes == null || quotes.isEmpty()) return null;
        if (symbol == null) return null;
        for (Quote quote : quotes) {
            if (TextUtils.equals(quote.getSymbol(), symbol.getSymbol())) {
                return quote;
            }
        }
        return null;
    }

    /**
     * Each call gets its own Plot with a single io-thread subscription, so concurrent checks never
     * cancel each other. setOptional, fetchSymbolNames and removeOptional follow the same pattern.
     */
    public Plot<Boolean> isOptional(Symbol data) {
        Plot<Boolean> plot = new Plot<>();
        Observable<Boolean> observable = repository
                .isOptional(data)
                .subscribeOn(Schedulers.io());
        plot.subscribeSingle(observable);
        return plot;
    }

    /**
     * Stops quote refreshing and drops any pending load first, so an older result cannot overwrite
     * a newer one and the recycler does not refresh a list that is being replaced.
     */
    public void loadList() {
        quoteRecycler.stop();
        listPlot.cancelSubscription();
        Observable<List<RecyclerItem>> observable = repository
                .queryOptionalSymbols()
                .flatMap(new Function<List<Symbol>, ObservableSource<List<OptionalStockItem>>>() {
                    @Override
                    public ObservableSource<List<OptionalStockItem>> apply(List<Symbol> symbols) throws Exception {
                        // With no saved symbols, the snapshot query is skipped. Because the
                        // recycler start hangs off that query, refreshing stays stopped for an
                        // empty list.
                        if (symbols.isEmpty()) {
                            return Observable.just(Collections.emptyList());
                        }
                        return repository
                                // 根据股票项, 加载股票行情
                                .queryQuotesSnapshot(symbols.toArray(new Symbol[0]))
                                // 生成相应类型的item项
                                .map(new Function<Map<String, Quote>, List<OptionalStockItem>>() {
                                    @Override
                                    public List<OptionalStockItem> apply(Map<String, Quote> quoteMap) throws Exception {
                                        // Keeps the saved order. A symbol missing from the
                                        // snapshot map still gets a row, built with a null quote.
                                        List<OptionalStockItem> items = new ArrayList<>(symbols.size());
                                        for (Symbol symbol : symbols) {
                                            OptionalStockItem item = new OptionalStockItem(QuotingSymbol.from(symbol, quoteMap.get(symbol.getSymbol())));
                                            items.add(item);
                                        }
                                        return items;
                                    }
                                })
                                .doOnComplete(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        // Refreshing begins only after the snapshot stream
                                        // completes, with 100 passed to the recycler.
                                        quoteRecycler.start(100);
                                    }
                                });
                    }
                })
                .map(new Function<List<OptionalStockItem>, List<RecyclerItem>>() {
                    @Override
                    public List<RecyclerItem> apply(List<OptionalStockItem> newOptionList) {
                        // The cached rows are replaced before building, so buildItems, later sorts
                        // and quote updates all work on the new list.
                        items = newOptionList;
                        return buildItems();
                    }
                })
                .subscribeOn(Schedulers.io());
        listPlot.subscribeSingle(observable);
    }

    /**
     * Cancels the previous chart load even when the symbol is null, so passing null just clears
     * the chart request.
     */
    protected void loadChart(Symbol symbol) {
        chartPlot.cancelSubscription();
        if (symbol == null) return;
        Observable<EntrySet> intraday = repository.queryTimeQuoteNodes(symbol, 0L, getRefreshInterval())
                .map(new Function<List<TimeQuotes.Node>, EntrySet>() {
                    @Override
                    public EntrySet apply(List<TimeQuotes.Node> nodes) {
                        // The chart needs the matching entry in the latest polled index quotes.
                        // Without a matching entry an empty entry set is returned.
                        Quote quote = findQuote(quotesPlot.getValue(), symbol);
                        if (quote == null) {
                            return new EntrySet();
                        }
                        // The nodes are stored on the quote object held in quotesPlot's current
                        // value, so that list's quote now carries them.
                        quote.timeNodes = nodes;
                        EntrySet entrySet = new EntrySet();
                        // Bars are built against the previous close. The set then runs from the
                        // previous close to the current price and is bounded by the quote's low
                        // and high. For example, a previous close of 10 and a price of 10.5 give
                        // start and end offsets of 10 and 10.5.
                        entrySet.addAll(QuoteUtils.toIntradayBars(symbol, nodes, quote.preClosePrice));
                        entrySet.setStartOffset(quote.preClosePrice);
                        entrySet.setEndOffset(quote.price);
                        entrySet.updateExtremes(quote.lowPrice, quote.highPrice);
                        return entrySet;
                    }
                })
                .subscribeOn(Schedulers.io());
        chartPlot.subscribeSingle(intraday);
    }

    private Symbol selected;

    /**
     * Compares by reference, so an equal but distinct Symbol instance still reloads the chart,
     * while reselecting the same instance does nothing.
     */
    public void selectSymbol(Symbol symbol) {
        if (selected != symbol) {
            selected = symbol;
            loadChart(symbol);
        }
    }

    public Plot<String> fetchSymbolNames(List<Symbol> symbols) {
        Plot<String> plot = new Plot<>();
        Observable<String> source = repository
                .sortOptionalSymbols(symbols)
                .subscribeOn(Schedulers.io());
        plot.subscribeSingle(source);
        return plot;
    }

    public void loadQuotes() {
        quotesPlot.cancelSubscription();
        // The array fixes the base index order, and the mapped quote list follows it.
        final Symbol[] indexSymbols = QuoteUtils.getBaseIndexSymbols().toArray(new Symbol[0]);
        Observable<List<Quote>> observable = repository
                .queryQuotesMap(0L, getRefreshInterval(), indexSymbols)
                .map(new Function<Map<String, Quote>, List<Quote>>() {
                    @Override
                    public List<Quote> apply(Map<String, Quote> map) {
                        List<Quote> quotes = new ArrayList<>();
                        // The flag ends true when any index reports trading. With three indices
                        // where only the last one trades, it goes false, false, true, and true is
                        // published to QuoteUtils.
                        boolean trading = false;
                        for (Symbol symbol : indexSymbols) {
                            Quote quote = map.get(symbol.getSymbol());
                            trading = quote.isTrading() || trading;
                            quotes.add(quote);
                        }
                        QuoteUtils.setTrading(trading);
                        return quotes;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 订阅加载数据的同时, 加载分时数据
                        if (selected != null) {
                            loadChart(selected);
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
        quotesPlot.subscribeSingle(observable);
    }

    /**
     * Cancels only the index stream; the list's quote recycler keeps running.
     */
    public void stopQuotes() {
        quotesPlot.cancelSubscription();
    }

    public void observeQuotes(LifecycleOwner owner, Character<List<Quote>> character) {
        // Checked before the observer is added, so only the first observer starts loading and
        // later ones share the running stream.
        boolean empty = !quotesPlot.hasObservers();
        quotesPlot.observeCharacter(owner, character);
        if (empty) loadQuotes();
    }

    public Plot<OptionalResult> setOptional(Symbol symbol, boolean checked) {
        Plot<OptionalResult> plot = new Plot<>();
        Observable<OptionalResult> observable = repository
                .updateOptional(checked, symbol)
                .subscribeOn(Schedulers.io());
        plot.subscribeSingle(observable);
        return plot;
    }

    /**
     * Adds the footer to the passed list in place through a raw cast. An empty list gets no
     * footer, so an empty watchlist shows no add row.
     */
    protected List<RecyclerItem> appendFooter(List<? extends RecyclerItem> items) {
        // 添加底部的添加项
        if (!items.isEmpty()) {
            ((List) items).add(this.footerItem);
        }
        return (List<RecyclerItem>) items;
    }

    /**
     * Pairs with observeQuotes: the index stream is cancelled once the last observer is removed.
     */
    public void removeQuotesObserver(Character<List<Quote>> character) {
        quotesPlot.removeCharacter(character);
        if (!quotesPlot.hasObservers()) {
            stopQuotes();
        }
    }

    /**
     * Acts only when changeOrder returns true, then rebuilds from the cached rows without querying
     * the repository.
     */
    public void sortBy(int order, boolean desc) {
        if (sorter.changeOrder(order, desc)) {
            quoteRecycler.stop();
            listPlot.cancelSubscription();
            Observable<List<RecyclerItem>> observable = Observable
                    .just(0)
                    .map(new Function<Integer, List<RecyclerItem>>() {
                        @Override
                        public List<RecyclerItem> apply(Integer integer) {
                            return buildItems();
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Restarts refreshing only when there are rows to refresh.
                            if (!items.isEmpty()) {
                                quoteRecycler.start(100);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io());
            listPlot.subscribeSingle(observable);
        }
    }

    /**
     * Stops list refreshing while the screen is stopped, but leaves index quotes under their
     * observers' control. onStart reloads the whole list, so each start shows the repository's
     * current watchlist.
     */
    @Override
    public void onStop() {
        super.onStop();
        quoteRecycler.stop();
        listPlot.cancelSubscription();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadList();
    }

    /**
     * Also cancels the index stream, which onStop leaves running.
     */
    @Override
    protected void onCleared() {
        quotesPlot.cancelSubscription();
        quoteRecycler.stop();
        super.onCleared();
    }

    public void bindAdapter(LifecycleOwner scope, RecyclerAdapter adapter) {
        // The resolver lets the recycler read each row's quote and symbol and skip non-stock rows
        // such as the footer, since both methods return null for them. It also tells the recycler
        // which rows are visible and rebuilds the list when quotes arrive.
        quoteRecycler.bind(scope, adapter, new QuoteRecycler.QuoteResolver() {

            @Override
            public Quote getQuote(RecyclerItem item) {
                if (item instanceof OptionalStockItem) {
                    QuotingSymbol data = ((OptionalStockItem) item).getData();
                    return data != null ? data.quote : null;
                }
                return null;
            }

            @Override
            public Symbol getSymbol(RecyclerItem item) {
                if (item instanceof OptionalStockItem) {
                    return ((OptionalStockItem) item).getData();
                }
                return null;
            }

            @Override
            public List<RecyclerItem> getVisibleItems(RecyclerAdapter adapter) {
                RecyclerView recyclerView = adapter.getRecyclerView();
                if (recyclerView != null) {
                    // Assumes a LinearLayoutManager. The range includes the last visible row: a
                    // first position of 3 and a last of 7 give subList(3, 8), which is five rows.
                    // A negative first position, as when nothing is laid out, gives null.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int first = layoutManager.findFirstVisibleItemPosition();
                    if (first < 0) return null;
                    return adapter.getItems().subList(first, layoutManager.findLastVisibleItemPosition() + 1);
                }
                return null;
            }

            @Override
            public List<RecyclerItem> onQuotesUpdated(Map<String, Quote> quotesMap) {
                // Ignores the map and rebuilds from the recycler's cache, which buildItems reads
                // per symbol.
                return buildItems();
            }
        });
    }

    public Plot<OptionalResult> removeOptional(Symbol... symbols) {
        Plot<OptionalResult> plot = new Plot<>();
        Observable<OptionalResult> observable = repository
                .updateOptional(false, symbols)
                .subscribeOn(Schedulers.io());
        plot.subscribeSingle(observable);
        return plot;
    }

    /**
     * Returns null rather than an empty list when there are no rows. Otherwise it returns one
     * entry per row in load order, not sorted order.
     */
    public List<QuotingSymbol> getQuotingSymbols() {
        if (items.isEmpty()) return null;
        List<QuotingSymbol> symbols = new ArrayList<>();
        for (OptionalStockItem item : items) {
            symbols.add(item.getData());
        }
        return symbols;
    }

    public Quote getQuote(String symbol) {
        return quoteRecycler.getQuote(symbol);
    }

    /**
     * Replaces each cached row's quote with the recycler's latest one, keeping the old quote when
     * the recycler has none. It then sorts a fresh list, so this.items keeps its load order.
     */
    protected List<RecyclerItem> buildItems() {
        List<OptionalStockItem> items = new ArrayList<>();
        for (OptionalStockItem item: this.items) {
            QuotingSymbol data = item.getData();
            if (data != null) {
                Quote quote = quoteRecycler.getQuote(data.getSymbol());
                if (quote != null) data.quote = quote;
            }
            items.add(item);
        }
        sorter.setItems(items);
        return appendFooter(sorter.getSortedItems());
    }

    /**
     * True before the first load and whenever the watchlist has no symbols.
     */
    public boolean isEmpty() {
        return items.isEmpty();
    }
}
