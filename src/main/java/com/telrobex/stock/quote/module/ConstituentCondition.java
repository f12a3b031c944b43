/*
 * Base view model for a sector's ranking and its constituent stock list. Subclasses supply
 * fetchRanks and fetchStocks. loadRanks re-runs fetchRanks on each tick of a trading-time poll and
 * publishes the results to rankPlot. loadStocks runs fetchStocks once, wraps each Quote in a
 * StockItem, stores the rows in the QuoteSorter and publishes the sorted list to stocksPlot, then
 * starts the QuoteRecycler. Once bindRecycler has tied the recycler to an adapter, it refreshes
 * quotes for visible rows and calls back into refreshStocks, which copies the new quotes into the
 * stored rows and re-sorts them. onStop halts the recycler and cancels both subscriptions.
 */
package com.telrobex.stock.quote.module;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteCondition;
import com.telrobex.stock.quote.QuoteRecycler;
import com.telrobex.stock.quote.QuoteSorter;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.items.StockItem;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ConstituentCondition extends QuoteCondition {

    /**
     * rankPlot carries the sector ranking rows; stocksPlot carries the constituent rows shown by
     * the stock activities.
     */
    public final Plot<List<RecyclerItem>> rankPlot = new Plot<>();
    public final Plot<List<RecyclerItem>> stocksPlot = new Plot<>();

    /**
     * Code of the sector whose constituents fetchStocks requests. It is null until setUniqueCode
     * is called.
     */
    protected String uniqueCode;
    protected final QuoteRecycler quoteRecycler = new QuoteRecycler(repository);

    /**
     * Holds the current constituent rows and sorts them by the order set through changeOrder.
     * quoteOf supplies each row's quote, or null when the row has no data. The cast means every
     * item stored here must be a StockItem.
     */
    protected final QuoteSorter<RecyclerItem> stockList = new QuoteSorter<RecyclerItem>() {
        @Override
        protected Quote quoteOf(RecyclerItem item) {
            QuotingSymbol data = ((StockItem) item).getData();
            return (data != null) ? data.quote : null;
        }
    };

    public ConstituentCondition(@NonNull Application application) {
        super(application);
    }

    public abstract Observable<List<RecyclerItem>> fetchRanks(boolean sortDesc);

    public abstract Observable<List<Quote>> fetchStocks(int sortType, boolean sortDesc);

    /**
     * Merges the recycler's latest quotes into the stored rows in place and returns the sorted
     * list. Both loadStocks and every quote update call it, so newly loaded rows pick up any quote
     * the recycler already holds. With no items the loop is skipped and only the sort runs.
     */
    protected List<RecyclerItem> refreshStocks() {

        List<RecyclerItem> items = stockList.getItems();
        if (items != null && !items.isEmpty()) {

            for (RecyclerItem ritem : items) {
                QuotingSymbol data = ((StockItem) ritem).getData();
                if (data != null) {
                    Quote quote = quoteRecycler.getQuote(data.getSymbol());
                    if (quote != null) {

                        data.quote = quote;
                        // The name is replaced only when it differs; otherwise the existing String
                        // is kept.
                        if (!TextUtils.equals(data.name, quote.name)) {
                            data.name = quote.name;
                        }
                    }
                }
            }
        }

        return stockList.getSortedItems();
    }

    public void loadRanks(boolean sortDesc) {

        // Cancelling first keeps at most one ranking poll alive, so a repeated call restarts
        // polling rather than stacking a second one.
        rankPlot.cancelSubscription();

        // Each tick emitted by pollDuringTrading issues a new fetchRanks with the given direction,
        // and flatMap passes every response on to rankPlot as it arrives.
        Observable <List<RecyclerItem>> observable = QuoteUtils.pollDuringTrading("Module", 0L, getRefreshInterval())
                .flatMap(new Function<Long, ObservableSource<? extends List<RecyclerItem>>>() {
                    @Override
                    public ObservableSource<? extends List<RecyclerItem>> apply(Long aLong) throws Exception {
                        return fetchRanks(sortDesc);
                    }
                })
                .subscribeOn(Schedulers.io());
        rankPlot.subscribeSingle(observable);
    }

    public void loadStocks(int sortType, boolean sortDesc) {

        // The sorter's order is set before fetching, so refreshStocks sorts the new rows by the
        // requested type and direction.
        stockList.changeOrder(sortType, sortDesc);

        // Stopping the recycler and cancelling the previous load keeps quote updates for the old
        // rows from interleaving with the new list.
        quoteRecycler.stop();
        stocksPlot.cancelSubscription();

        Observable<List<RecyclerItem>> observable = fetchStocks(sortType, sortDesc)
                .map(new Function<List<Quote>, List<RecyclerItem>>() {
                    @Override
                    public List<RecyclerItem> apply(List<Quote> quotes) throws Exception {

                        List<RecyclerItem> items = new ArrayList<>();

                        // Each Quote becomes a QuotingSymbol that is filled from the quote and
                        // also keeps the quote itself, so a row carries both the symbol fields and
                        // its live price. An empty response yields an empty list.
                        for (Quote quote: quotes) {
                            QuotingSymbol symbol = new QuotingSymbol();
                            symbol.fill(quote);
                            symbol.quote = quote;
                            items.add(new StockItem(symbol));
                        }

                        // setItems replaces the sorter's rows before refreshStocks reads them
                        // back.
                        stockList.setItems(items);
                        return refreshStocks();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        quoteRecycler.start(100);
                    }
                })
                .subscribeOn(Schedulers.io());
        stocksPlot.subscribeSingle(observable);
    }

    public void setUniqueCode(String code) {
        uniqueCode = code;
    }

    @Override
    public void onStop() {
        super.onStop();
        quoteRecycler.stop();
        stocksPlot.cancelSubscription();
        rankPlot.cancelSubscription();
    }

    /**
     * The resolver tells the QuoteRecycler which rows are on screen, how to read a row's symbol
     * and quote, and how to rebuild the list after new quotes arrive.
     */
    public void bindRecycler(LifecycleOwner owner, RecyclerAdapter adapter) {

        quoteRecycler.bind(owner, adapter, new QuoteRecycler.QuoteResolver() {

            @Override
            public List<RecyclerItem> getVisibleItems(RecyclerAdapter adapter) {

                RecyclerView recycler = adapter.getRecyclerView();
                if (recycler != null) {

                    // The cast requires a LinearLayoutManager, which both stock activities
                    // install.
                    LinearLayoutManager manager = (LinearLayoutManager) recycler.getLayoutManager();
                    // Visible window as a sublist; for rows 3 through 7 visible this is subList(3,
                    // 8). With no rows visible an empty list is returned.
                    int first = manager.findFirstVisibleItemPosition();
                    if (first == RecyclerView.NO_POSITION) {
                        return new ArrayList<>();
                    }
                    return adapter.getItems().subList(
                            first,
                            manager.findLastVisibleItemPosition() + 1
                    );
                }

                // Returned when the adapter is not attached to a RecyclerView.
                return null;
            }

            @Override
            public Symbol getSymbol(RecyclerItem item) {
                // Every row is a StockItem, and the QuotingSymbol it holds serves as the Symbol.
                StockItem stockItem = (StockItem) item;
                return stockItem.getData();
            }

            @Override
            public Quote getQuote(RecyclerItem item) {
                StockItem stockItem = (StockItem) item;
                QuotingSymbol data = stockItem.getData();
                return (data != null) ? data.quote : null;
            }

            @Override
            public List<RecyclerItem> onQuotesUpdated(Map<String, Quote> quotes) {
                // The update map is not read here; refreshStocks pulls each row's quote from
                // quoteRecycler instead.
                return refreshStocks();
            }

        });
    }


}
