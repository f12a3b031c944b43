/*
 * Serves stock data to the app as RxJava Observables. Quote, ranking, time-line and K-line queries
 * go to dazhihuiRepository. Capital, F10 and fallback custom-index queries go to youRuiRepository.
 * Indicator queries go to the DZ or TL repository when their key is in that repository's code map.
 * Watchlist, stock-pool, filter and indicator-authorization calls go through the Retrofit
 * StockApi, mostly unwrapped by DataTransformer. The shared state is the IndexCache authorization
 * list: fetchIndexAuths rebuilds and stores it, and getIndexAuths serves it while refreshing in
 * the background through reloadAuthCache.
 */
package com.telrobex.stock.repository;

import android.content.Context;
import android.text.TextUtils;

import com.telrobex.platform.common.Logger2;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.common.api.transformer.StringTransformer;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.stock.common.IndexCache;
import com.telrobex.stock.index.CustomIndexSource;
import com.telrobex.stock.model.Announce;
import com.telrobex.stock.model.Capital;
import com.telrobex.stock.model.ConceptRanks;
import com.telrobex.stock.model.ConditionStockReq;
import com.telrobex.stock.model.CoreKJStockPoolResponse;
import com.telrobex.stock.model.Counts;
import com.telrobex.stock.model.ETFQuote;
import com.telrobex.stock.model.F10;
import com.telrobex.stock.model.Filters;
import com.telrobex.stock.model.IndexQuote;
import com.telrobex.stock.model.IndexRequestConfig;
import com.telrobex.stock.model.IndustryRanks;
import com.telrobex.stock.model.KQuotes;
import com.telrobex.stock.model.LongTouStock;
import com.telrobex.stock.model.OptionalResult;
import com.telrobex.stock.model.PlanReq;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.StockDetailItem;
import com.telrobex.stock.model.StockFilterConfig;
import com.telrobex.stock.model.StockPoolAuthReq;
import com.telrobex.stock.model.StockPoolReq;
import com.telrobex.stock.model.StockPoolResponse;
import com.telrobex.stock.model.StockPoolTab;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.model.StockRightsProtection;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.model.Transaction;
import com.telrobex.stock.repository.dazhihui.DZHStockRepository;
import com.telrobex.stock.repository.dianzheng.DZRepository;
import com.telrobex.stock.repository.model.IndexAuth;
import com.telrobex.stock.repository.model.IndexAuthNew;
import com.telrobex.stock.repository.model.NoticeReq;
import com.telrobex.stock.repository.model.NoticesResp;
import com.telrobex.stock.repository.model.OptionalAddReq;
import com.telrobex.stock.repository.model.OptionalRemoveReq;
import com.telrobex.stock.repository.model.OptionalReq;
import com.telrobex.stock.repository.model.OptionalResp;
import com.telrobex.stock.repository.model.OptionalSortReq;
import com.telrobex.stock.repository.tonglian.TLRepository;
import com.telrobex.stock.repository.yourui.YouRuiRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import io.reactivex.functions.Function;

/**
 * Used as a process-wide singleton through InstanceHolder. The public constructor accepts any
 * StockApi, while getInstance builds one with ApiManager.
 */
public class StockRepository {

    /**
     * youRuiRepository answers capital and F10 queries, and queryCustomIndexWithRange for keys
     * that are in neither the DZ nor the TL map.
     */
    private QuoteApi youRuiRepository = new YouRuiRepository();
    private DZRepository dzRepository = new DZRepository();
    private TLRepository tlRepository = new TLRepository();

    /**
     * Calling getInstance here also creates the singleton, so the dazhihui repository receives the
     * Context before any query reaches it through this instance.
     */
    public static void init(final Context context) {
        getInstance().dazhihuiRepository.initialize(context);
    }

    /**
     * Keeps at most one background refresh alive: the previous subscription is disposed before a
     * new one starts. A failure is only logged, so the cached list stays as it was.
     */
    private void reloadAuthCache() {
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        // The fetch runs on the io scheduler and the caller never waits. The list is written to
        // IndexCache by the doOnNext and also inside fetchIndexAuths' zip step.
        refreshDisposable = fetchIndexAuths().subscribeOn(Schedulers.io())
                .doOnNext(authCodeList -> cacheIndexAuths(authCodeList)).subscribe(authCodeList -> {
                }, throwable -> indexLogger.debug("reloadAuthCache failed " + throwable.toString()));
    }

    private QuoteApi dazhihuiRepository = new DZHStockRepository();
    private StockApi api;
    /**
     * Holds the in-flight refresh started by reloadAuthCache so a later call can cancel it.
     */
    private Disposable refreshDisposable;

    public static StockRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private StockRepository() {
        this(ApiManager.createService(StockApi.class));
    }

    public StockRepository(StockApi api) {
        this.api = api;
    }

    /**
     * Only keys in the DZ indicator map get real-time data; every other case, including a missing
     * config, emits one empty CustomIndexSource instead of an error.
     */
    public Observable<CustomIndexSource> loadAuthedCustomIndex(
            IndexRequestConfig config, String activityTag) {
        // isAuth() is a Boolean, so a null value is not treated as FALSE and the request still
        // goes ahead. Only an explicit FALSE stops it.
        if (config == null || Boolean.FALSE.equals(config.isAuth())) {
            return Observable.just(new CustomIndexSource());
        }
        Map<String, String> dzMap = DZRepository.Companion.getDzIndicatorCodeMap();
        if (dzMap.containsKey(config.getKey())) {
            return dzRepository.fetchRealTime(activityTag, config.getOption(), config.getEntrySet(),
                    config.getSymbol(),
                    config.getKey());
        }
        return Observable.just(new CustomIndexSource());
    }

    /**
     * Same routing as loadAuthedCustomIndex but with no auth check and no option, asking the DZ
     * repository for minute data.
     */
    public Observable<CustomIndexSource> loadCustomIndexSourceByKey(
            IndexRequestConfig config, String activityTag) {
        if (config == null) {
            return Observable.just(new CustomIndexSource());
        }
        Map<String, String> dzMap = DZRepository.Companion.getDzIndicatorCodeMap();
        if (dzMap.containsKey(config.getKey())) {
            return dzRepository.fetchMinutes(activityTag, config.getEntrySet(), config.getSymbol(),
                    config.getKey());
        }
        return Observable.just(new CustomIndexSource());
    }

    /**
     * Routing order matters: the DZ map is checked first, then the TL map, then youRui. A key
     * present in both maps therefore goes to DZ. A key in neither map is sent to youRui with the
     * count, weight type and K type instead of a time range.
     */
    public Observable<CustomIndexSource> queryCustomIndexWithRange(IndexRequestConfig config,
                                                                   String activityTag) {
        if (config == null) {
            return Observable.just(new CustomIndexSource());
        }
        Map<String, String> dzMap = DZRepository.Companion.getDzIndicatorCodeMap();
        Pair<Long, Long> timePair;
        if (dzMap.containsKey(config.getKey())) {
            // The pair's first and second values are passed as the last two arguments of
            // fetchHistory, after the key.
            timePair = config.getStartAndEndYearTimestamp();
            return dzRepository.fetchHistory(activityTag, config.getOption(), config.getEntrySet(),
                    config.getSymbol(),
                    config.getKey(), timePair.getFirst(), timePair.getSecond());
        }
        Map<String, String> tlMap = TLRepository.Companion.getTlIndicatorCodeMap();
        if (tlMap.containsKey(config.getKey())) {
            timePair = config.getStartAndEndYearTimestamp();
            return tlRepository.fetchHistory(activityTag, config.getOption(), config.getEntrySet(),
                    config.getSymbol(),
                    config.getKey(), timePair.getFirst(), timePair.getSecond());
        }
        return youRuiRepository.queryCustomIndex(
                config.getSymbol(),
                config.getKey(),
                config.getCount(),
                config.getWeightType(),
                config.getKType()
        );
    }

    /**
     * A null symbol fails the stream here instead of being handed to the provider. The fund flow
     * service gives what the capital pages read: the main and retail amounts and shares, the four
     * order sizes and the last days' net flows.
     */
    public Observable<Capital> queryCapital(Symbol symbol) {
        if (symbol == null) {
            return Observable.error(new Throwable("Symbol is null"));
        }
        return youRuiRepository.queryCapital(symbol);
    }

    /**
     * From here to resolveSymbol, each method forwards its arguments unchanged to
     * dazhihuiRepository. preDelay and freq are passed through as given.
     */
    public Observable<Counts> queryCounts() {
        return dazhihuiRepository.queryCounts();
    }

    public Observable<ETFQuote> queryEtfQuote(Symbol symbol, long preDelay, long freq) {
        return dazhihuiRepository.queryEtfQuote(symbol, preDelay, freq);
    }

    /**
     * queryKQuotes takes two extra long arguments ahead of kType; this method always passes 0 for
     * both.
     */
    public Observable<KQuotes> queryKLines(Symbol symbol, int kType,
                                           int weightType, int offset, int limit) {
        return dazhihuiRepository.queryKQuotes(symbol, 0, 0, kType, weightType, offset, limit);
    }

    public Observable<F10> queryF10(Symbol symbol) {
        return youRuiRepository.queryF10(symbol);
    }

    public Observable<IndexQuote> queryIndexQuote(Symbol symbol, long preDelay, long freq) {
        return dazhihuiRepository.queryIndexQuote(symbol, preDelay, freq);
    }

    public Observable<IndustryRanks> queryIndustryRanks(boolean ascending, int boardId, int limit) {
        return dazhihuiRepository.queryIndustryRanks(ascending, boardId, limit);
    }

    public Observable<List<Quote>> queryIndustryQuotes(String id, int sort, boolean ascending) {
        return dazhihuiRepository.queryQuoteBoard(id, sort, ascending);
    }

    public Observable<ConceptRanks> queryConceptRanks(boolean descending, int shownum, int limit) {
        return dazhihuiRepository.queryConceptRanks(descending, shownum, limit);
    }

    public Observable<List<Quote>> queryConceptQuotes(String conId, int sort, boolean ascending) {
        return dazhihuiRepository.queryQuoteList(conId, sort, ascending);
    }

    public Observable<List<Transaction>> queryTransactions(Symbol symbol, long preDelay, long freq) {
        return dazhihuiRepository.queryTransactions(symbol, preDelay, freq);
    }

    public Observable<TimeQuotes> queryTimeQuotes(final Symbol symbol, long preDelay, long freq) {
        return dazhihuiRepository.queryTimeQuotes(symbol, preDelay, freq);
    }

    public Observable<List<TimeQuotes.Node>> queryTimeQuoteNodes(final Symbol symbol,
                                                                 long preDelay, long freq) {
        return dazhihuiRepository.queryTimeNodes(symbol, preDelay, freq);
    }

    public Observable<StockQuote> queryStockQuote(Symbol symbol, long preDelay, long freq) {
        return dazhihuiRepository.queryStockQuote(symbol, preDelay, freq);
    }

    public Observable<List<Quote>> queryQuoteRange(String scope, int sort, boolean ascending,
                                                   int begin, int size) {
        return dazhihuiRepository.queryQuotesByMarket(scope, sort, ascending, begin, size);
    }

    public Observable<Map<String, Quote>> queryQuotesSnapshot(Symbol... symbols) {
        return dazhihuiRepository.queryQuotes(symbols);
    }

    public Observable<Map<String, Quote>> queryQuotesMap(long preDelay, long freq, Symbol... symbols) {
        return dazhihuiRepository.queryQuotesInRange(preDelay, freq, symbols);
    }

    public Observable<Symbol> resolveSymbol(Symbol symbol) {
        return dazhihuiRepository.resolveSymbol(symbol);
    }

    /**
     * The market is fixed to "SH"; DataTransformer unwraps the HttpResult into the list of
     * integers.
     */
    public Observable<List<Integer>> queryTradeDates() {
        return api.queryThreeMonthCalendar("SH")
                .compose(new DataTransformer<List<Integer>>());
    }

    /**
     * Dereferences the symbol before any stream exists, so a null symbol throws
     * NullPointerException to the caller rather than failing the Observable.
     */
    public Observable<StockRightsProtection> queryStockRightsProtection(Symbol symbol) {
        return api.queryStockEventNote(symbol.getCode(), "Android_GG_ZMN")
                .compose(new DataTransformer<StockRightsProtection>());
    }

    public Observable<List<Announce>> queryAnnouncements(Symbol symbol) {
        // Sends the symbol's value, not its code, with the fixed arguments 1 and 200. A null
        // symbol throws at call time.
        return api.queryStockNotices(new NoticeReq(symbol.getValue(), 1, 200))
                .compose(new DataTransformer<NoticesResp>())
                .map(new Function<NoticesResp, List<Announce>>() {
                    @Override
                    public List<Announce> apply(NoticesResp noticesResp) throws Exception {
                        List<NoticesResp.Item> items = noticesResp.data;
                        List<Announce> announces = new ArrayList<>();
                        // A null or empty data list yields an empty announcement list, not an
                        // error. Each item copies only its title, report date and report URL.
                        if (items != null && !items.isEmpty()) {
                            for (NoticesResp.Item item : items) {
                                Announce announce = new Announce();
                                announce.title = item.title;
                                announce.anncDate = item.reportDate;
                                announce.link_url = item.reportUrl;
                                announces.add(announce);
                            }
                        }
                        return announces;
                    }
                });
    }

    // region optional stocks -----------------------------------------------

    public Symbol findSymbol(Symbol uSymbol) {
        return null;
    }

    /**
     * Reads the watchlist grouped by key and returns only the symbols under "SELF_STOCK", in
     * server order. The other groups are dropped.
     */
    public Observable<List<Symbol>> queryOptionalSymbols() {

        return api.queryAllOptionalByGroup()
                .compose(new DataTransformer<Map<String, List<OptionalResp>>>() {

                    @Override
                    protected Map<String, List<OptionalResp>> fetchData(
                            HttpResult<Map<String, List<OptionalResp>>> source) throws Exception {

                        // Replaces null data with an empty map so the map step below never calls
                        // get on null. An account with no watchlist then emits an empty list.
                        Map<String, List<OptionalResp>> responses = source.data;
                        return responses != null ? responses : Collections.<String,
                                List<OptionalResp>>emptyMap();
                    }
                })
                .map(new Function<Map<String, List<OptionalResp>>, List<Symbol>>() {

                    @Override
                    public List<Symbol> apply(Map<String, List<OptionalResp>> map) throws Exception {

                        List<OptionalResp> selfStock = map.get("SELF_STOCK");
                        List<Symbol> symbols = new ArrayList<>();

                        if (selfStock != null && !selfStock.isEmpty()) {
                            for (OptionalResp optionalResp : selfStock) {
                                symbols.add(optionalResp.toSymbol());
                            }
                        }
                        return symbols;
                    }
                });
    }

    /**
     * The list order becomes the sort order: the symbol at index i is sent with position i. For
     * example, [A, B] produces A at 0 and B at 1.
     */
    public Observable<String> sortOptionalSymbols(final List<Symbol> symbols) {

        // An empty list fails with NullPointerException just like a null one, and no request is
        // sent.
        if (symbols == null || symbols.isEmpty()) {
            return Observable.error(new NullPointerException("Symbols is null"));
        }
        // Wrapping in just().flatMap builds the request list only when the stream is subscribed,
        // not when this method is called.
        return Observable.just(symbols).flatMap(new Function<List<Symbol>, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(List<Symbol> symbols) throws Exception {
                List<OptionalReq> list = new ArrayList<>();
                for (int i = 0, size = symbols.size(); i < size; i++) {
                    list.add(OptionalReq.from(symbols.get(i), i));
                }
                return api.updateOptionalSort(new OptionalSortReq(SELF_STOCK_KEY, list))
                        .compose(new StringTransformer());
            }
        });
    }

    /**
     * Has the same value as the literal group key read in queryOptionalSymbols, so sorting and
     * removal act on the group that query returns.
     */
    private static final String SELF_STOCK_KEY = "SELF_STOCK";

    /**
     * Adding uses only the first symbol, while removing sends all of them in one batch. The
     * emitted OptionalResult.is echoes the add flag rather than anything from the server response.
     */
    public Observable<OptionalResult> updateOptional(final boolean add, final Symbol... uSymbols) {
        return Observable.just(add).flatMap(new Function<Boolean, ObservableSource<? extends OptionalResult>>() {
            @Override
            public ObservableSource<? extends OptionalResult> apply(Boolean add) throws Exception {
                if (add) {
                    // With no symbols, this index access throws inside flatMap and the stream
                    // errors instead of sending a request.
                    Symbol uSymbol = uSymbols[0];
                    return api.addOptionalSecurity(new OptionalAddReq(uSymbol))
                            .compose(new DataTransformer<Object>())
                            .map(new Function<Object, OptionalResult>() {
                                @Override
                                public OptionalResult apply(Object o) throws Exception {
                                    OptionalResult result = new OptionalResult();
                                    result.is = add;
                                    return result;
                                }
                            })
                            .doOnError(throwable -> {
                                if (throwable instanceof CodeException) {
                                    CodeException ce = (CodeException) throwable;
                                    int code = ce.getCode();
                                    String message = ce.getMessage();
                                    if (code == 20001) {
                                        if (TextUtils.isEmpty(message)) {
                                            message = "添加自选失败";
                                        }
                                        if (message != null) {
                                            ToastUtils.show(message);
                                        }
                                    }
                                }
                            });
                } else {
                    // Every symbol becomes an OptionalReq without a position. An empty vararg
                    // sends a batch with an empty list.
                    List<OptionalReq> list = new ArrayList<>();
                    for (Symbol uSymbol : uSymbols) {
                        list.add(OptionalReq.from(uSymbol));
                    }
                    return api.batchRemoveOptional(new OptionalRemoveReq(SELF_STOCK_KEY, list))
                            .compose(new DataTransformer<Integer>())
                            .map(new Function<Integer, OptionalResult>() {
                                @Override
                                public OptionalResult apply(Integer integer) throws Exception {
                                    OptionalResult result = new OptionalResult();
                                    result.is = add;
                                    return result;
                                }
                            });
                }
            }
        });
    }

    /**
     * Resolves the symbol through dazhihuiRepository before asking whether it is followed. A null
     * symbol errors immediately, but any later failure emits false.
     */
    public Observable<Boolean> isOptional(Symbol uSymbol) {
        if (uSymbol == null) {
            return Observable.error(new NullPointerException("Symbol is null"));
        }
        return dazhihuiRepository.resolveSymbol(uSymbol)
                .flatMap(new Function<Symbol, ObservableSource<? extends Boolean>>() {

                    @Override
                    public ObservableSource<? extends Boolean> apply(Symbol uSymbol) throws Exception {
                        // Reads HttpResult.data directly instead of using DataTransformer, so a
                        // server error code is not turned into an exception here.
                        return api.checkOptionalFollowed(OptionalReq.from(uSymbol))
                                .map(new Function<HttpResult<Boolean>, Boolean>() {

                                    @Override
                                    public Boolean apply(HttpResult<Boolean> result) throws Exception {
                                        // A null data value cannot be emitted in RxJava 2. It
                                        // fails the map, and the handler below turns that into
                                        // false as well.
                                        return result.data;
                                    }
                                });
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                        // Any error, from symbol resolution, the network or a null result, is
                        // reported as "not followed" instead of reaching the subscriber.
                        return Observable.just(false);
                    }
                });
    }

    /**
     * The just(0).flatMap defers building PlanReq until subscription. The emitted Boolean is
     * DataTransformer's unwrapped data.
     */
    public Observable<Boolean> queryPlanState(final Symbol symbol) {
        return Observable.just(0).flatMap(new Function<Integer, ObservableSource<? extends Boolean>>() {
            @Override
            public ObservableSource<? extends Boolean> apply(Integer ignored) throws Exception {
                return api.checkLabelGroup(new PlanReq(symbol))
                        .compose(new DataTransformer<Boolean>());
            }
        });
    }
    // endregion

    //region 龙头模型和股票池
    private Logger2 longTouLogger = Logger2.create("LTMX");

    public Observable<List<StockPoolTab>> queryStockPoolTabs() {
        // The endpoint is posted an empty object as its body.
        Object body = new Object();
        return api.queryDragonHeadModel(body)
                .compose(new DataTransformer<List<StockPoolTab>>());
    }

    /**
     * Asks the server to match the given group codes; the list is wrapped in StockPoolAuthReq as
     * passed.
     */
    public Observable<List<StockPoolTab>> queryStockPoolTabsByAuth(List<String> spGroupCodeList) {
        StockPoolAuthReq req = new StockPoolAuthReq(spGroupCodeList);
        return api.queryPoolAuthByCondition(req)
                .compose(new DataTransformer<List<StockPoolTab>>());
    }

    /**
     * Serves the cached list only when it is non-empty and holds at least one DZ code, and then
     * refreshes it in the background. Otherwise the caller waits for fetchIndexAuths, so a cache
     * with no DZ code always forces a network fetch.
     */
    public Observable<List<IndexAuth>> getIndexAuths() {
        List<IndexAuth> cachedAuths = IndexCache.INSTANCE.getAuths();
        if (cachedAuths != null && !cachedAuths.isEmpty() && hasDzAuth(cachedAuths)) {
            reloadAuthCache();
            return Observable.just(cachedAuths);
        }
        return fetchIndexAuths();
    }

    /**
     * Returns true on the first entry whose code the DZ repository recognises; null or empty input
     * gives false.
     */
    private boolean hasDzAuth(List<IndexAuth> cachedAuths) {
        if (cachedAuths == null || cachedAuths.isEmpty()) {
            return false;
        }
        for (IndexAuth auth : cachedAuths) {
            if (DZRepository.Companion.isDzCode(auth.code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the authorization list from two endpoints. DZ and TL codes are trusted only from the
     * second list and only when authFlag is 1. Every other code is trusted from the first list.
     * Example: first list [A, D1] and second list [D1 flag 1, T2 flag 0], where D1 is a DZ code
     * and T2 a TL code, give [A, D1].
     */
    public Observable<List<IndexAuth>> fetchIndexAuths() {
        Observable<List<IndexAuth>> httpRq1 = api.queryStockIndicators()
                .compose(new DataTransformer<List<IndexAuth>>())
                .onErrorReturnItem(Collections.<IndexAuth>emptyList());
        Observable<List<IndexAuthNew>> httpRq2 = api.queryIndicators(new Object())
                .compose(new DataTransformer<List<IndexAuthNew>>())
                .onErrorReturnItem(Collections.<IndexAuthNew>emptyList());

        // Both sources fall back to an empty list on error, so zip still emits once. If both
        // requests fail, the stored cache is overwritten with an empty list.
        return Observable
                .zip(
                        httpRq1.onErrorReturnItem(Collections.<IndexAuth>emptyList()),
                        httpRq2.onErrorReturnItem(Collections.<IndexAuthNew>emptyList()),
                        (list, list2) -> {
                            List<IndexAuth> finalList = new ArrayList<>();
                            if (list != null && !list.isEmpty()) {
                                for (int i = 0; i < list.size(); i++) {
                                    IndexAuth auth = list.get(i);
                                    // Drops null entries and any DZ or TL code from the first
                                    // list, so those codes can enter only through the authFlag
                                    // check below.
                                    if (auth != null && !DZRepository.Companion.isDzCode(auth.code)
                                            && !TLRepository.Companion.isTlCode(auth.code)) {
                                        finalList.add(auth);
                                    }
                                }
                            }
                            indexLogger.debug("111 finalList.size  %s = ", finalList.size());
                            for (int i = 0; i < list2.size(); i++) {
                                IndexAuthNew ian = list2.get(i);
                                boolean isDzOrTl =
                                        DZRepository.Companion.isDzCode(ian.getCode())
                                                || TLRepository.Companion.isTlCode(
                                                ian.getCode());
                                // The null check comes before the comparison because unboxing a
                                // null authFlag would throw.
                                boolean isAuth =
                                        ian.getAuthFlag() != null && ian.getAuthFlag() == 1;
                                if (isAuth && isDzOrTl) {
                                    IndexAuth auth = new IndexAuth();
                                    auth.code = ian.getCode();
                                    finalList.add(auth);
                                }
                            }
                            indexLogger.debug("222 finalList.size 222 %s = ",
                                    finalList.size());
                            // Writing the cache inside the zipper means every subscription to
                            // fetchIndexAuths updates IndexCache, not only the one started by
                            // reloadAuthCache.
                            cacheIndexAuths(finalList);
                            return finalList;
                        }
                );
    }

    /**
     * Updates the in-memory list first and then persists the same list through IndexCache.
     */
    private static void cacheIndexAuths(List<IndexAuth> authCodeList) throws Exception {
        IndexCache.INSTANCE.setAuths(authCodeList);
        IndexCache.INSTANCE.saveAuths(authCodeList);
    }

    private final Logger2 indexLogger = Logger2.create("指标请求");

    /**
     * This method and queryJzltStockPool send the same StockPoolReq to different endpoints but
     * decode the same response type.
     */
    public Observable<CoreKJStockPoolResponse> queryCoreKJStockPool(String date, String spGroupCode) {
        return api.queryFullPortfolio(new StockPoolReq(date, spGroupCode))
                .compose(new DataTransformer<CoreKJStockPoolResponse>());
    }

    public Observable<CoreKJStockPoolResponse> queryJzltStockPool(String date, String spGroupCode) {
        return api.queryCoreStockPool(new StockPoolReq(date, spGroupCode))
                .compose(new DataTransformer<CoreKJStockPoolResponse>());
    }

    /**
     * Errors pass through unchanged except NullPointerException, which becomes an empty
     * StockPoolResponse. The same rule is used by the other pool and filter queries below.
     */
    public Observable<StockPoolResponse> queryLongTouAllStocks(final String date,
                                                               final String spGroupCode) {
        return api.queryStockPool(new StockPoolReq(date, spGroupCode))
                .compose(new DataTransformer<StockPoolResponse>())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<StockPoolResponse>>() {

                    @Override
                    public ObservableSource<StockPoolResponse> apply(Throwable throwable) throws Exception {
                        longTouLogger.debug("龙头模型：queryLongTouAllStocks失败 date=" + date + "  spGroupCode= " + spGroupCode + throwable.toString());
                        // The CodeException branch and the final else both re-emit the error; they
                        // differ only in the type test.
                        if (throwable instanceof CodeException) {
                            return Observable.error(throwable);
                        } else if (throwable instanceof NullPointerException) {
                            return Observable.just(new StockPoolResponse());
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                });
    }

    /**
     * Sends exactly the same request and uses the same error mapping as queryLongTouAllStocks;
     * only the logged method name differs.
     */
    public Observable<StockPoolResponse> queryLongTouAllStocksSector(final String date,
                                                                     final String spGroupCode) {
        return api.queryStockPool(new StockPoolReq(date, spGroupCode))
                .compose(new DataTransformer<StockPoolResponse>())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<StockPoolResponse>>() {
                    @Override
                    public ObservableSource<StockPoolResponse> apply(Throwable throwable) throws Exception {
                        longTouLogger.debug("龙头模型：queryLongTouAllStocksSector失败 date=" + date + "  spGroupCode= " + spGroupCode + throwable.toString());
                        if (throwable instanceof CodeException) {
                            return Observable.error(throwable);
                        } else if (throwable instanceof NullPointerException) {
                            return Observable.just(new StockPoolResponse());
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                });
    }


    public Observable<List<LongTouStock>> queryLongTouMarketStocks(final String spGroupCode) {
        // The request carries no date, only the group code. A NullPointerException yields an empty
        // list.
        return api.queryNewestCases(new StockPoolReq(null, spGroupCode))
                .compose(new DataTransformer<List<LongTouStock>>())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<List<LongTouStock>>>() {
                    @Override
                    public ObservableSource<List<LongTouStock>> apply(Throwable throwable) throws Exception {
                        longTouLogger.debug("龙头模型：queryLongTouMarketStocks失败 spGroupCode=" + spGroupCode + throwable.toString());
                        if (throwable instanceof CodeException) {
                            return Observable.error(throwable);
                        } else if (throwable instanceof NullPointerException) {
                            return Observable.just(Collections.<LongTouStock>emptyList());
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                });
    }

    // endregion 龙头模型和股票池

    // region stock filter ---------------------------------------

    public Observable<List<StockDetailItem>> queryConditionStocks(List<Filters> filters) {
        // The filter list is wrapped as given in ConditionStockReq. A NullPointerException becomes
        // an empty, mutable list.
        return api.queryStocksByCondition(new ConditionStockReq(filters))
                .compose(new DataTransformer<List<StockDetailItem>>())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<List<StockDetailItem>>>() {
                    @Override
                    public ObservableSource<List<StockDetailItem>> apply(Throwable throwable) throws Exception {
                        longTouLogger.debug("通过条件查询股池：" + throwable.toString());
                        if (throwable instanceof CodeException) {
                            return Observable.error(throwable);
                        } else if (throwable instanceof NullPointerException) {
                            return Observable.just(new ArrayList<StockDetailItem>());
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                });
    }

    /**
     * A NullPointerException becomes a default StockFilterConfig built with its no-argument
     * constructor; other errors reach the subscriber.
     */
    public Observable<StockFilterConfig> queryStockFilterConfig() {
        return api.queryFilterConfig()
                .compose(new DataTransformer<StockFilterConfig>())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<StockFilterConfig>>() {
                    @Override
                    public ObservableSource<StockFilterConfig> apply(Throwable throwable) throws Exception {
                        longTouLogger.debug("获取股票筛选的维度配置信息：" + throwable.toString());
                        if (throwable instanceof CodeException) {
                            return Observable.error(throwable);
                        } else if (throwable instanceof NullPointerException) {
                            return Observable.just(new StockFilterConfig());
                        } else {
                            return Observable.error(throwable);
                        }
                    }

                });
    }
    // endregion

    private static class InstanceHolder {
        /**
         * The holder class is loaded only on first use of getInstance, so the instance and its
         * ApiManager service are created then, and class initialisation makes that creation
         * thread-safe.
         */
        private static final StockRepository INSTANCE = new StockRepository();
    }
}
