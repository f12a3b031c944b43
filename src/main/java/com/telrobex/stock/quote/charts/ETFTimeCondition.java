/*
 * Serves an ETF's intraday screen: a quote stream is subscribed, and each quote is turned into a
 * price EntrySet and a set of five levels that are posted for the views. Subscribing to quotes
 * also starts the deals stream, whose lists are diffed against the previously emitted list so the
 * adapter can apply changes in place. startAll runs the quote and plan-flag loads and is called
 * from onSymbolChanged and refreshIfNeeded, while stopAll, called from onStop and onCleared,
 * cancels the deals and quote streams. The volume series is loaded apart from these, once per
 * symbol change seen by observeSymbol, and unobserveSymbol cancels it. The latest quote value and
 * quoteValid are shared state that later loads, getSymbol and refreshIfNeeded read.
 */
package com.telrobex.stock.quote.charts;

import android.app.Application;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.Logger2;
import com.telrobex.stock.index.CustomIndex;
import com.telrobex.stock.model.Deal;
import com.telrobex.stock.model.ETFQuote;
import com.telrobex.stock.model.FiveLevels;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.model.Transaction;
import com.telrobex.stock.model.UpdateResult;
import com.telrobex.stock.quote.QuoteUtils;

import com.obrerix.ikvstockchart.entry.EntrySet;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import stock.UserSession;

import com.sankuai.waimai.router.Router;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ETFTimeCondition extends TimeCondition {
    public final Plot<ETFQuote> quoteData = new Plot<>();
    public final Plot<FiveLevels> fiveLevelsData = new Plot<>();
    public final Plot<UpdateResult<Deal>> dealsData = new Plot<>();
    /**
     * Holds the plan state from the repository, forced to false by loadPlanFlag whenever the user
     * session is not logged in.
     */
    public final Plot<Boolean> planFlag = new Plot<>();
    /**
     * Read through isScrolling by the transaction panels, which skip list and five-level updates
     * while it is true.
     */
    public final MutableLiveData<Boolean> scrolling = new MutableLiveData<>();

    private final Logger2 logger2 = Logger2.create("ETFQuote");
    protected final SparseArray<List<CustomIndex.Task>> indexTasks = new SparseArray<>();

    /**
     * Set false by any quote whose price is 0 and true by one with a nonzero price; while it is
     * false, refreshIfNeeded restarts loading.
     */
    private boolean quoteValid = false;

    public ETFTimeCondition(@NonNull Application application) {
        super(application);
    }

    /**
     * Switched on and off by ETFTimeFragment's onCurrent and onBackward.
     */
    protected boolean active = false;

    /**
     * A flag that has not been loaded yet (null) counts as false.
     */
    public boolean isPlanned() {
        Boolean value = planFlag.getValue();
        return value != null && value;
    }

    public boolean isScrolling() {
        Boolean value = scrolling.getValue();
        return value != null ? value : false;
    }

    public void loadDeals(Symbol symbol) {
        // The earlier deals subscription is cancelled first so only one stream feeds dealsData;
        // loadQuotes reaches this on every quote subscription.
        dealsData.cancelSubscription();
        Observable<UpdateResult<Deal>> observable = repository
                .queryTransactions(symbol, 0L, getRefreshInterval())
                .map(new Function<List<Transaction>, List<Deal>>() {
            @Override
            public List<Deal> apply(List<Transaction> transactions) throws Exception {
                ETFQuote value = quoteData.getValue();
                // zuoShou is the latest quote's previous close, or 0 before any quote has arrived;
                // it goes to getPrice together with 3, the same scale loadQuotes gives the five
                // levels.
                float zuoShou = value != null ? value.preClosePrice : 0f;
                List<Deal> array = new ArrayList<>();
                // A null or empty batch yields an empty list, which still goes through the diff
                // below, so every old row is removed.
                if (transactions != null && !transactions.isEmpty()) {
                    for (int i = 0, count = transactions.size(); i < count; i++) {
                        Transaction transaction = transactions.get(i);
                        // Each deal's id is its transaction's hashCode, and the diff matches old
                        // and new rows only by that id.
                        array.add(new Deal(
                                transaction.hashCode(), transaction.time,
                                transaction.getPrice(zuoShou, 3),
                                transaction.getVolume(getApplication()),
                                transaction.getMaiMaiFangXiang()));
                    }
                }
                return array;
            }
        }).map(new Function<List<Deal>, UpdateResult<Deal>>() {
            @Override
            public UpdateResult<Deal> apply(final List<Deal> newDeals) throws Exception {
                // The old list is dealsData's current value, so the diff is always against the
                // last emitted list; before the first emission it is null.
                UpdateResult<Deal> result = dealsData.getValue();
                final List<Deal> oldDeals = result != null
                        ? result.list : null;
                UpdateResult<Deal> update = new UpdateResult<>();
                update.list = newDeals;
                update.diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public boolean areItemsTheSame(int old, int oldid) {
                        return oldDeals.get(old).id == newDeals.get(oldid).id;
                    }

                    @Override
                    public boolean areContentsTheSame(int old, int oldid) {
                        return newDeals.get(oldid).isEqual(oldDeals.get(old));
                    }

                    @Override
                    public int getNewListSize() {
                        return newDeals.size();
                    }

                    @Override
                    public int getOldListSize() {
                        // A null old list reports size 0, so DiffUtil never calls the two compare
                        // methods above with it and the whole new list becomes inserts.
                        return oldDeals != null ? oldDeals.size() : 0;
                    }
                });
                return update;
            }
        }).subscribeOn(Schedulers.io());

        dealsData.subscribeSingle(observable);
    }

    public void loadPlanFlag() {
        planFlag.cancelSubscription();
        Observable<Boolean> observable = repository.queryPlanState(getSymbol())
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean isPlan) throws Exception {
                        // The session is looked up on every emission; when it is not logged in the
                        // result is false whatever the repository returned.
                        UserSession session = Router.getService(UserSession.class, "stock_user");
                        if (session.isLoggedIn()) {
                            return isPlan;
                        }
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io());

        planFlag.subscribeSingle(observable);
    }

    /**
     * Builds a new EntrySet on each reload, so the chart never reads one being refilled.
     */
    public void loadVolumeSeries() {
        volumeSeries.cancelSubscription();
        // The symbol is captured once, so every set this stream builds uses the symbol current at
        // load time; a later change reloads through observeSymbol.
        final Symbol symbol = getSymbol();
        Observable<EntrySet> observable = repository
                .queryTimeQuotes(symbol, 0L, getRefreshInterval())
                .map(new Function<TimeQuotes, EntrySet>() {
                    @Override
                    public EntrySet apply(TimeQuotes timeQuotes) throws Exception {
                        EntrySet set = new EntrySet();
                        set.addAll(QuoteUtils.toDayTimeBars(symbol, timeQuotes.list, timeQuotes.getPreClosePrice()));
                        set.setStartOffset(timeQuotes.getPreClosePrice());
                        // End offset and extremes come from the latest quote; before the first
                        // quote only the start offset, the previous close, is set.
                        ETFQuote quote = quoteData.getValue();
                        if (quote != null) {
                            set.setEndOffset(quote.price);
                            set.updateExtremes(quote.lowPrice, quote.highPrice);
                        }
                        return set;
                    }
                }).subscribeOn(Schedulers.io());
        volumeSeries.subscribeSingle(observable);
    }

    protected void startAll(String cause) {
        logger2.debug("startAll from:%s", cause);
        // loadQuotes also starts loadDeals when it subscribes, so startAll drives three streams in
        // all.
        loadQuotes();
        loadPlanFlag();
    }

    public void loadQuotes() {
        quoteData.cancelSubscription();
        final Symbol symbol = getSymbol();
        Observable<ETFQuote> observable = repository
                .queryEtfQuote(symbol, 0L, getRefreshInterval())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        loadDeals(symbol);
                    }
                })
                .doOnNext(new Consumer<ETFQuote>() {
                    @Override
                    public void accept(ETFQuote stockQuotes) throws Exception {
                        // A zero price only marks the quote invalid; the series and levels below
                        // are still built and posted from it.
                        quoteValid = stockQuotes.price != 0f;
                        if (!quoteValid) {
                            logger2.debug("fail:%s", symbol != null ? symbol.name : "NULL");
                        }

                        // A new set per quote, so the chart never holds a set that is being
                        // refilled; start offset is the previous close, end offset the latest
                        // price, and the extremes the day's low and high.
                        EntrySet set = new EntrySet();

                        set.addAll(QuoteUtils.toIntradayBars(symbol, stockQuotes.timeNodes, stockQuotes.preClosePrice));
                        set.setStartOffset(stockQuotes.preClosePrice);
                        set.setEndOffset(stockQuotes.price);
                        set.updateExtremes(stockQuotes.lowPrice, stockQuotes.highPrice);

                        priceSeries.postValue(set);
                        FiveLevels levels = stockQuotes.fiveLevels;

                        if (levels != null) {
                            // The levels are given a scale of 3 before onTransform; a quote
                            // without levels posts nothing, so the last posted levels stay in
                            // place.
                            levels.priceScale = 3;
                            levels.onTransform(getApplication());
                            fiveLevelsData.postValue(stockQuotes.fiveLevels);
                        }
                    }
                });

        quoteData.subscribeSingle(observable);
    }

    public void observeSymbol(LifecycleOwner owner) {
        // An observer added while a symbol is already set receives it once the owner is active, so
        // the volume series loads at once and again on every later change.
        symbolLiveData.observe(owner, new Observer<Symbol>() {
            @Override
            public void onChanged(Symbol symbol) {
                loadVolumeSeries();
            }
        });
    }

    protected void stopAll(String cause) {
        logger2.debug("stopAll from:%s", cause);
        // Only the deals and quote streams are cancelled; planFlag is left alone and volumeSeries
        // is cancelled by unobserveSymbol.
        dealsData.cancelSubscription();
        quoteData.cancelSubscription();
    }

    public void cancelQuotes() {
        quoteData.cancelSubscription();
    }

    public void unobserveSymbol(LifecycleOwner owner) {
        // Undoes observeSymbol: the symbol observer is removed and the running volume load is
        // cancelled.
        symbolLiveData.removeObservers(owner);
        volumeSeries.cancelSubscription();
    }

    public void refreshIfNeeded() {
        // Nothing is restarted until a symbol has been set.
        Symbol symbol = symbolLiveData.getValue();
        if (symbol != null) {
            // 引起条件
            // 1. 没有数据
            // 2.没有请求还活着
            if (!quoteValid ||
                    !quoteData.hasSubscription()) {
                // Even with no valid data or no live request, loading restarts only while
                // isActive() returns true.
                if (isActive()) {
                    startAll("resetAll");
                }
            }
        }
    }

    public void setScrolling(boolean newScroll) {
        Boolean value = this.scrolling.getValue();
        boolean scrolling = value != null ? value : false;
        // Only a change is written, so observers of scrolling are not notified for repeats;
        // setValue must run on the main thread.
        if (newScroll != scrolling) {
            this.scrolling.setValue(newScroll);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAll("stop");
    }

    @Override
    protected void onCleared() {
        // The streams are cancelled before super.onCleared runs.
        stopAll("clear");
        super.onCleared();
    }

    @Override
    public Symbol getSymbol() {
        Symbol symbol = super.getSymbol();

        // A symbol with an empty name is passed the latest quote through fill, and that quote is
        // null before the first one arrives.
        if (symbol != null && TextUtils.isEmpty(symbol.getName())) {
            symbol.fill(quoteData.getValue());
        }

        return symbol;
    }

    @Override
    protected void onSymbolChanged(Symbol symbol) {
        logger2.debug("symbol:%s", symbol != null ? symbol.name : "NULL");
        // Restarts quotes, deals and the plan flag for the new symbol; the volume series reloads
        // separately through observeSymbol.
        startAll("symbolChanged");
    }
}
