/*
 * Drives a K-line chart's data: it loads bars for the current symbol page by page, optionally
 * pairs them with a second overlay symbol, and schedules custom indicator requests that follow the
 * loaded bars. Each SeriesLoader keeps older pages in frontEntries and the newest bars in
 * backEntries, and joins them into one EntrySet that entrySetPlot publishes. After the newest bars
 * arrive, indicator tasks run in limited mode: history once per key, real-time at most once per
 * interval. After an older page arrives, every history task runs again so it can widen to the new
 * bar count. Symbol, weight and overlay changes call reset before reloading, which clears the
 * loaders, the task plots and the limited-run records.
 */
package com.telrobex.stock.quote.charts;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.Logger2;
import com.telrobex.stock.index.CustomIndex;
import com.telrobex.stock.index.CustomIndexRequest;
import com.telrobex.stock.index.CustomIndexSource;
import com.telrobex.stock.model.IndexRequestConfig;
import com.telrobex.stock.model.IndexRequestConfigCache;
import com.telrobex.stock.model.KQuotes;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteCondition;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.repository.dianzheng.DZRepository;
import com.telrobex.stock.repository.StockRepository;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * K线条件
 */
public class KCondition extends QuoteCondition
{
    /**
     * Number of bars fetched for a first load of the newest bars and for each older page; also the
     * count history tasks request before any bars are published.
     */
    protected static final int pageSize = 240;
    protected int kType = 0;
    protected int weightType = 1;

    /**
     * Loader for the main symbol; its symbol is set in onSymbolChanged before loading, and
     * onCleared sets it to null, after which symbol changes are ignored.
     */
    protected SeriesLoader quoteLoader = new SeriesLoader(repository);
    /**
     * Loader for the optional overlay symbol; null means no overlay, and only setOverlyStock
     * replaces it.
     */
    protected SeriesLoader overlyLoader = null;

    private final Logger2 logger = Logger2.create("指标请求");

    // 数据订阅
    public final Plot<EntrySet> entrySetPlot = new Plot<>();

    /**
     * Starts with kType 0, weightType 1, no overlay and no tasks until requestHistory or
     * requestRealTime is called.
     */
    public KCondition(@NonNull Application application) {
        super(application);
    }

    public void log(String format, Object... args){
    }

    /**
     * Cancels both task sets and resets their plots, drops every bar held by both loaders and
     * clears the run records, so the next limited run requests every indicator again;
     * entrySetPlot's own subscription is left to the caller.
     */
    public void reset()
    {
        log("clearQuotes");

        this.stopIndexTasks(true);
        this.stopRealTimeTasks(true);

        quoteLoader.clear();

        if (this.overlyLoader != null){
            this.overlyLoader.clear();
        }

        clearRequestRecords();
    }

    public int getWeightType() {
        return weightType;
    }

    /**
     * 自定义指标请求
     *
     *
     *                       */
    private final HashMap<String, Boolean> firstRequested = new HashMap<>();

    /**
     * History indicator tasks grouped by option group; a later requestHistory replaces a group's
     * whole list, and groups it does not mention keep their earlier tasks.
     */
    protected final SparseArray<List<CustomIndex.Task>> indexTasks = new SparseArray<>();

    /**
     * Builds one task per request, binds each task's plot to the owner, stores the lists by group
     * and starts them all; the owner must be a BaseFragment because each request casts it to read
     * its context.
     */
    public void requestHistory(LifecycleOwner owner, List<CustomIndexRequest> list) {
        logger.debug("historyRequest listSize = %s", list != null ? list.size() : 0);
        // Cancels the running history subscriptions first so an earlier task set cannot deliver
        // into plots that are being replaced.
        stopIndexTasks(false);
        SparseArray<List<CustomIndex.Task>> tasksArray = new SparseArray<>();
        for (final CustomIndexRequest ciq : list) {
            int group = ciq.option.getGroup();
            List<CustomIndex.Task> tasks = tasksArray.get(group);
            if (tasks == null) {
                tasks = new ArrayList<>();
                tasksArray.put(group, tasks);
            }
            CustomIndex.Task task = new CustomIndex.Task() {
                @Override
                protected Observable<CustomIndexSource> build() {
                    // 延迟请求
                    return Observable
                            .just(0)
                            .delay(100, TimeUnit.MILLISECONDS)
                            .map(new Function<Integer, Integer>() {
                                @Override
                                public Integer apply(Integer integer) throws Exception {
                                    // The count asked for follows the bars the chart currently
                                    // holds, or pageSize when nothing is published yet.
                                    return KCondition.this.entrySetPlot.getValue() != null ? KCondition.this.entrySetPlot.getValue().getSize() : pageSize;
                                }
                            })
                            .filter(new Predicate<Integer>() {
                                @Override
                                public boolean test(Integer newCount) throws Exception {
                                    // Skips the request unless this indicator has fewer points
                                    // than the chart has bars; for example 240 points against 480
                                    // bars passes, while 240 against 240 is filtered out and the
                                    // existing result stays.
                                    CustomIndexSource sources = plot.getValue();
                                    int oldCount = 0;
                                    if (sources != null) {
                                        oldCount = sources.getSize();
                                        // When the source reports no size, the number of entries
                                        // in its dz map, or else its tl map, stands in as the
                                        // count already held.
                                        if (oldCount <= 0) {
                                            if (sources.dzIndexSourceMap.size() > 0) {
                                                oldCount = sources.dzIndexSourceMap.size();
                                            } else {
                                                oldCount = sources.tlIndexSourceMap.size();
                                            }
                                        }
                                    }
                                    log("-------------------- oldCount=%s newCount=%s", oldCount, newCount);
                                    return oldCount <= 0 || oldCount < newCount;
                                }
                            })
                            .flatMap(new Function<Integer, ObservableSource<? extends CustomIndexSource>>() {
                                @Override
                                public ObservableSource<? extends CustomIndexSource> apply(Integer newCount) throws Exception {
                                    // Each request fills the default config from the cache with
                                    // the current symbol, count, weight, kType and published bars
                                    // before querying.
                                    IndexRequestConfig config = IndexRequestConfigCache.INSTANCE.getDefaultConfig();
                                    config.setKey(ciq.option.getKey());
                                    config.setSymbol(getSymbol());
                                    config.setCount(newCount);
                                    config.setWeightType(weightType);
                                    config.setKType(kType);
                                    config.setEntrySet(entrySetPlot.getValue());
                                    config.setOption(ciq.option);
                                    logger.debug("historyRequest apply");
                                    Context context = ((BaseFragment)owner).getContext();
                                    // The bind id is the hash of the fragment's context when that
                                    // context is a BaseActivity, otherwise an empty string.
                                    String bindId = context instanceof BaseActivity ? String.valueOf(context.hashCode()) : "";
                                    return repository.queryCustomIndexWithRange(config, bindId);
                                }
                            })
                            .subscribeOn(Schedulers.io());
                }
            };
            task.request = ciq;
            task.plot.observeCharacter(owner, ciq.character);
            tasks.add(task);
        }
        // Copies the new groups into indexTasks, overwriting only groups present in this request
        // list.
        int size = tasksArray.size();
        for (int i = 0; i < size; i++) {
            indexTasks.put(tasksArray.keyAt(i), tasksArray.valueAt(i));
        }

        runIndexTasks(false);
    }

    /**
     * 自定义指标-实时请求
     * <p>
     * 保存新的请求任务
     * 运行新的计划
     *
     * @param owner
     * @param list
     */

    protected final SparseArray<List<CustomIndex.Task>> realTimeTasks = new SparseArray<>();
    private final HashMap<String, Long> lastRequestTimes = new HashMap<>();
    private final long indexRequestInterval = QuoteUtils.getIntervalMs("INDEX_REQUEST", 30 * 1000);

    /**
     * Same grouping as requestHistory, but for real-time requests, with the same BaseFragment
     * precondition on the owner.
     */
    public void requestRealTime(LifecycleOwner owner, List<CustomIndexRequest> list) {
        stopRealTimeTasks(false);
        SparseArray<List<CustomIndex.Task>> tasksArray = new SparseArray<>();
        for (final CustomIndexRequest ciq : list) {
            // note: indexKey 为 null ，则跳过
            // note: 只支持电证指标
            if (ciq.option == null || ciq.option.getKey() == null ||
                    DZRepository.Companion.getIndexMap().containsKey(ciq.option.getKey()) == false ||
                    ciq.option.isAuth() == false) {
                // Requests without an option or key, with a key outside DZRepository's index map,
                // or without auth are dropped and get no task.
                continue;
            }
            int group = ciq.option.getGroup();
            List<CustomIndex.Task> tasks = tasksArray.get(group);
            if (tasks == null) {
                tasks = new ArrayList<>();
                tasksArray.put(group, tasks);
            }

            //建立一个新的任务
            CustomIndex.Task task = new CustomIndex.Task() {
                @Override
                protected Observable<CustomIndexSource> build() {
                    // No delay or count check here: every run fires one authorised load built from
                    // the request's option and the current bars.
                    return Observable
                            .just(0)
                            .flatMap(integer -> requestAuthed(ciq, owner, integer))
                            .subscribeOn(Schedulers.io());
                }

                private ObservableSource requestAuthed(CustomIndexRequest request, LifecycleOwner owner, Integer integer) throws Exception {
                    IndexRequestConfig config = IndexRequestConfigCache.INSTANCE.getDefaultConfig();
                    config.setKey(request.option.getKey());
                    config.setSymbol(getSymbol());
                    config.setAuth(request.option.isAuth());
                    config.setEntrySet(entrySetPlot.getValue());
                    config.setOption(request.option);
                    Context context = ((BaseFragment)owner).getContext();
                    String bindId = context instanceof BaseActivity ? String.valueOf(context.hashCode()) : "";
                    return repository.loadAuthedCustomIndex(config, bindId);
                }
            };
            task.request = ciq;
            //绑定生命周期并且关联订阅关系
            task.plot.observeCharacter(owner, ciq.character);
            tasks.add(task);
        }
        int size = tasksArray.size();
        for (int i = 0; i < size; i++) {
            realTimeTasks.put(tasksArray.keyAt(i), tasksArray.valueAt(i));
        }

        runRealTimeTasks(false);
    }

    //------------------------------------------------------------------------------------------实现通用k线请求
    // 更新新的数据
    public void loadNewKQuotes() {
        log("loadNewKQuotes %s", weightType);

        // Drops any pending load so a slower earlier response cannot overwrite the result of this
        // one.
        entrySetPlot.cancelSubscription();

        Observable<EntrySet> observable = quoteLoader
                // 股票数据
                .loadNewer(kType, weightType)
                // 叠加股票数据
                .flatMap(new Function<EntrySet, ObservableSource<? extends EntrySet>>() {
                    @Override
                    public ObservableSource<? extends EntrySet> apply(EntrySet entrySet) throws Exception {
                        // The overlay loader is read once into a local, so a concurrent
                        // setOverlyStock cannot swap it midway through this chain.
                        SeriesLoader overlyLoader = KCondition.this.overlyLoader;
                        if (overlyLoader != null) {
                            return overlyLoader
                                    .loadNewer(kType, weightType)
                                    // 组合数据
                                    .map(new Function<EntrySet, EntrySet>() {
                                        @Override
                                        public EntrySet apply(EntrySet overlyEntrySet) throws Exception {
                                            // The overlay series becomes the parent of the main
                                            // set even when it comes back empty.
                                            entrySet.setParent(overlyEntrySet);
                                            return entrySet;
                                        }
                                    })
                                    // 不影响股票数据
                                    .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends EntrySet>>() {
                                        @Override
                                        public ObservableSource<? extends EntrySet> apply(Throwable throwable) throws Exception {
                                            return Observable.just(entrySet);
                                        }
                                    });
                        }

                        return Observable.just(entrySet);
                    }
                })
                // 刷新一轮指标
                .doOnNext(new Consumer<EntrySet>() {
                    @Override
                    public void accept(EntrySet entrySet) throws Exception {
                        // The set is reloaded and the limited indicator runs are started on the io
                        // thread before the set reaches entrySetPlot's subscriber.
                        entrySet.reload();
                        runLimitedTasks();
                    }
                })
                .subscribeOn(Schedulers.io());

        entrySetPlot.subscribeSingle(observable);
    }

    // 更新旧数据
    public void loadOldKQuotes() {
        // Cancelling first keeps a pending newer or older load from racing this page.
        entrySetPlot.cancelSubscription();

        Observable<EntrySet> observable = quoteLoader
                // 股票数据
                .loadOlder(kType, weightType)
                // 叠加股票数据
                .flatMap(new Function<EntrySet, ObservableSource<EntrySet>>() {
                    @Override
                    public ObservableSource<EntrySet> apply(EntrySet entrySet) throws Exception {
                        SeriesLoader overlyLoader = KCondition.this.overlyLoader;
                        if (overlyLoader != null) {
                            return overlyLoader
                                    .loadOlder(kType, weightType)
                                    // 组合数据
                                    .map(new Function<EntrySet, EntrySet>() {
                                        @Override
                                        public EntrySet apply(EntrySet overlyEntry) throws Exception {
                                            // An empty overlay page leaves the main set without a
                                            // parent, unlike loadNewKQuotes.
                                            if (overlyEntry.getSize() > 0) {
                                                entrySet.setParent(overlyEntry);
                                            }
                                            return entrySet;
                                        }
                                    })
                                    // 不影响股票数据
                                    .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends EntrySet>>() {
                                        @Override
                                        public ObservableSource<? extends EntrySet> apply(Throwable throwable) throws Exception {
                                            return Observable.just(entrySet);
                                        }
                                    });
                        }
                        return Observable.just(entrySet);
                    }
                })
                .doOnNext(new Consumer<EntrySet>() {
                    @Override
                    public void accept(EntrySet entrySet) throws Exception {
                        entrySet.reload();
                    }
                })
                // 刷新一轮指标
                .doAfterNext(new Consumer<EntrySet>() {
                    // doAfterNext starts every history task only after the enlarged set has been
                    // passed on, and each task then compares its point count with the published
                    // bar count.
                    @Override
                    public void accept(EntrySet entrySet) throws Exception {
                        runIndexTasks(false);
                    }
                })
                .subscribeOn(Schedulers.io());

        entrySetPlot.subscribeSingle(observable);
    }

    /**
     * Holds one symbol's bars as two lists, older pages in frontEntries and the newest bars in
     * backEntries, and merges each response into them; every emitted EntrySet is front followed by
     * back.
     */
    protected class SeriesLoader {
        Symbol symbol;

        List<ChartEntry> frontEntries = new ArrayList<>();
        List<ChartEntry> backEntries = new ArrayList<>();

        // 下次请求最新数据的条数
        int nextOffset = 2;

        final StockRepository repository;

        public SeriesLoader(StockRepository repository) {
            this.repository = repository;
        }

        void clear() {
            frontEntries.clear();
            backEntries.clear();
        }

        Observable<EntrySet> loadNewer(final int kType, final int weight) {
            // A first load asks for pageSize bars; later refreshes ask only for nextOffset bars
            // from position 0, the newest end.
            int count = backEntries.isEmpty() ? pageSize : nextOffset;
            int position = 0;
            return repository
                    .queryKLines(symbol, kType, weight, position, count)
                    .map(new Function<KQuotes, EntrySet>() {
                        @Override
                        public EntrySet apply(KQuotes ks) throws Exception {
                            int size = backEntries.size();

                            EntrySet entrySet = new EntrySet();
                            List<ChartEntry> newList = QuoteUtils.toKLineBars(symbol, kType, ks);
                            if (newList != null && !newList.isEmpty()) {
                                if (!backEntries.isEmpty()) {
                                    int len = backEntries.size();
                                    // Searches from the newest held bar back for the timestamp of
                                    // the first returned bar; with 240 held bars and a match at
                                    // index 239, bars 0 to 238 are kept and the returned bars
                                    // appended, so two returned bars give 241.
                                    for (int i = len - 1; i >= 0; i--) {
                                        if (backEntries.get(i).timestamp == newList.get(0).timestamp) {
                                            // The kept head is copied into a new list, and the
                                            // new bars are appended to it.
                                            backEntries = new ArrayList<>(backEntries.subList(0, i));
                                            backEntries.addAll(newList);

                                            nextOffset = 2;
                                            break;
                                        }

                                        // Each miss widens the next request; if no held bar
                                        // matches, the loop ends with nextOffset equal to the held
                                        // count, the bars are left unchanged, and the next refresh
                                        // asks for that many bars.
                                        nextOffset = len - i;
                                    }
                                } else {
                                    // A first load takes the returned list as the newest bars and
                                    // sets the start offset from the previous close.
                                    backEntries = newList;
                                    nextOffset = 2;

                                    entrySet.setStartOffset(ks.getPreClosePrice());
                                }
                            }
                            entrySet.addAll(frontEntries);
                            entrySet.addAll(backEntries);

                            log("newList[%s -> %s] all:%s this:%s(%s) next:%s", size, backEntries.size(),
                                    entrySet.getSize(), newList != null ? newList.size() : 0, count, nextOffset);

                            return entrySet;
                        }
                    });
        }

        /**
         * Each older page is pageSize bars requested at a position just past all bars already
         * held.
         */
        Observable<EntrySet> loadOlder(final int kType, final int weight) {
            int count = pageSize;
            // Position counts bars back from the newest. For example, with 240 back bars and 0
            // front bars it requests 240 to 479; with 240 front bars it requests 480 to 719.
            int position = frontEntries.size() + backEntries.size();
            return repository
                    .queryKLines(symbol, kType, weight, position, count)
                    .map(new Function<KQuotes, EntrySet>() {
                        @Override
                        public EntrySet apply(KQuotes ks) throws Exception {
                            int size = frontEntries.size();


                            EntrySet entrySet = new EntrySet();
                            List<ChartEntry> newList = QuoteUtils.toKLineBars(symbol, kType, ks);
                            if (newList != null && !newList.isEmpty()) {
                                // Older bars are only merged once newer bars exist; otherwise the
                                // page is discarded and the set shows what is already held.
                                if (!backEntries.isEmpty()) {
                                    List<ChartEntry> list = !frontEntries.isEmpty() ? frontEntries : backEntries;
                                    // The oldest bar currently held, from frontEntries when it has
                                    // any, marks where the new page overlaps.
                                    long time = list.get(0).timestamp;

                                    int len = newList.size();
                                    // When the page contains that oldest timestamp at index i,
                                    // only bars 0 to i-1 are prepended; with no match the whole
                                    // page is prepended.
                                    for (int i = len - 1; i >= 0; i--) {
                                        if (newList.get(i).timestamp == time) {
                                            len = i;
                                            break;
                                        }
                                    }

                                    frontEntries.addAll(0, newList.subList(0, len));
                                }
                            }
                            entrySet.addAll(frontEntries);
                            entrySet.addAll(backEntries);
                            // Unlike loadNewer, every older page sets the start offset from that
                            // response's previous close.
                            entrySet.setStartOffset(ks.getPreClosePrice());

                            log("oldList[%s -> %s] all:%s offset:%s ", size, frontEntries.size(), entrySet.getSize(), position);

                            return entrySet;
                        }
                    });
        }
    }

    //------------------------------------------------------------------------------------------------------------生命周期逻辑

    protected void runIndexTasks(boolean isLimit) {
        // Walks every group; in limited mode a task runs only when its key, for this kType and
        // symbol, has not yet been recorded in firstRequested, and is recorded right after it
        // starts.
        int size = indexTasks.size();
        for (int i = 0; i < size; i++) {
            List<CustomIndex.Task> tasks = indexTasks.valueAt(i);
            if (tasks != null && !tasks.isEmpty()) {
                for (CustomIndex.Task task : tasks) {
                    if (isLimit) {
                        // Tasks lacking a request, option or key cannot form a record key and are
                        // skipped in limited mode.
                        if (task.request == null || task.request.option == null || task.request.option.getKey() == null) {
                            continue;
                        }
                        Boolean isFirst = firstRequested.get(buildIndexKey(task.request.option.getKey(), String.valueOf(kType)));
                        if (isFirst == null || isFirst == false) {
                            logger.debug("historyRequest runAllCustomIndexTask  indexKey = %s , isFirst = %s", task.request.option.getKey(), isFirst);
                            task.run();
                            // 记录已经执行
                            firstRequested.put(buildIndexKey(task.request.option.getKey(), String.valueOf(kType)), true);
                        }
                    } else {
                        // Unlimited mode runs every task regardless of the records and leaves them
                        // untouched.
                        logger.debug("historyRequest runAllCustomIndexTask  isLimit = false");
                        task.run();
                    }
                }
            }
        }
    }

    /**
     * Cancels every history subscription; with isReset true each task's plot is also reset, while
     * the task lists themselves stay in indexTasks.
     */
    protected void stopIndexTasks(boolean isReset) {
        int size = indexTasks.size();
        for (int i = 0; i < size; i++) {
            List<CustomIndex.Task> tasks = indexTasks.valueAt(i);
            if (tasks != null && !tasks.isEmpty()) {
                for (CustomIndex.Task task : tasks) {
                    task.plot.cancelSubscription();

                    if (isReset) {
                        task.plot.reset();
                    }
                }
            }
        }
    }

    /**
     * In limited mode a task runs only if its key has no recorded time, the time is 0, or more
     * than indexRequestInterval milliseconds have passed, and the start time is recorded;
     * unlimited mode runs every task.
     */
    protected void runRealTimeTasks(boolean isLimit) {
        int size = realTimeTasks.size();
        for (int i = 0; i < size; i++) {
            List<CustomIndex.Task> tasks = realTimeTasks.valueAt(i);
            if (tasks != null && !tasks.isEmpty()) {
                for (CustomIndex.Task task : tasks) {
                    if (isLimit) {
                        if (task.request == null || task.request.option == null || task.request.option.getKey() == null) {
                            continue;
                        }
                        Long time = lastRequestTimes.get(buildIndexKey(task.request.option.getKey(), String.valueOf(kType)));
                        if (time == null || time == 0 || System.currentTimeMillis() - time > indexRequestInterval) {
                            logger.debug("runAllIndexRealTimeDataTask  indexKey = %s  , currentTimeMillis = %s  time = %s", task.request.option.getKey(), System.currentTimeMillis(), time);
                            task.run();
                            lastRequestTimes.put(buildIndexKey(task.request.option.getKey(), String.valueOf(kType)), System.currentTimeMillis());
                        }
                    } else {
                        task.run();
                    }
                }
            }
        }
    }

    /**
     * Cancels every real-time subscription, resetting plots when isReset is true; the tasks stay
     * registered.
     */
    protected void stopRealTimeTasks(boolean isReset) {
        int size = realTimeTasks.size();
        for (int i = 0; i < size; i++) {
            List<CustomIndex.Task> tasks = realTimeTasks.valueAt(i);
            if (tasks != null && !tasks.isEmpty()) {
                for (CustomIndex.Task task : tasks) {
                    task.plot.cancelSubscription();

                    if (isReset) {
                        task.plot.reset();
                    }
                }
            }
        }
    }

    protected void clearTasks(SparseArray<List<CustomIndex.Task>> tasksArray) {
        if (tasksArray != null) {
            tasksArray.clear();
        }
    }

    /**
     * Emptying both maps makes the next limited run request every history and real-time indicator
     * again.
     */
    private void clearRequestRecords() {
        //Clear the request flags
        firstRequested.clear();
        lastRequestTimes.clear();
    }

    public void setKType(int kType) {
        this.kType = kType;
    }

    //------------------------------------------------------------------------------------------生命周期
    public void setOverlyStock(Symbol overlyStock) {
        String newCode = overlyStock != null ? overlyStock.getSymbol() : null;
        SeriesLoader overlyLoader = this.overlyLoader;
        String oldCode = overlyLoader != null && overlyLoader.symbol != null ? overlyLoader.symbol.getSymbol() : null;
        log("setOverlyStock:  %s -> %s", oldCode, newCode);

        // 过滤假事件
        if (TextUtils.equals(newCode, oldCode)) {
            return;
        }

        reset();

        if (overlyStock != null) {
            this.overlyLoader = new SeriesLoader(repository);
            this.overlyLoader.symbol = overlyStock;
        } else {
            this.overlyLoader = null;
        }
    }

    /**
     * A change reloads immediately only when bars are already published or a load is pending;
     * otherwise the new weight applies to the next load.
     */
    public void setWeightType(int weightType) {
        log("KCONDITION %s -> %s data:%s", this.weightType, weightType, entrySetPlot.getValue() != null || entrySetPlot.hasSubscription());
        if (this.weightType != weightType) {
            this.weightType = weightType;

            if (entrySetPlot.getValue() != null || entrySetPlot.hasSubscription()) {
                reset();
                loadNewKQuotes();
            }
        }
    }

    /**
     * Forces both task sets to run unlimited, but only while kType is 1.
     */
    protected void refreshTasks() {
        if (this.kType == 1) {
            runIndexTasks(false);
            runRealTimeTasks(false);
        }
    }
    @Override
    public void onRefresh() {
        super.onRefresh();

        refreshTasks();
    }

    private void runLimitedTasks() {
        runIndexTasks(true);
        runRealTimeTasks(true);
    }

    /**
     * Joins the index key, kType and the current symbol's market and code with underscores, for
     * example "K", "1", "M", "C" give "K_1_M_C", so records stay separate per symbol and kType.
     */
    private String buildIndexKey(String indexKey, String kType) {
        Symbol symbol = getSymbol();
        return indexKey + "_" + kType + "_" + symbol.getMarket() + "_" + symbol.getCode();
    }

    /**
     * Cancels the chart load and resets everything before dropping both loaders.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        entrySetPlot.cancelSubscription();
        reset();

        this.quoteLoader = null;
        this.overlyLoader = null;
    }

    @Override
    protected void onSymbolChanged(Symbol symbol) {
        // Only the main loader takes the new symbol; an overlay keeps its own symbol while the
        // main bars are cleared and reloaded from the newest page.
        if (this.quoteLoader != null) {
            this.quoteLoader.symbol = symbol;
            reset();
            loadNewKQuotes();
        }
    }
}
