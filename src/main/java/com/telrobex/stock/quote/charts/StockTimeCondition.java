/*
 * Holds the live state of one stock's intraday screen: quote, five-level book, deals, groupings,
 * plan state, rights protection and custom index results, each published through a Plot or
 * LiveData holder. loadQuote is the hub: subscribing to it starts loadDeals, and each quote it
 * emits rebuilds the price series, posts the five levels and re-runs the index tasks under a
 * throttle. Index tasks sit in a SparseArray keyed by option group; loadMinutesIndex cancels the
 * current ones, merges in new ones and runs them all at once. startAll runs on symbol change and
 * stopAll on stop or clear.
 */
package com.telrobex.stock.quote.charts;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.Logger2;
import com.telrobex.stock.index.CustomIndex;
import com.telrobex.stock.index.CustomIndexRequest;
import com.telrobex.stock.index.CustomIndexSource;
import com.telrobex.stock.model.Deal;
import com.telrobex.stock.model.FiveLevels;
import com.telrobex.stock.model.Grouping;
import com.telrobex.stock.model.IndexRequestConfig;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.model.StockRightsProtection;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.model.Transaction;
import com.telrobex.stock.model.UpdateResult;
import com.telrobex.stock.model.IndexRequestConfigCache;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.widgets.Option;
import com.telrobex.stock.repository.dianzheng.DZRepository;
import com.telrobex.stock.repository.GroupRepository;
import com.obrerix.ikvstockchart.entry.EntrySet;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sankuai.waimai.router.Router;

import stock.UserSession;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class StockTimeCondition extends TimeCondition {

    /**
     * Used only by loadBelong to fetch the groupings the current symbol belongs to.
     */
    private final GroupRepository belongRepository = new GroupRepository();

    public final Plot<StockQuote> quotePlot = new Plot<>();
    public final Plot<FiveLevels> fiveLevelsPlot = new Plot<>();
    public final Plot<UpdateResult<Deal>> dealsPlot = new Plot<>();
    public final Plot<UpdateResult<Grouping>> groupingPlot = new Plot<>();
    public final Plot<Boolean> planPlot = new Plot<>();

    public final Plot<StockRightsProtection> rightsPlot = new Plot<>();

    /**
     * Written only through setNewScroll, which skips writes that would not change the value, so
     * observers fire only on a real change.
     */
    public final MutableLiveData<Boolean> newScrollLiveData = new MutableLiveData<>();

    /**
     * 要刷新的自定义指标
     */
    protected final SparseArray<List<CustomIndex.Task>> tasks = new SparseArray<>();

    private final Logger2 logger3 = Logger2.create("StockQuote");
    private final Logger2 indexLogger = Logger2.create("指标请求");

    /**
     * Set on every quote emission to whether the price is non-zero; refresh restarts loading while
     * this is false.
     */
    private boolean hasQuote = false;

    /**
     * Toggled by the fragment as it leaves or becomes current; it blocks only throttled task runs,
     * while loadMinutesIndex still runs tasks when paused.
     */
    protected boolean paused = false;


    // last request time per index key, used to throttle limited runs
    private final HashMap<String, Long> requestTimes = new HashMap<>();
    /**
     * Minimum gap in milliseconds between throttled runs of the same index key, looked up under
     * "TIME_INDEX_REQUEST" with 30 * 1000 = 30000 passed as the fallback.
     */
    private final long requestInterval;

    public StockTimeCondition(@NonNull Application application) {
        super(application);

        this.requestInterval = QuoteUtils.getIntervalMs("TIME_INDEX_REQUEST", 30 * 1000);

    }

    /**
     * Scopes throttle entries to the current symbol, so a key run for one stock does not delay the
     * same key on another. For key "MA", market "SH" and code "600000" it returns "MA_SH_600000".
     * getSymbol must not be null here.
     */
    private String indexKeyOf(String key) {
        Symbol symbol = getSymbol();
        return key + "_" + symbol.getMarket() + "_" + symbol.getCode();
    }

    /**
     * Ignores a null array; otherwise empties it in place.
     */
    protected void clearTasks(SparseArray<List<CustomIndex.Task>> tasks) {
        if (tasks != null) {
            tasks.clear();
        }
    }

    /**
     * A plan state that has not arrived yet counts as false.
     */
    public boolean isPlan() {
        Boolean value = planPlot.getValue();
        return value != null ? value : false;
    }

    public boolean isNewScroll() {
        Boolean value = newScrollLiveData.getValue();
        return value != null ? value : false;
    }

    /**
     * Polls groupings through QuoteUtils.pollDuringTrading (arguments 0L and 10000L) and turns
     * each fetched list into an UpdateResult whose diff is taken against the previously published
     * list, so a list view can animate only what changed.
     */
    public void loadBelong() {
        groupingPlot.cancelSubscription();
        Observable<UpdateResult<Grouping>> observable = QuoteUtils
                .pollDuringTrading("StockBelong", 0L, 10000L)
                .flatMap(new Function<Long, ObservableSource<UpdateResult<Grouping>>>() {
                    @Override
                    public ObservableSource<UpdateResult<Grouping>> apply(Long aLong) throws Exception {
                        return belongRepository.getBelongGroupings(getSymbol()).map(new Function<List<Grouping>, UpdateResult<Grouping>>() {
                            @Override
                            public UpdateResult<Grouping> apply(final List<Grouping> newList) throws Exception {
                                UpdateResult<Grouping> result = groupingPlot.getValue();
                                // On the first load there is no old list; getOldListSize then
                                // returns 0, so DiffUtil never calls areItemsTheSame with the null
                                // oldList.
                                final List<Grouping> oldList = result != null ? result.list : null;
                                result = new UpdateResult<>();
                                result.list = newList;
                                result.diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                                    @Override
                                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                                        // Items are matched by name, and areContentsTheSame then
                                        // compares the whole grouping.
                                        return TextUtils.equals(oldList.get(oldItemPosition).name, newList.get(newItemPosition).name);
                                    }

                                    @Override
                                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                                        return newList.get(newItemPosition).isEqual(oldList.get(oldItemPosition));
                                    }

                                    @Override
                                    public int getNewListSize() {
                                        return newList.size();
                                    }

                                    @Override
                                    public int getOldListSize() {
                                        return oldList != null ? oldList.size() : 0;
                                    }
                                });
                                return result;
                            }
                        }).onErrorReturn(new Function<Throwable, UpdateResult<Grouping>>() {
                            @Override
                            public UpdateResult<Grouping> apply(Throwable throwable) throws Exception {
                                UpdateResult<Grouping> result = groupingPlot.getValue();
                                if(result == null) {
                                    result = new UpdateResult<>();
                                }
                                return result;
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io());
        groupingPlot.subscribeSingle(observable);
    }


    /**
     * Cancels the running task subscriptions but keeps their plot values (resetTasks(false)),
     * builds one task per usable request, and groups them by option group. Groups in the new batch
     * replace the stored lists for the same group; groups not in the batch keep their old tasks,
     * and runTasks(false) then runs all of them regardless of throttle or pause.
     */
    public void loadMinutesIndex(final LifecycleOwner owner, List<CustomIndexRequest> requests) {
        indexLogger.debug("loadMinutesIndexData ");
        resetTasks(false);

        SparseArray<List<CustomIndex.Task>> tasks = new SparseArray<>();

        for (final CustomIndexRequest request : requests){

            // A request is skipped without notice when its option or key is null or the key is not
            // in DZRepository's index map.
            if(request.option != null && request.option.getKey() != null && DZRepository.Companion.getIndexMap().containsKey(request.option.getKey())){
                int group = request.option.getGroup();

                List<CustomIndex.Task> tasks2 = tasks.get(group);
                if (tasks2 == null) {
                    tasks2 = new ArrayList<>();
                    tasks.put(group, tasks2);
                }

                CustomIndex.Task task = new CustomIndex.Task(){
                    @Override
                    protected Observable<CustomIndexSource> build() {
                        // Wrapping in just(0) and flatMap delays the request until the task
                        // subscribes, so the config reads the symbol and price series current at
                        // run time, and the work runs on the io scheduler.
                        return Observable
                                .just(0)
                                .flatMap((indexOption) -> loadIndex(request,owner,indexOption))
                                .subscribeOn(Schedulers.io());
                    }


                    private ObservableSource loadIndex(CustomIndexRequest customIndexRequest, LifecycleOwner lifecycleOwner, Integer indexOption) throws Exception {
                        IndexRequestConfig config = IndexRequestConfigCache.INSTANCE.getDefaultConfig();
                        config.setKey(customIndexRequest.option.getKey());
                        config.setSymbol(getSymbol());
                        config.setEntrySet(priceSeries.getValue());
                        config.setOption(customIndexRequest.option);

                        // The owner must be a BaseFragment or this cast throws. The tag is the
                        // context's hashCode when the context is a BaseActivity, else an empty
                        // string.
                        Context context = ((BaseFragment) lifecycleOwner).getContext();
                        String tag = context instanceof BaseActivity ? String.valueOf(context.hashCode()) : "";
                        return repository.loadCustomIndexSourceByKey(config, tag);
                    }
                };
                task.request = request;
                // Binds the task's results to the request's own Character for the owner's
                // lifecycle, so each index draws into its own target.
                task.plot.observeCharacter(owner, request.character);

                tasks2.add(task);
            }

        }

        // SparseArray.put replaces an existing entry, so a group's new list replaces its old list
        // instead of adding to it.
        for (int i = 0, size = tasks.size(); i < size; i++) {
            this.tasks.put(tasks.keyAt(i), tasks.valueAt(i));
        }

        runTasks(false);

    }


    public void loadRightsProtection(Symbol symbol) {
        rightsPlot.cancelSubscription();
        Observable<StockRightsProtection> observable = repository
                .queryStockRightsProtection(symbol)
                .subscribeOn(Schedulers.io());
        rightsPlot.subscribeSingle(observable);
    }


    /**
     * Deals are rebuilt on every emission of queryTransactions at the refresh interval, each
     * published with a diff against the previous list.
     */
    public void loadDeals(final Symbol symbol) {
        dealsPlot.cancelSubscription();
        Observable<UpdateResult<Deal>> observable = repository
                .queryTransactions(symbol, 0, getRefreshInterval())
                .map(new Function<List<Transaction>, List<Deal>>() {
                    @Override
                    public List<Deal> apply(List<Transaction> transactions) throws Exception {
                        // Prices are derived against the latest quote's previous close; before any
                        // quote has arrived 0 is used.
                        float preClosePrice = quotePlot.getValue() != null ? quotePlot.getValue().preClosePrice : 0;
                        List<Deal> result = new ArrayList<>();
                        if(transactions != null && !transactions.isEmpty()) {
                            for (int i = 0, size = transactions.size(); i < size; i ++){
                                Transaction transaction = transactions.get(i);
                                // The deal id is the transaction's hashCode, and the diff below
                                // matches old and new deals only by this id.
                                Deal deal = new Deal(
                                        transaction.hashCode(),
                                        transaction.time,
                                        transaction.getPrice(preClosePrice),
                                        transaction.getVolume(getApplication()),
                                        transaction.getMaiMaiFangXiang()
                                );
                                result.add(deal);
                            }
                        }
                        return result;
                    }
                }).map(new Function<List<Deal>, UpdateResult<Deal>>() {
                    @Override
                    public UpdateResult<Deal> apply(final List<Deal> newList) throws Exception {
                        UpdateResult<Deal> result = dealsPlot.getValue();
                        final List<Deal> oldList = result != null ? result.list : null;
                        result = new UpdateResult<>();
                        result.list = newList;
                        result.diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                            @Override
                            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                                return oldList.get(oldItemPosition).id == newList.get(newItemPosition).id;
                            }

                            @Override
                            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                                return newList.get(newItemPosition).isEqual(oldList.get(oldItemPosition));
                            }

                            @Override
                            public int getNewListSize() {
                                return newList.size();
                            }

                            @Override
                            public int getOldListSize() {
                                return oldList != null ? oldList.size() : 0;
                            }
                        });
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io());
        dealsPlot.subscribeSingle(observable);
    }


    /**
     * The published plan state is false whenever the "stock_user" session reports no login,
     * whatever the server returned.
     */
    public void loadPlan() {
        planPlot.cancelSubscription();
        Observable<Boolean> observable = repository
                .queryPlanState(getSymbol())
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        UserSession un = Router.getService(UserSession.class, "stock_user");
                        if(!un.isLoggedIn()) {
                            return false;
                        }else {
                            return aBoolean;
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
        planPlot.subscribeSingle(observable);
    }

    /**
     * Cancels every task's subscription; with clear true each plot is also reset, so old index
     * values are dropped as well as stopped.
     */
    protected void resetTasks(boolean clear) {
        for (int i = 0, size = tasks.size(); i < size; i++) {
            List<CustomIndex.Task> tasks2 = tasks.valueAt(i);
            if (tasks2 == null || tasks2.isEmpty()) {
                continue;
            }
            for (CustomIndex.Task task : tasks2) {
                task.plot.cancelSubscription();
                if (clear) {
                    task.plot.reset();
                }
            }
        }
    }

    /**
     * Throttled mode (true) runs a task only if its key has not run within requestInterval and
     * records the run time; tasks without request, option or key are skipped. Example: interval
     * 30000, last run at 100000; at 125000 the gap 25000 is at most 30000, so it is skipped; at
     * 131000 the gap 31000 runs it and stores 131000. Unthrottled mode runs every task and records
     * no time.
     */
    protected void runTasks(boolean parameterLimited) {

        // Pause affects only the throttled path called from quote updates.
        if (parameterLimited && paused) {
            return;
        }

        for (int i = 0, size = tasks.size(); i < size; i++) {
            List<CustomIndex.Task> tasks2 = tasks.valueAt(i);
            if (tasks2 == null || tasks2.isEmpty()) {
                continue;
            }
            for (CustomIndex.Task task : tasks2) {
                if(parameterLimited) {
                    if (task.request != null && task.request.option != null && task.request.option.getKey() != null) {
                        Long time = requestTimes.get(indexKeyOf(task.request.option.getKey()));
                        // A missing or zero time counts as never run, so the task runs.
                        if (time != null && time != 0 && System.currentTimeMillis() - time <= requestInterval) continue;
                        indexLogger.debug("runTaskForMinutesIndexRequest  currentTimeMillis= %s  time = %s", System.currentTimeMillis(), time);
                        task.run();
                        requestTimes.put(indexKeyOf(task.request.option.getKey()), System.currentTimeMillis());
                    }
                }else{
                    indexLogger.debug("runTaskForMinutesIndexRequest  isLimit = false");
                    task.run();
                }

            }
        }
    }



    /**
     * Feeds volumeSeries from queryTimeQuotes, converting each result into day time bars anchored
     * at the previous close.
     */
    public void loadTimeChart() {
        volumeSeries.cancelSubscription();
        final Symbol symbol = getSymbol();
        Observable<EntrySet> observable = repository
                .queryTimeQuotes(symbol, 0, getRefreshInterval())
                .map(new Function<TimeQuotes, EntrySet>() {
                    @Override
                    public EntrySet apply(TimeQuotes quotes) throws Exception {
                        EntrySet result = new EntrySet();
                        result.addAll(
                                QuoteUtils.toDayTimeBars(symbol, quotes.list, quotes.getPreClosePrice())
                        );
                        result.setStartOffset(quotes.getPreClosePrice());

                        StockQuote quote = quotePlot.getValue();
                        // Without a quote yet the series has no end offset and its extremes come
                        // only from the bars.
                        if (quote != null) {
                            result.setEndOffset((quote.price));
                            result.updateExtremes(quote.lowPrice, quote.highPrice);
                        }
                        return result;
                    }
                }).subscribeOn(Schedulers.io());
        volumeSeries.subscribeSingle(observable);
    }




    /**
     * Plan and groupings are loaded beside the quote; deals start from the quote's own
     * subscription.
     */
    public void startAll(String source) {
        logger3.debug("startAll from:%s", source);
        loadQuote();
        loadPlan();
        loadBelong();
    }

    public void loadQuote() {
        quotePlot.cancelSubscription();

        // Captured once so the quote stream, its deals and its log use one symbol even if the
        // LiveData changes later.
        final Symbol currentSymbol = getSymbol();

        Observable<StockQuote> observable = repository
                .queryStockQuote(currentSymbol, 0, getRefreshInterval())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        loadDeals(currentSymbol);
                    }
                })
                .doOnNext(new Consumer<StockQuote>() {
                    @Override
                    public void accept(StockQuote quote) throws Exception {

                        // A price of 0 is treated as no quote.
                        hasQuote = quote.price != 0;
                        if (!hasQuote) {
                            logger3.debug("fail:%s", currentSymbol != null ? currentSymbol.name : "NULL");
                        }

                        EntrySet series = new EntrySet();
                        series.addAll(
                                QuoteUtils.toIntradayBars(currentSymbol, quote.timeNodes, quote.preClosePrice)
                        );
                        series.setStartOffset(quote.preClosePrice);
                        series.setEndOffset((quote.price));
                        series.updateExtremes(quote.lowPrice, quote.highPrice);

                        // postValue, not setValue, because this callback runs off the main thread
                        // on the io scheduler.
                        priceSeries.postValue(series);

                        FiveLevels fiveLevels = quote.fiveLevels;
                        if (fiveLevels != null) {
                            // The five levels are transformed in place with the application before
                            // being published.
                            fiveLevels.onTransform(getApplication());
                            fiveLevelsPlot.postValue(quote.fiveLevels);
                        }
                        // Each quote re-runs index tasks, limited per key by requestInterval and
                        // skipped while paused.
                        runTasks(true);
                    }
                });
        quotePlot.subscribeSingle(observable);
    }





    /**
     * Every symbol change seen while the owner is active reloads the time chart.
     */
    public void observeSymbol(LifecycleOwner lifecycleOwner) {
        symbolLiveData.observe(lifecycleOwner, new Observer<Symbol>() {
            @Override
            public void onChanged(Symbol symbol) {
                loadTimeChart();
            }
        });
    }


    /**
     * Leaves rightsPlot, volumeSeries and index tasks running; rights are cancelled only in
     * onCleared.
     */
    protected void stopAll(String source) {
        logger3.debug("stopAll from:%s", source);
        planPlot.cancelSubscription();
        fiveLevelsPlot.cancelSubscription();
        groupingPlot.cancelSubscription();
        dealsPlot.cancelSubscription();
        quotePlot.cancelSubscription();
    }

    public void cancelQuote() {
        quotePlot.cancelSubscription();
    }

    public void unobserveSymbol(LifecycleOwner lifecycleOwner) {
        symbolLiveData.removeObservers(lifecycleOwner);
        volumeSeries.cancelSubscription();
    }

    /**
     * Restarts only when there is no valid quote or no live quote subscription, a symbol is set
     * and isActive is true.
     */
    public void refresh() {
        Symbol symbol = symbolLiveData.getValue();

        if ((!hasQuote || !quotePlot.hasSubscription()) && symbol != null && isActive()) {
            startAll("resetAll");
        }
    }

    /**
     * Must run on the main thread, as LiveData.setValue requires.
     */
    public void setNewScroll(boolean newScroll) {
        Boolean value = newScrollLiveData.getValue();
        if (newScroll != (value != null ? value : false)) {
            newScrollLiveData.setValue(newScroll);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAll("stop");
    }

    @Override
    protected void onCleared() {
        stopAll("clear");
        rightsPlot.cancelSubscription();
        super.onCleared();
    }

    /**
     * When the symbol's name is empty it is filled from the latest quote, mutating the returned
     * Symbol object.
     */
    @Override
    public Symbol getSymbol() {
        Symbol symbol = super.getSymbol();
        if (symbol != null && TextUtils.isEmpty(symbol.getName())) {
            symbol.fill(quotePlot.getValue());
        }
        return symbol;
    }

    @Override
    protected void onSymbolChanged(Symbol symbol) {
        logger3.debug("symbol:%s", symbol != null ? symbol.name : "NULL");
        startAll("symbolChanged");
    }
}
