/*
 * Implements QuoteApi over a WebSocket quote feed and translates each caller symbol through a
 * local symbol-mapping table before it sends a request. Each query first waits on mappingLoader,
 * which fills symbolDao from the REST search API, and then resolves its symbols. It then wraps a
 * BaseFetcher subclass in an Observable and composes it with TimeoutTransformer for a single or
 * live answer, or with IntervalTransformer for polling. Both transformers bind the fetcher to the
 * one shared wsClient when subscribed, and unbind it on completion or disposal. When the socket
 * needs credentials, its listener calls loadToken, decryptToken checks the token's expiry, and
 * tokenObserver hands the result back to the socket.
 */
package com.telrobex.stock.repository.dazhihui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.stock.database.QuoteDatabase;
import com.telrobex.stock.index.CustomIndexSource;
import com.telrobex.stock.model.Announce;
import com.telrobex.stock.model.Capital;
import com.telrobex.stock.model.Concept;
import com.telrobex.stock.model.ConceptRanks;
import com.telrobex.stock.model.Counts;
import com.telrobex.stock.model.ETFQuote;
import com.telrobex.stock.model.F10;
import com.telrobex.stock.model.IndexQuote;
import com.telrobex.stock.model.Industry;
import com.telrobex.stock.model.IndustryRanks;
import com.telrobex.stock.model.KQuotes;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.Sector;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.model.Transaction;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.repository.CachedBooleanTask;
import com.telrobex.stock.repository.QuoteApi;
import com.telrobex.stock.repository.dazhihui.dao.SymbolMappingDao;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbol;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbolMapping;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbolMappingReq;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbolMappingResp;
import com.telrobex.stock.repository.dazhihui.ws.BaseFetcher;
import com.telrobex.stock.repository.dazhihui.ws.CapitalInflowRequest;
import com.telrobex.stock.repository.dazhihui.ws.CountsFetcher;
import com.telrobex.stock.repository.dazhihui.ws.EtfQuoteFetcher;
import com.telrobex.stock.repository.dazhihui.ws.FiveDayTimeQuotesSubscriber;
import com.telrobex.stock.repository.dazhihui.ws.IndexQuoteRequest;
import com.telrobex.stock.repository.dazhihui.ws.KQuotesRequest;
import com.telrobex.stock.repository.dazhihui.ws.QuoteListRequest;
import com.telrobex.stock.repository.dazhihui.ws.QuotesBatchRequest;
import com.telrobex.stock.repository.dazhihui.ws.SectorsFetcher;
import com.telrobex.stock.repository.dazhihui.ws.StockQuoteSubscriber;
import com.telrobex.stock.repository.dazhihui.ws.TodayTimeQuotesSubscriber;
import com.telrobex.stock.repository.dazhihui.ws.TransactionFeed;
import com.telrobex.stock.repository.model.TokenReq;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.sankuai.waimai.router.Router;
import org.json.JSONObject;
import stockservice.StockFunctionsApi;

/**
 * 大智慧大盘数据接口
 */
public class DZHStockRepository implements QuoteApi {

    /**
     * Lower bound for every polling delay, applied through Math.max(delay, minDelay): a caller
     * asking for delay 0 or 200 still gets its first polled value after 1000 ms.
     */
    protected static final long minDelay = 1000;
    /**
     * Limit in milliseconds for one-shot requests. When nothing arrives within 3000 ms,
     * TimeoutTransformer emits the fetcher's current value and completes instead of failing.
     */
    protected static final long defaultTimeout = 3 * 1000;

    /**
     * The single socket that every fetcher binds to in both transformers; its connection listener
     * is installed in the constructor.
     */
    protected final WebSocketClient wsClient = new WebSocketClient();
    protected final Runtime runtime = Runtime.getInstance();
    /**
     * One observer reused for every token load; it holds the callback of the most recent token
     * request raised by wsClient.
     */
    protected final TokenObserver tokenObserver = new TokenObserver();

    /**
     * Fills symbolDao with the server's mapping table. initialize and resolveSymbols subscribe to
     * its fetchResult() before any symbol lookup takes place.
     */
    protected final CachedBooleanTask mappingLoader = new CachedBooleanTask(new CachedBooleanTask.BooleanTask() {
        @Override
        public Observable<Boolean> run() {
            // Page 1 with page size Integer.MAX_VALUE and an empty query asks for every mapping of
            // types 0 to 3 in a single response.
            return queryMappings(1, Integer.MAX_VALUE, "", 0, 1, 2, 3)
                    .map(new Function<DZHSymbolMappingResp, Boolean>() {
                        @Override
                        public Boolean apply(DZHSymbolMappingResp resp) throws Exception {
                            // Emits true only when the server returned rows and the insert
                            // produced a non-empty id array. An empty page, or an insert returning
                            // null or no ids, yields false rather than an error.
                            if (resp.data != null && !resp.data.isEmpty()) {
                                long[] resp1 = symbolDao.insert(resp.data);
                                if (resp1 != null && resp1.length > 0) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    }).subscribeOn(Schedulers.io());
        }
    });

    /**
     * REST service used for the mapping search and the access-token fetch, separate from the
     * socket traffic.
     */
    protected final DazhihuiApi api = ApiManager.createService(DazhihuiApi.class);
    /**
     * Assigned in the constructor from QuoteDatabase, after the socket has been restarted;
     * findMapping and resolveRange read it.
     */
    protected final SymbolMappingDao symbolDao;

    /**
     * The listener is installed before restart(), so state changes and token requests raised while
     * the socket starts are already handled.
     */
    public DZHStockRepository() {
        wsClient.setListener(new WebSocketClient.ConnectionListener() {
            // Starts at -1 so the first state log shows a change from no known state.
            int lastState = -1;
            @Override
            public void onStateChanged(int state, WebSocketClient.ValueConsumer<String> callback) {
                Log.d("[DZHWebSocket-STATE]", String.format("####state:%s -> %s", lastState, state));
                lastState = state;
            }

            @Override
            public void onTokenNeeded(boolean cacheable, WebSocketClient.ValueConsumer<String> callback) {
                // The callback is stored before loadToken runs, because the token, or null on
                // failure, reaches the socket only through tokenObserver. A newer request
                // overwrites the callback of an older one.
                tokenObserver.tokenCallback = callback;
                loadToken(cacheable);
            }
        });
        wsClient.restart();

        QuoteDatabase db = QuoteDatabase.getInstance();
        symbolDao = db.symbolMappingDao();
    }

    // region Symbol Mapping

    // 查找映射表
    private DZHSymbolMapping findMapping(String value) {
        // 平均股价，这里首先特殊处理
        if (!TextUtils.isEmpty(value) && value.contains("998003") && value.contains("BW")) {
            // Any value containing both "998003" and "BW" gets a mapping built in memory, so this
            // entry resolves without the table. Its tpCode is "B$998003", its uniqueCode
            // "BW998003", and it has 100 lots per unit.
            DZHSymbolMapping mapping = new DZHSymbolMapping();
            mapping.name = "平均股价";
            mapping.symbol = "998003";
            mapping.type = "2";
            mapping.market = "BW";
            mapping.tpCode = "B$" + "998003";
            mapping.uniqueCode = "BW" + "998003";
            mapping.lotsPerUnit = 100;
            return mapping;
        }

        // Lookups run from most to least specific: exact uniqueCode, then tpCode, where the first
        // row wins when several share it, then the dotted symbol.market.type form.
        DZHSymbolMapping mapping = symbolDao.getByUniqueCode(value);
        if (mapping != null) {
            return mapping;
        }

        List<DZHSymbolMapping> mappings = symbolDao.getByTpCode(value);
        if (mappings != null && !mappings.isEmpty()) {
            return mappings.get(0);
        }

        // A dotted value must split into exactly three parts. "600000.SH.1" gives symbol "600000",
        // market "SH" (normalized by QuoteUtils) and type "1". "600000..1" has an empty market and
        // is matched by symbol and type alone. "600000.SH." splits into only two parts, because
        // String.split drops trailing empty strings, so it is not matched.
        if (value.contains(".")) {
            String[] subValues = value.split("\\.");
            if (subValues != null && subValues.length == 3) {
                List<DZHSymbolMapping> mappings2;
                if (!TextUtils.isEmpty(subValues[1])) {
                    mappings2 = symbolDao.getBySymbolMarketAndType(
                            subValues[0],
                            QuoteUtils.normalizeMarketCode(subValues[1]),
                            subValues[2]);
                } else {
                    mappings2 = symbolDao.getBySymbolAndType(
                            subValues[0],
                            subValues[2]);
                }
                if (mappings2 != null && !mappings2.isEmpty()) {
                    return mappings2.get(0);
                }
            }
        }

        // Null means no rule matched; resolveSymbols then falls back to the caller's own symbol,
        // and the list resolvers decide per row.
        return null;
    }

    // 服务端搜索映射表
    protected Observable<DZHSymbolMappingResp> queryMappings(int pageNo, int pageSize, String query, int... types) {
        return api.searchSymbolMapping(DZHSymbolMappingReq.create(
                pageNo, pageSize, query, types
        )).compose(new DataTransformer<>());
    }

    // Symbol解析
    protected Observable<DZHSymbol[]> resolveSymbols(boolean singleShot, final Symbol... uSymbols) {
        // The Boolean from mappingLoader is not inspected, so lookups run whether or not the load
        // inserted rows. Each symbol without a mapping is converted directly with
        // DZHSymbol.from(Symbol). The output array keeps the input's length and order, which
        // queryQuotes relies on when it pairs symbols[i] with uSymbols[i].
        Observable<DZHSymbol[]> mapped = mappingLoader.fetchResult()
                .map(new Function<Boolean, DZHSymbol[]>() {
                    @Override
                    public DZHSymbol[] apply(Boolean ready) throws Exception {
                        DZHSymbol[] symbols = new DZHSymbol[uSymbols.length];
                        for (int i = 0; i < uSymbols.length; i++) {
                            // 查询映射表
                            DZHSymbolMapping mapping = findMapping(uSymbols[i].getValue());
                            if (mapping != null) {
                                symbols[i] = DZHSymbol.from(mapping);
                            } else {
                                symbols[i] = DZHSymbol.from(uSymbols[i]);
                            }
                        }
                        return symbols;
                    }
                });

        // With singleShot false, every emission of mappingLoader's result is passed on, each one
        // producing a fresh array.
        if (!singleShot) {
            return mapped;
        }

        // With singleShot true, the first resolved array is emitted and the stream completes at
        // once, so downstream builds its request from a single array. Errors from the lookup are
        // forwarded unchanged.
        return Observable.create(new ObservableOnSubscribe<DZHSymbol[]>() {
            @Override
            public void subscribe(ObservableEmitter<DZHSymbol[]> emitter) throws Exception {
                mapped.subscribe(new Consumer<DZHSymbol[]>() {
                    @Override
                    public void accept(DZHSymbol[] symbols) throws Exception {
                        emitter.onNext(symbols);
                        emitter.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        emitter.onError(throwable);
                    }
                });
            }
        });
    }

    // 以 singleShot = false 解析Symbol
    protected Observable<DZHSymbol[]> resolveSymbolsOnce(final Symbol... uSymbols) {
        // Callers flatMap or map each emitted array into one fetcher, so each emission here starts
        // a separate request stream.
        return resolveSymbols(false, uSymbols);
    }
    // endregion

    // region Interval

    protected abstract class BaseTransformer<T> implements ObservableTransformer<BaseFetcher<T>, T> {

        /**
         * Defaults to false. Only IntervalTransformer's three-argument constructor sets it, so
         * TimeoutTransformer never writes these log lines.
         */
        protected boolean logEnabled;

        /**
         * Prefixes each message with the transformer class, its hash code and the current thread
         * name, so that interleaved fetchers can be told apart in the log.
         */
        protected void log(String format, Object... args) {
            if (!logEnabled) { return; }
            LogUtils.logDefault(String.format("[%s-%s:%s] ",
                    getClass().getSimpleName(),
                    hashCode(),
                    Thread.currentThread().getName()
            ) + format, args);
        }
    }

    // 超时关闭，或者只执行一次
    protected class TimeoutTransformer<T> extends BaseTransformer<T> {

        // 超时结束
        protected long timeoutMillis = defaultTimeout;
        // 是否只执行一次
        protected boolean once = false;

        /**
         * A timeoutMillis of 0 or less disables the timeout, which leaves the stream open until
         * the fetcher completes or the subscriber disposes. The once flag is passed to bind and
         * also decides whether an error unbinds the fetcher.
         */
        protected TimeoutTransformer(long timeoutMillis, boolean once) {
            this.timeoutMillis = timeoutMillis;
            this.once = once;
        }

        @Override
        public ObservableSource<T> apply(Observable<BaseFetcher<T>> upstream) {
            // Each fetcher from upstream becomes its own result stream; apart from its two
            // settings, the transformer keeps no state between fetchers.
            return upstream.flatMap(new Function<BaseFetcher<T>, ObservableSource<T>>() {
                @Override
                public ObservableSource<T> apply(final BaseFetcher<T> fetcher) throws Exception {
                    log("Trans------flatMap limit=%s", timeoutMillis);
                    // fetcher.stop() supplies the result stream. The fetcher is bound to the
                    // socket (its request sent) only after that stream listens to it, so even an
                    // answer that comes at once reaches it.
                    Observable<T> observable = fetcher.stop();
                    // 设置超时
                    if (timeoutMillis > 0) {
                        // The timeout covers the first value and every gap between later values.
                        // When it fires, the stream ends with whatever fetcher.getValue() holds at
                        // that moment. For example, queryQuotes with 3000 ms delivers the
                        // fetcher's current map after three silent seconds, then completes.
                        observable = observable
                                .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                                    @Override
                                    public ObservableSource<? extends T> apply(Throwable throwable) throws Exception {
                                        return Observable.just(fetcher.getValue());
                                    }
                                });
                    }
                    // The merged Completable finishes as soon as bind returns, so the merged
                    // stream ends when the result stream ends. observeOn then moves delivery to
                    // the io scheduler, whatever thread the socket answers on.
                    return observable
                            .mergeWith(Completable.fromAction(new Action() {
                                @Override
                                public void run() throws Exception {
                                    log("-----Subscribe");
                                    fetcher.bind(wsClient, once);
                                }
                            }))
                            .observeOn(Schedulers.io())
                            .doOnDispose(new Action() {
                                @Override
                                public void run() throws Exception {
                                    log("-----Dispose");
                                    // Disposing the subscription always unbinds, so a caller that
                                    // stops listening releases the fetcher from the socket.
                                    fetcher.unbind();
                                }
                            }).doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    log("-----Error:%s", throwable);
                                    // A failed once-only fetch is unbound here; a persistent one
                                    // (once false) stays bound after an error.
                                    if (once) {
                                        fetcher.unbind();
                                    }
                                }
                            }).doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    log("-----Complete");
                                    // Normal completion always unbinds, including the completion
                                    // that follows the timeout fallback value.
                                    fetcher.unbind();
                                }
                            });
                }
            });
        }
    }

    // 轮询方式
    protected class IntervalTransformer<T> extends BaseTransformer<T> {

        // 延迟
        protected final long delayMillis;
        // 间隔时长
        protected final long intervalMillis;

        protected String tag() {
            return String.format("Loop%s", hashCode());
        }

        /**
         * Same as the two-argument constructor, but it can switch on logging.
         */
        protected IntervalTransformer(boolean logEnabled, long delayMillis, long intervalMillis) {
            this(delayMillis, intervalMillis);
            this.logEnabled = logEnabled;
        }

        protected IntervalTransformer(long delayMillis, long intervalMillis) {
            this.delayMillis = delayMillis;
            this.intervalMillis = intervalMillis;
        }

        @Override
        public ObservableSource<T> apply(Observable<BaseFetcher<T>> upstream) {
            log("Trans------start");
            return upstream.flatMap(new Function<BaseFetcher<T>, ObservableSource<T>>() {
                @Override
                public ObservableSource<T> apply(final BaseFetcher<T> fetcher) throws Exception {
                    log("Trans------flatMap interval=%s", intervalMillis);
                    // Emits fetcher.getValue() first after delayMillis and then every
                    // intervalMillis. For example, delay 1000 and interval 5000 give values at 1
                    // s, 6 s, 11 s and so on, until the subscriber disposes.
                    return Observable.interval(delayMillis, intervalMillis, TimeUnit.MILLISECONDS)
                            .map(new Function<Long, T>() {
                                @Override
                                public T apply(Long aLong) throws Exception {
                                    log("Trans------interval:%s", aLong);
                                    return fetcher.getValue();
                                }
                            }).observeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    log("-----Subscribe");
                                    // The fetcher is bound as a persistent subscription (once
                                    // false) when the polling stream is subscribed, before the
                                    // first tick.
                                    fetcher.bind(wsClient, false);
                                }
                            }).doOnDispose(new Action() {
                                @Override
                                public void run() throws Exception {
                                    log("-----Dispose");
                                    // Observable.interval never completes on its own, so disposal
                                    // is the usual way a polling query ends and releases the
                                    // fetcher.
                                    fetcher.unbind();
                                }
                            }).doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Errors are only logged on this path; no unbind happens here.
                                    log("-----Error:%s", throwable);
                                }
                            }).doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    log("-----Complete");
                                    fetcher.unbind();
                                }
                            });
                }
            });
        }
    }
    //endregion


    // region Token

    protected class TokenObserver implements Observer<String> {

        /**
         * Set by onTokenNeeded before each load. It receives the token, or null when loading
         * fails.
         */
        protected WebSocketClient.ValueConsumer<String> tokenCallback;
        /**
         * Handle of the token load in flight. It is cleared once the load delivers, completes or
         * fails, so cancel() afterwards does nothing.
         */
        protected Disposable disposable;

        /**
         * Disposes a load that is still in flight, so an older request cannot answer after a newer
         * one has started.
         */
        public void cancel() {
            if (disposable != null) {
                disposable.dispose();
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.disposable = disposable;
        }

        @Override
        public void onNext(String token) {
            if (tokenCallback != null) {
                tokenCallback.apply(token);
            }
            this.disposable = null;
        }

        @Override
        public void onComplete() {
            this.disposable = null;
        }

        /**
         * The socket's callback learns of the failure by receiving null instead of a token.
         */
        @Override
        public void onError(Throwable e) {
            LogUtils.logDefault("TokenObserver onError:%s", e.toString());
            if (tokenCallback != null) {
                tokenCallback.apply(null);
            }
            this.disposable = null;
        }
    }

    protected void loadToken(boolean cacheable) {
        // Cancelling first leaves at most one token load active at a time.
        tokenObserver.cancel();

        // 使用D-Id获取Token
        final TokenReq req = TokenReq.buildDZH(runtime.getCustomValue("D-Id"));

        // Wrapping the request in just(req).flatMap delays the HTTP call until subscription. An
        // invalid request fails the stream, and the callback then receives null. A successful
        // response is stored under ENCRYPT_TEXT_KEY before it is decoded, so a later cacheable
        // load can read it back.
        final Observable<String> network = Observable.just(req).flatMap(new Function<TokenReq, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(TokenReq req) throws Exception {
                if (!req.isValid()) {
                    return Observable.error(new Exception("Invalid TokenReq"));
                }
                wsClient.logger.debug("loadToken fromRemote");
                return api.fetchAccessToken(req).compose(new DataTransformer<String>());
            }
        }).map(new Function<String, String>() {
            @Override
            public String apply(String encryptText) throws Exception {
                // 注意：保存起来的是加密文本，返回的是解码后的Token
                runtime.setConfigValue(ENCRYPT_TEXT_KEY, encryptText);
                // If decryptToken returns null because the token has already expired, this map
                // yields null. RxJava 2 reports that as a NullPointerException, so the callback
                // receives null through onError.
                return decryptToken(ENCRYPT_TEXT_KEY, encryptText);
            }
        });

        // Uses the stored text only when it decrypts to a token that has not expired; a missing,
        // empty or expired entry falls through to the network request. An exception while
        // decrypting or parsing fails the stream instead of falling back.
        final Observable<String> cached = Observable.just(this.runtime).flatMap(new Function<Runtime, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Runtime runtime) throws Exception {
                String encryptText = runtime.getConfigValue(ENCRYPT_TEXT_KEY, new TypeToken<String>() {
                });
                String token = decryptToken(ENCRYPT_TEXT_KEY, encryptText);
                if (!TextUtils.isEmpty(token)) {
                    return Observable.just(token);
                }
                return network;
            }
        });

        // The socket decides cacheable for each request; false always goes to the server.
        Observable<String> observable = cacheable ? cached : network;
        // The request runs on the io scheduler. The result reaches tokenObserver, and through it
        // the socket callback, on the Android main thread.
        observable.doOnNext(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                wsClient.logger.debug("loadToken cache:%s request:%s success", cacheable, req.toString());
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                wsClient.logger.debug("loadToken cache:%s request:%s error:%s", cacheable, req.toString(), throwable.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tokenObserver);
    }

    /**
     * Config key under which the encrypted token text is kept between loads.
     */
    public static final String ENCRYPT_TEXT_KEY = "DZHEncryptText";
    /**
     * The stock_functions service turns the text into Base64, which decodes to JSON holding
     * "token" and "expire"; expire is compared with System.currentTimeMillis(), so it is in
     * milliseconds. Empty text returns null without calling the service. An expire not later than
     * now, for example equal to the current time, also returns null. Missing keys make JSONObject
     * throw. The key argument is only passed to logEncrypt.
     */
    protected String decryptToken(String key, String encryptText) throws Exception {
        if (TextUtils.isEmpty(encryptText)) {
            return null;
        }
        StockFunctionsApi api = Router.getService(StockFunctionsApi.class, "stock_functions");
        String base64Text = api.decrypt(encryptText);
        byte[] bytes = Base64.decode(base64Text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        String json = new String(bytes);
        logEncrypt("[%s]---------encryptText=%s", key, encryptText);
        logEncrypt("[%s]---------base64Text=%s", key, base64Text);
        JSONObject jsonObject = new JSONObject(json);
        long expire = jsonObject.getLong("expire");
        if (expire > System.currentTimeMillis()) {
            return jsonObject.getString("token");
        }
        return null;
    }


    private void logEncrypt(String format, Object... arg) {
    }

    public static void logParams(String format, Object... arg) {
    }
    // endregion


    // 排序字段
    private String sortField(int sortBy) {
        // Maps the caller's sort codes to server field names: 5 gives ChengJiaoLiang and 19 gives
        // ChengJiaoE. Any code not listed, such as 0 or 99, sorts by ZhangFu.
        String orderBy = "ZhangFu";
        switch (sortBy) {
            case 16: orderBy = "ZhangDie"; break; // 按涨跌金额排序
            case 17: orderBy = "ZhenFu"; break; // 按振幅排序
            case 26: orderBy = "FenZhongZhangFu5"; break; // 按5分钟涨幅排序
            case 4: orderBy = "ZuiXinJia"; break; // 按最新价排序
            case 5: orderBy = "ChengJiaoLiang"; break; // 按成交量排序
            case 19: orderBy = "ChengJiaoE"; break; // 按成交额排序
            case 25: orderBy = "HuanShou"; break; // 按换手率排序
        }
        return orderBy;
    }

    /**
     * After wsClient.flushStore(), starts the mapping load in the background. The outcome is only
     * logged, since each query subscribes to mappingLoader itself before it resolves symbols.
     */
    @Override
    public void initialize(Context context) {
        wsClient.flushStore();

        // 初始化查询映射表
        mappingLoader.fetchResult().subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        LogUtils.logDefault("mappingLoader onNext[%s]", aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.logDefault("mappingLoader onError[%s]", throwable.toString());
                    }
                });
    }

    @Override
    public Observable<F10> queryF10(Symbol uSymbol) {
        return null;
    }

    @Override
    public Observable<List<Transaction>> queryTransactions(final Symbol uSymbol, final long delay, final long interval) {
        // The transaction feed is polled. The first value comes after at least minDelay, so a
        // delay of 200 becomes 1000 ms, and later values follow every interval milliseconds.
        return resolveSymbolsOnce(uSymbol)
                .flatMap(new Function<DZHSymbol[], ObservableSource<? extends List<Transaction>>>() {
                    @Override
                    public ObservableSource<? extends List<Transaction>> apply(DZHSymbol[] symbols) throws Exception {
                        return Observable.just(
                                new TransactionFeed(symbols[0])
                        ).compose(new IntervalTransformer<List<Transaction>>(
                                        Math.max(delay, minDelay), interval
                                ));
                    }
                });
    }

    @Override
    public Observable<CustomIndexSource> queryCustomIndex(final Symbol uSymbol, String category, final int count, final int invertAxis, final int nSmoothing) {
        return null;
    }

    @Override
    public Observable<Map<String, Quote>> queryQuotes(final Symbol... uSymbols) {
        // Single-shot resolution means one batch request is built. It is answered once, within
        // defaultTimeout, and then unbound.
        return resolveSymbols(true, uSymbols).flatMap(new Function<DZHSymbol[], ObservableSource<Map<String, Quote>>>() {
            @Override
            public ObservableSource<Map<String, Quote>> apply(final DZHSymbol[] symbols) throws Exception {
                return Observable.just(new QuotesBatchRequest(symbols)).compose(new TimeoutTransformer<Map<String, Quote>>(
                        defaultTimeout, true)
                ).doOnNext(new Consumer<Map<String, Quote>>() {
                    @Override
                    public void accept(Map<String, Quote> quoteMap) throws Exception {
                        // Results arrive keyed by the resolved symbol. Each one is put under the
                        // caller's own symbol key, with the caller's market and type, by editing
                        // the emitted map in place. The resolved-symbol key stays in the map, and
                        // a symbol with no answer is put with a null value, so the map can hold
                        // more entries than were asked for.
                        for (int i = 0; i < uSymbols.length; i++) {
                            Quote quote = quoteMap.get(symbols[i].getSymbol());
                            if (quote != null) {
                                quote.market = uSymbols[i].market;
                                quote.type = uSymbols[i].type;
                            }
                            quoteMap.put(uSymbols[i].getSymbol(), quote);
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<Map<String, Quote>> queryQuotesInRange(final long delay, final long interval, final Symbol... uSymbols) {
        return resolveSymbolsOnce(uSymbols).flatMap(new Function<DZHSymbol[], ObservableSource<Map<String, Quote>>>() {
            @Override
            public ObservableSource<Map<String, Quote>> apply(final DZHSymbol[] symbols) throws Exception {
                return Observable.just(new QuotesBatchRequest(symbols))
                        .compose(new IntervalTransformer<Map<String, Quote>>(Math.max(delay, minDelay), interval))
                        .doOnNext(new Consumer<Map<String, Quote>>() {
                            @Override
                            public void accept(Map<String, Quote> quoteMap) throws Exception {
                                // Applies the same key rewrite as queryQuotes to every polled map.
                                for (int i = 0; i < uSymbols.length; i++) {
                                    Quote quote = quoteMap.get(symbols[i].getSymbol());
                                    if (quote != null) {
                                        quote.market = uSymbols[i].market;
                                        quote.type = uSymbols[i].type;
                                    }
                                    quoteMap.put(uSymbols[i].getSymbol(), quote);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Maps a block key to a server path (first) and an optional field list (second); the field
     * list replaces the sort field among the requested columns.
     */
    protected Observable<Pair<String, String>> resolveRange(final String limitKey) {
        // An empty key gives an empty stream, so queryQuotesByMarket completes without emitting or
        // sending anything.
        if (TextUtils.isEmpty(limitKey)) {
            return Observable.empty();
        }
        return Observable.just(limitKey).map(new Function<String, Pair<String, String>>() {
            @Override
            public Pair<String, String> apply(String limitKey) throws Exception {
                switch (limitKey) {
                    case "ETF_ALL": return new Pair<>("基金/常用分类/ETF基金/全部ETF", null);
                    case "ETF_BOND": return new Pair<>("基金/常用分类/ETF基金/债券ETF", null);
                    case "ETF_INDUSTRY": return new Pair<>("市场/基金/ETF基金/行业ETF", null);
                    case "SH": return new Pair<>("市场/沪深市场/上证A股", null);
                    case "SZ": return new Pair<>("市场/沪深市场/深证A股", null);
                    // Only SHKC carries its own field list, and that list already includes
                    // ZhangDie.
                    case "SHKC":
                        return new Pair<>("市场/沪深市场/科创板", "ZhangDie,ZhangFu,HuanShou,LiangBi," +
                                "ChengJiaoLiang,ChengJiaoLiangDanWei,ChengJiaoE,XianShou,ZhenFu,HangYe,FenZhongZhangFu5");
                    case "SHSZ": return new Pair<>("市场/沪深市场/沪深A股", null);
                    case "SZCY": return new Pair<>("市场/沪深市场/创业板", null);
                    case "SZZX": return new Pair<>("市场/沪深市场/中小板块", null);
                    case "ETF_CURRENCY": return new Pair<>("基金/常用分类/ETF基金/货币ETF", null);
                    case "ETF_BROAD": return new Pair<>("市场/基金/ETF基金/宽基ETF", null);
                    case "ETF_CROSS": return new Pair<>("基金/常用分类/ETF基金/跨境ETF", null);
                    case "ETF_GOODS": return new Pair<>("基金/常用分类/ETF基金/商品ETF", null);
                    case "ETF_STOCK": return new Pair<>("基金/常用分类/ETF基金/股票ETF", null);
                    default:
                        // 其余按映射表中的路径
                        DZHSymbolMapping mapping = symbolDao.getByUniqueCode(limitKey);
                        // Other keys are looked up by uniqueCode. Without a mapping the path is
                        // null, and the filter below drops the item, which again completes the
                        // stream without a request.
                        return new Pair<>(mapping != null ? mapping.tpPath : null, null);
                }
            }
        }).filter(new Predicate<Pair<String, String>>() {
            @Override
            public boolean test(Pair<String, String> range) throws Exception {
                // 没有路径的板块不发请求
                return range.first != null;
            }
        });
    }

    @Override
    public Observable<List<Quote>> queryQuoteList(final String block, final int sortType, final boolean desc) {
        // Starting from just(0) delays the mapping lookup until subscription. The block must
        // resolve through findMapping, or reading mapping.tpPath throws and the stream ends with
        // an error. The request path joins the mapping's tpPath and name.
        return Observable.just(0).map(new Function<Integer, QuoteListRequest>() {
            @Override
            public QuoteListRequest apply(Integer integer) throws Exception {
                DZHSymbolMapping mapping = findMapping(block);
                String params = String.format(
                        "block=%s/%s&field=Obj,ZhongWenJianCheng,ZuiXinJia,ZhangDie,ZhangFu&orderby=ZhangFu&desc=%s&output=pb",
                        mapping.tpPath, mapping.name, desc);
                // Rows whose code has no mapping resolve to null here. queryQuotesByMarket keeps
                // such rows with the server's data instead.
                return new QuoteListRequest(params, new QuoteListRequest.QuoteResolver() {
                    @Override
                    public Quote resolve(String uniqueCode, Quote quote) {
                        // 查询映射表
                        DZHSymbolMapping mapping = findMapping(uniqueCode);
                        if (mapping != null) {
                            mapping.fillSymbol(quote);
                            return quote;
                        }
                        return null;
                    }
                });
            }
        }).compose(new TimeoutTransformer<List<Quote>>(defaultTimeout, true));
    }

    @Override
    public Observable<List<Quote>> queryQuotesByMarket(final String block, final int sortType,
                                                       final boolean desc, final int startIndex, final int readCount) {
        // Nothing is requested when resolveRange emits nothing, which happens for an empty key or
        // a block without a path.
        return resolveRange(block).map(new Function<Pair<String, String>, QuoteListRequest>() {
            @Override
            public QuoteListRequest apply(Pair<String, String> range) throws Exception {
                String orderBy = sortField(sortType);

                // Request template. For example, block "SH", sortType 4, desc true, startIndex 1
                // and readCount 20 give orderby=ZuiXinJia, desc=true, start=0, count=20, and
                // fields ending in ChengJiaoLiangDanWei,ZuiXinJia,ZhangDie.
                String paramSpan = "block=%s&orderby=%s&desc=%s&start=%s&count=%s&output=pb&field=%s";
                String orderParam;
                // A block with its own field list (SHKC) uses that list for the columns, while
                // orderby still comes from sortType.
                if (!TextUtils.isEmpty(range.second)) {
                    orderParam = range.second;
                } else {
                    orderParam = orderBy;
                }
                // 字段中没有涨跌时追加
                String fieldParam = String.format(
                        "Obj,JiaoYiDaiMa,ZhongWenJianCheng,ZuiXinJia,ZuoShou,ShiFouTingPai,BiShi,ChengJiaoLiangDanWei,%s%s",
                        orderParam, !orderParam.contains("ZhangDie") ? ",ZhangDie" : "");
                // A startIndex of 1 is sent as 0; every other value, including 0, is sent
                // unchanged.
                String params = String.format(paramSpan,
                        range.first,
                        orderBy,
                        desc,
                        startIndex == 1 ? 0 : startIndex,
                        readCount,
                        fieldParam);
                logParams("loadRankStocks rang:%s[%s] sort:%s params:%s", range.first, range.second, orderBy, params);

                // Unmapped rows keep the server's data, unlike queryQuoteList, which returns null
                // for them.
                return new QuoteListRequest(params, new QuoteListRequest.QuoteResolver() {
                    @Override
                    public Quote resolve(String uniqueCode, Quote quote) {
                        // 查询映射表
                        DZHSymbolMapping mapping = findMapping(uniqueCode);
                        if (mapping != null) {
                            mapping.fillSymbol(quote);
                        }
                        return quote;
                    }
                });
            }
        }).compose(new TimeoutTransformer<List<Quote>>(defaultTimeout, true));
    }


    @Override
    public Observable<List<Quote>> queryQuoteBoard(final String block, final int sortType, final boolean desc) {
        // Builds the same request and resolver as queryQuoteList, with the same need for block to
        // resolve to a mapping.
        return Observable.just(0).map(new Function<Integer, QuoteListRequest>() {
            @Override
            public QuoteListRequest apply(Integer integer) {
                DZHSymbolMapping mapping = findMapping(block);
                String params = String.format(
                        "block=%s/%s&field=Obj,ZhongWenJianCheng,ZuiXinJia,ZhangDie,ZhangFu&orderby=ZhangFu&desc=%s&output=pb",
                        mapping.tpPath, mapping.name, desc);
                return new QuoteListRequest(params, new QuoteListRequest.QuoteResolver() {
                    @Override
                    public Quote resolve(String uniqueCode, Quote quote) {
                        // 查询映射表
                        DZHSymbolMapping mapping = findMapping(uniqueCode);
                        if (mapping != null) {
                            mapping.fillSymbol(quote);
                            return quote;
                        }
                        return null;
                    }
                });
            }
        }).compose(new TimeoutTransformer<List<Quote>>(defaultTimeout, true));
    }

    @Override
    public Observable<StockQuote> queryStockQuote(final Symbol uSymbol, final long delay, final long interval) {
        return resolveSymbolsOnce(uSymbol)
                .flatMap(new Function<DZHSymbol[], ObservableSource<StockQuote>>() {
                    @Override
                    public ObservableSource<StockQuote> apply(DZHSymbol[] symbols) throws Exception {
                        // A timeout of 0 with once false keeps a live subscription. Updates flow
                        // until the caller disposes, and each one is filled from the caller's
                        // symbol.
                        return Observable.just(new StockQuoteSubscriber(symbols[0]))
                                .compose(new TimeoutTransformer<StockQuote>(0, false))
                                .doOnNext(new Consumer<StockQuote>() {
                                    @Override
                                    public void accept(StockQuote stockQuote) throws Exception {
                                        stockQuote.fill(uSymbol);
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<ETFQuote> queryEtfQuote(final Symbol uSymbol, final long delay, final long interval) {
        return resolveSymbolsOnce(uSymbol)
                .flatMap(new Function<DZHSymbol[], ObservableSource<ETFQuote>>() {
                    @Override
                    public ObservableSource<ETFQuote> apply(DZHSymbol[] symbols) throws Exception {
                        // The same live subscription as queryStockQuote, fed by an ETF fetcher and
                        // filled from the caller's symbol.
                        return Observable.just(new EtfQuoteFetcher(symbols[0]))
                                .compose(new TimeoutTransformer<ETFQuote>(0, false))
                                .doOnNext(new Consumer<ETFQuote>() {
                                    @Override
                                    public void accept(ETFQuote stockQuote) throws Exception {
                                        stockQuote.fill(uSymbol);
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<IndexQuote> queryIndexQuote(final Symbol uSymbol, final long delay, final long interval) {
        return resolveSymbolsOnce(uSymbol)
                .flatMap(new Function<DZHSymbol[], ObservableSource<IndexQuote>>() {
                    @Override
                    public ObservableSource<IndexQuote> apply(final DZHSymbol[] symbols) throws Exception {
                        // The same live subscription as queryStockQuote, fed by an index fetcher.
                        return Observable.just(new IndexQuoteRequest(symbols[0]))
                                .compose(new TimeoutTransformer<IndexQuote>(0, false))
                                .doOnNext(new Consumer<IndexQuote>() {
                                    @Override
                                    public void accept(IndexQuote stockQuote) throws Exception {
                                        stockQuote.fill(uSymbol);
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<Capital> queryCapital(final Symbol uSymbol) {
        // One capital-inflow answer within defaultTimeout, after which the fetcher is unbound.
        return resolveSymbolsOnce(uSymbol).map(new Function<DZHSymbol[], CapitalInflowRequest>() {
            @Override
            public CapitalInflowRequest apply(DZHSymbol[] symbols) throws Exception {
                return new CapitalInflowRequest(symbols[0]);
            }
        }).compose(new TimeoutTransformer<Capital>(defaultTimeout, true));
    }

    @Override
    public Observable<List<TimeQuotes.Node>> queryTimeNodes(final Symbol uSymbol, final long delay, final long interval) {
        return resolveSymbolsOnce(uSymbol)
                .flatMap(new Function<DZHSymbol[], ObservableSource<? extends List<TimeQuotes.Node>>>() {
                    @Override
                    public ObservableSource<? extends List<TimeQuotes.Node>> apply(DZHSymbol[] symbols) throws Exception {
                        BaseTransformer<List<TimeQuotes.Node>> transformer;
                        // A positive interval polls today's time nodes. An interval of 0 or less
                        // asks once and takes the fetcher's value after at most 3000 ms.
                        if (interval > 0) {
                            transformer = new IntervalTransformer<>(Math.max(delay, minDelay), interval);
                        } else {
                            transformer = new TimeoutTransformer<>(defaultTimeout, true);
                        }
                        return Observable.just(new TodayTimeQuotesSubscriber(symbols[0]))
                                .compose(transformer);
                    }
                });
    }

    @Override
    public Observable<TimeQuotes> queryTimeQuotes(Symbol uSymbol, long delay, long interval) {
        // Always polls the five-day fetcher. Each polled list is placed in a TimeQuotes from
        // createEmpty(), whose list field it replaces.
        return resolveSymbolsOnce(uSymbol).map(new Function<DZHSymbol[], FiveDayTimeQuotesSubscriber>() {
            @Override
            public FiveDayTimeQuotesSubscriber apply(DZHSymbol[] dzhSymbols) throws Exception {
                return new FiveDayTimeQuotesSubscriber(dzhSymbols[0]);
            }
        }).compose(new IntervalTransformer<List<TimeQuotes.Node>>(
                Math.max(delay, minDelay), interval
        )).map(new Function<List<TimeQuotes.Node>, TimeQuotes>() {
            @Override
            public TimeQuotes apply(List<TimeQuotes.Node> list) throws Exception {
                TimeQuotes quotes = TimeQuotes.createEmpty();
                quotes.list = list;
                return quotes;
            }
        });
    }

    @Override
    public Observable<KQuotes> queryKQuotes(Symbol uSymbol, long delay, long interval, final int period, final int fq, final int skip, final int load) {
        // The transformer is chosen before symbol resolution, by the same rule as queryTimeNodes:
        // a positive interval polls, otherwise one answer arrives within defaultTimeout.
        BaseTransformer<KQuotes> transformer;
        if (interval > 0) {
            transformer = new IntervalTransformer<>(Math.max(delay, minDelay), interval);
        } else {
            transformer = new TimeoutTransformer<>(defaultTimeout, true);
        }

        return resolveSymbolsOnce(uSymbol).map(new Function<DZHSymbol[], BaseFetcher<KQuotes>>() {
            @Override
            public BaseFetcher<KQuotes> apply(DZHSymbol[] symbols) throws Exception {
                // period, fq, skip and load are passed to the request unchanged.
                return new KQuotesRequest(symbols[0], period, fq, skip, load);
            }
        }).compose(transformer);
    }

    @Override
    public Observable<ConceptRanks> queryConceptRanks(boolean asc, final int page, final int pageSize) {
        // Pages are 1-based: page 3 with pageSize 20 requests offset 40 and 20 rows.
        return Observable.just(SectorsFetcher.buildParams(
                15, asc, (page - 1) * pageSize, pageSize
        )).map(new Function<SectorsFetcher.Params, SectorsFetcher>() {
            @Override
            public SectorsFetcher apply(SectorsFetcher.Params params) throws Exception {
                return new SectorsFetcher("股票/大智慧自定义/热门概念", params);
            }
        }).compose(new TimeoutTransformer<List<Sector>>(defaultTimeout, true)).map(new Function<List<Sector>, ConceptRanks>() {
            @Override
            public ConceptRanks apply(List<Sector> sectors) throws Exception {
                ConceptRanks ranks = ConceptRanks.create();
                // A sector with a mapping takes its uniqueCode and symbol; others keep the ids the
                // server sent. Every sector is added, in server order.
                for (Sector sector : sectors) {
                    DZHSymbolMapping mapping = findMapping(sector.id);
                    if (mapping != null) {
                        sector.uniqueCode = mapping.uniqueCode;
                        sector.code = mapping.symbol;
                    }
                    ranks.list.add(Concept.from(sector));
                }
                return ranks;
            }
        });
    }

    @Override
    public Observable<IndustryRanks> queryIndustryRanks(boolean asc, final int page, final int pageSize) {
        // Uses the same paging and mapping as queryConceptRanks, against the industry sector path.
        return Observable.just(SectorsFetcher.buildParams(
                15, asc, (page - 1) * pageSize, pageSize
        )).map(new Function<SectorsFetcher.Params, SectorsFetcher>() {
            @Override
            public SectorsFetcher apply(SectorsFetcher.Params params) throws Exception {
                return new SectorsFetcher("股票/大智慧自定义/行业板块", params);
            }
        }).compose(new TimeoutTransformer<List<Sector>>(defaultTimeout, true)).map(new Function<List<Sector>, IndustryRanks>() {
            @Override
            public IndustryRanks apply(List<Sector> sectors) throws Exception {
                IndustryRanks ranks = IndustryRanks.create();
                for (Sector sector : sectors) {
                    DZHSymbolMapping mapping = findMapping(sector.id);
                    if (mapping != null) {
                        sector.uniqueCode = mapping.uniqueCode;
                        sector.code = mapping.symbol;
                    }
                    ranks.list.add(Industry.from(sector));
                }
                return ranks;
            }
        });
    }

    @Override
    public Observable<Counts> queryCounts() {
        // One market-wide count, answered within defaultTimeout.
        return Observable.just("全市场").map(new Function<String, CountsFetcher>() {
            @Override
            public CountsFetcher apply(String s) throws Exception {
                return new CountsFetcher(s);
            }
        }).compose(new TimeoutTransformer<Counts>(defaultTimeout, true));
    }

    @Override
    public Observable<List<Announce>> queryAnnounces(Symbol uSymbol) {
        return null;
    }

    @Override
    public Observable<Symbol> resolveSymbol(final Symbol uSymbol) {
        // The lookup runs on subscription and fills the caller's own Symbol object in place; an
        // unmapped symbol is returned unchanged.
        if (uSymbol != null) {
            return Observable.just(uSymbol).map(new Function<Symbol, Symbol>() {
                @Override
                public Symbol apply(Symbol symbol) throws Exception {
                    DZHSymbolMapping mapping = findMapping(uSymbol.getValue());
                    if (mapping != null) {
                        mapping.fillSymbol(uSymbol);
                    }
                    return uSymbol;
                }
            });
        }
        // A null symbol is reported as an error on the stream rather than thrown to the caller.
        return Observable.error(new NullPointerException("Symbol is null"));
    }
}
