/*
 * Loads index data for the shared symbol. Each symbol change fetches index quotes into indexQuotes
 * and posts intraday bars built from each quote to priceSeries, while loadTimeQuotes fetches time
 * quotes into volumeSeries. Both loads run on the io scheduler and first cancel their plot's
 * previous subscription, so only the newest request feeds it. getSymbol fills an unnamed symbol
 * from the latest index quote.
 */
package com.telrobex.stock.quote.charts;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.stock.model.IndexQuote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.quote.QuoteUtils;
import com.obrerix.ikvstockchart.entry.EntrySet;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class IndexTimeCondition extends TimeCondition {

    /**
     * Latest index quote, read by the time-quote mapping for the end offset and extremes and by
     * getSymbol.
     */
    public final Plot<IndexQuote> indexQuotes = new Plot<>();

    public IndexTimeCondition(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onSymbolChanged(Symbol symbol) {
        loadIndexQuotes();
    }

    public void loadTimeQuotes() {
        // Cancels the earlier request so a stale response cannot overwrite the series for a new
        // symbol.
        volumeSeries.cancelSubscription();

        final Symbol symbol = getSymbol();
        Observable<EntrySet> single = repository.queryTimeQuotes(symbol, 0L, getRefreshInterval())
                .map(new Function<TimeQuotes, EntrySet>() {
                    @Override
                    public EntrySet apply(TimeQuotes quotes) throws Exception {
                        // Builds a new EntrySet inside the mapping step, leaving the one the plot
                        // already holds untouched.
                        EntrySet data = new EntrySet();
                        data.addAll(QuoteUtils.toDayTimeBars(symbol, quotes.list, quotes.getPreClosePrice()));
                        data.setStartOffset(quotes.getPreClosePrice());

                        // If no index quote has arrived yet, this step sets neither the end offset
                        // nor the extremes, and the set keeps only the pre-close start offset.
                        IndexQuote quote = indexQuotes.getValue();
                        if (quote != null) {
                            data.setEndOffset(quote.price);
                            data.updateExtremes(quote.lowPrice, quote.highPrice);
                        }

                        return data;
                    }
                }).subscribeOn(Schedulers.io());

        volumeSeries.subscribeSingle(single);
    }

    public void loadIndexQuotes() {
        indexQuotes.cancelSubscription();

        final Symbol symbol = getSymbol();
        Observable<IndexQuote> single = repository.queryIndexQuote(symbol, 0L, getRefreshInterval())
                .doOnNext(new Consumer<IndexQuote>() {
                    @Override
                    public void accept(IndexQuote quote) throws Exception {
                        // Runs for each emitted quote on the io thread, which is why the bars are
                        // posted rather than set.
                        EntrySet data = new EntrySet();
                        data.addAll(QuoteUtils.toIntradayBars(symbol, quote.timeNodes, quote.preClosePrice));
                        data.setStartOffset(quote.preClosePrice);
                        data.setEndOffset(quote.price);
                        data.updateExtremes(quote.lowPrice, quote.highPrice);
                        priceSeries.postValue(data);
                    }
                }).subscribeOn(Schedulers.io());

        indexQuotes.subscribeSingle(single);
    }

    public void observeSymbol(LifecycleOwner owner) {
        symbolLiveData.observe(owner, new Observer<Symbol>() {
            @Override
            public void onChanged(@Nullable Symbol symbol) {
                loadTimeQuotes();
            }
        });
    }

    public void stopObserving(LifecycleOwner owner) {
        // Removes every observer this owner registered on the symbol, including all those added by
        // repeated observeSymbol calls.
        symbolLiveData.removeObservers(owner);
        volumeSeries.cancelSubscription();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void onCleared() {
        // Cancels any index-quote request still running when the view model is cleared.
        indexQuotes.cancelSubscription();
        super.onCleared();
    }

    @Override
    public Symbol getSymbol() {
        Symbol symbol = super.getSymbol();
        // fill is called on the symbol returned by super only when its name is empty, and uses
        // whatever index quote is current, possibly null.
        if (symbol != null && TextUtils.isEmpty(symbol.getName())) {
            symbol.fill(indexQuotes.getValue());
        }
        return symbol;
    }
}
