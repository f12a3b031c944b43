/*
 * Holds the ranking data behind a RankFragment. It fetches pages of quotes from the repository on
 * the io scheduler, turns each quote into a list item through a RankItemBridge supplied by the
 * fragment, sorts the items locally and publishes Ranks snapshots through ranksPlot. A
 * QuoteRecycler bound to the adapter keeps quotes current for the visible rows, and each update
 * writes the new quotes into the items and sorts them again. setItemBridge must be called before
 * refresh or loadMore, because item creation dereferences the bridge; setMarket, setSort and
 * setPaging configure the next query.
 */
package com.telrobex.stock.quote.ranks;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.Ranks;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteCondition;
import com.telrobex.stock.quote.QuoteRecycler;
import com.telrobex.stock.quote.QuoteSorter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RankCondition extends QuoteCondition {

    /**
     * Holds the latest snapshot. loadMore also uses its subscription state to tell whether a load
     * is still running.
     */
    public final Plot<Ranks> ranksPlot = new Plot<>();

    /**
     * Query parameters passed to queryQuoteRange. limitSize is copied into each snapshot's total
     * and caps pageSize through setPaging.
     */
    private int sortType = 4;
    private String marketType = null;
    private boolean descending = true;
    private int pageSize = 20;
    private int limitSize = 0;

    private RankItemBridge itemBridge;
    /**
     * Rows from every page loaded since the last refresh. The map functions change this list on
     * the io thread, and refreshItems reads it.
     */
    private final List<RecyclerItem> items = new ArrayList<>();
    /**
     * Sorts items by the quote the bridge extracts, so rows stay in order after live quote
     * updates. setSort sets the order.
     */
    private final QuoteSorter<RecyclerItem> filter = new QuoteSorter<RecyclerItem>() {
        @Override
        protected Quote quoteOf(RecyclerItem item) {
            return itemBridge != null? itemBridge.toQuote(item): null;
        }
    };

    private final QuoteRecycler recycler;
    /**
     * Callbacks QuoteRecycler uses to read a row's quote or symbol, find the visible rows and hand
     * back updates.
     */
    private final QuoteRecycler.QuoteResolver recyclerCallback = new QuoteRecycler.QuoteResolver() {
        @Override
        public Quote getQuote(RecyclerItem item) {
            return itemBridge != null? itemBridge.toQuote(item): null;
        }
        @Override
        public List<RecyclerItem> getVisibleItems(RecyclerAdapter adapter) {
            // Returns null when the adapter is detached. subList gets first..last inclusive, so an
            // empty list where the manager reports -1 returns no rows instead.
            RecyclerView recyclerView = adapter.getRecyclerView();
            if (recyclerView != null) {
                // The cast requires a LinearLayoutManager, which RankFragment installs. Example:
                // first 3 and last 9 give subList(3, 10).
                LinearLayoutManager manager = (LinearLayoutManager)recyclerView.getLayoutManager();
                int first = manager.findFirstVisibleItemPosition();
                if (first < 0) return new ArrayList<>();
                return adapter.getItems().subList(
                        first,
                        manager.findLastVisibleItemPosition() + 1);
            }
            return null;
        }
        @Override
        public Symbol getSymbol(RecyclerItem item) {
            return itemBridge != null? itemBridge.toQuote(item): null;
        }
        @Override
        public List<RecyclerItem> onQuotesUpdated(Map<String, Quote> quotesMap) {
            // The map argument is not read. refreshItems looks up each row's quote in the recycler
            // by symbol and returns the sorted list.
            return refreshItems();
        }
    };

    public RankCondition(@NonNull Application application) {
        super(application);
        // The recycler wraps the repository field inherited from QuoteCondition, so it is built
        // after super has run.
        this.recycler = new QuoteRecycler(repository);
    }

    /**
     * Each item that yields a symbol gets the recycler's quote for that symbol string, attached
     * only when non-null. Items without a bridge or symbol stay in the list unchanged. The whole
     * list is then handed to the sorter, and its sorted result is returned.
     */
    private List<RecyclerItem> refreshItems() {
        for (RecyclerItem item : items) {
            if (itemBridge != null) {
                Symbol symbol = itemBridge.toQuote(item);
                if (symbol != null) {
                    Quote newQuote = recycler.getQuote(symbol.getSymbol());
                    if (newQuote != null) {
                        itemBridge.attachQuote(item, newQuote);
                    }
                }
            }
        }
        filter.setItems(items);
        return filter.getSortedItems();
    }

    public void bindRecycler(LifecycleOwner owner, RecyclerAdapter adapter) {
        bindRecyclerWithCallback(owner, adapter, null);
    }

    /**
     * callback may be null, as bindRecycler passes it.
     */
    public void bindRecyclerWithCallback(LifecycleOwner owner, RecyclerAdapter adapter, QuoteRecycler.OnLoadedListener callback) {
        recycler.setLoadedListener(callback);
        recycler.bind(owner, adapter, recyclerCallback);
    }

    /**
     * Appends the next page. The offset is the size of the current snapshot: with 20 rows loaded
     * and pageSize 20, it requests rows from offset 20.
     */
    public void loadMore() {
        // 已有加载在进行时直接返回
        if (ranksPlot.hasSubscription()) return;
        // Live updates stop while the page loads and restart with start(100) once the stream
        // completes.
        recycler.reset();
        // Wrapping ranksPlot in just and flatMap makes the plot value, and so the offset, be read
        // at subscription on the io thread, not when loadMore is called.
        Observable<Ranks> flowable = Observable.just(ranksPlot)
                .flatMap(new Function<Plot<Ranks>, ObservableSource<Ranks>>() {
                    @Override
                    public ObservableSource<Ranks> apply(Plot<Ranks> plot) throws Exception {
                        Ranks ranks = plot.getValue();
                        int offset = ranks != null ? ranks.getSize(): 0;
                        return repository.queryQuoteRange(marketType, sortType, descending, offset, pageSize).map(new Function<List<Quote>, Ranks>() {
                            @Override
                            public Ranks apply(List<Quote> stockQuotes) throws Exception {
                                Ranks snapshot = new Ranks();
                                // append counts only this page; count is the size of the whole
                                // sorted list.
                                int append = stockQuotes.size();
                                for (Quote stockQuote : stockQuotes) {
                                    items.add(itemBridge.createItem(stockQuote));
                                }
                                // The snapshot carries the full accumulated list re-sorted, not
                                // only the new page.
                                snapshot.list.addAll(refreshItems());
                                snapshot.total = limitSize;
                                snapshot.count = snapshot.getSize();
                                snapshot.append = append;
                                return snapshot;
                            }
                        });
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        recycler.start(100);
                    }
                }).subscribeOn(Schedulers.io());
        ranksPlot.subscribeSingle(flowable);
    }

    /**
     * Reloads from offset 0. Unlike loadMore, it cancels a running load instead of returning.
     * Items are cleared inside map, so the first page replaces the old rows.
     */
    public void refresh() {
        recycler.reset();
        ranksPlot.cancelSubscription();
        Observable<Ranks> flowable = repository.queryQuoteRange(marketType, sortType, descending, 0, pageSize)
                .map(new Function<List<Quote>, Ranks>() {
                    @Override
                    public Ranks apply(List<Quote> stockQuotes) throws Exception {
                        items.clear();
                        Ranks snapshot = new Ranks();
                        for (Quote stockQuote : stockQuotes) {
                            items.add(itemBridge.createItem(stockQuote));
                        }
                        snapshot.list.addAll(refreshItems());
                        snapshot.total = limitSize;
                        // The whole list is new, so append equals its size.
                        snapshot.append = snapshot.getSize();
                        snapshot.count = snapshot.getSize();
                        return snapshot;
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        recycler.start(100);
                    }
                }).subscribeOn(Schedulers.io());
        ranksPlot.subscribeSingle(flowable);
    }

    public void setItemBridge(RankItemBridge bridge) {
        this.itemBridge = bridge;
    }

    public void setMarket(String market) {
        marketType = market;
    }

    /**
     * With total > 0 a page never exceeds total: size 20 and total 10 give pageSize 10. A total of
     * 0 or less leaves pageSize at size.
     */
    public void setPaging(int size, int total) {
        this.limitSize = total;
        this.pageSize = total > 0? Math.min(total, size): size;
    }

    /**
     * Updates both the server query order and the local sorter, so fetched rows and re-sorted rows
     * follow one order.
     */
    public void setSort(int type, boolean desc) {
        this.sortType = type;
        this.descending = desc;
        this.filter.changeOrder(type, desc);
    }

    @Override
    public void onStop() {
        super.onStop();
        recycler.reset();
        ranksPlot.cancelSubscription();
    }

    /**
     * Lets the condition create items from quotes and read or replace an item's quote without
     * knowing the item type. When toQuote returns null, refreshItems leaves that item's quote as
     * it is.
     */
    public interface RankItemBridge<T extends RecyclerItem> {
        RecyclerItem createItem(Quote quote);
        Quote toQuote(T item);
        void attachQuote(T item, Quote quote);
    }
}
