/*
 * Fetches strategy-group data through StrategyApi and reshapes each response into app models
 * delivered as RxJava Observables. Every method sends one request, adapts it with DataTransformer,
 * then maps the result into lists, a Boolean or a model bundle. Only the stock-pool loader chains
 * a second call, asking StockRepository for a quote snapshot that refreshes price and change on
 * the pool entries. The class keeps no state beyond the two collaborators fixed in the
 * constructor. Apart from a failed quote snapshot, request and mapping errors reach the subscriber
 * as onError.
 */
package com.telrobex.stock.repository;

import android.text.TextUtils;

import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.stock.model.Grouping;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.repository.dianzheng.model.DZHttpResult;
import com.telrobex.stock.repository.model.BelongReq;
import com.telrobex.stock.repository.model.BelongResp;
import com.telrobex.stock.service.AuthReq;
import com.telrobex.stock.service.AuthResp;
import com.telrobex.stock.service.JZLTModel;
import com.telrobex.stock.service.JZLTModels;
import com.telrobex.stock.service.JZLTQuote;
import com.telrobex.stock.service.JZLTReq;
import com.telrobex.stock.service.JZLTResp;
import com.telrobex.stock.service.JZLTRespItem;
import com.telrobex.stock.service.TCZZStock;
import com.telrobex.stock.service.TCZZStockReq;
import com.telrobex.stock.service.TCZZStockResp;
import com.telrobex.stock.service.TCZZWind;
import com.telrobex.stock.service.TCZZWindReq;
import com.telrobex.stock.service.TCZZWindResp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.functions.Function;

public class GroupRepository {

    /**
     * Shared StockRepository instance; only loadJZLTModels uses it, for the batch quote snapshot.
     */
    private StockRepository quoteRepository;
    /**
     * Service proxy behind every request in this class.
     */
    private StrategyApi groupApi;

    public GroupRepository() {
        this.quoteRepository = StockRepository.getInstance();
        this.groupApi = ApiManager.createService(StrategyApi.class);
    }

    /*
     * 加载 SP_GROUP_JZLT 股票池, 并用行情快照更新涨跌幅和价格
     * */

    public Observable<JZLTModels> loadJZLTModels(String groupCode) {
        // Creating the pool request inside flatMap defers queryStockPoolList until subscription;
        // the emitted 0 itself is ignored.
        return Observable.just(0)
                .flatMap(new Function<Integer, ObservableSource<JZLTResp>>() {
                    @Override
                    public ObservableSource<JZLTResp> apply(Integer numTest) throws Exception {
                        // A failure of this pool request is not caught below, so it ends the
                        // stream with an error.
                        return groupApi.queryStockPoolList(new JZLTReq(groupCode, "SP_GROUP_JZLT"))
                                .compose(new DataTransformer<>());
                    }
                })
                .flatMap(new Function<JZLTResp, ObservableSource<JZLTModels>>() {
                    @Override
                    public ObservableSource<JZLTModels> apply(final JZLTResp resp) throws Exception {
                        List<JZLTRespItem> respItems = resp.getDetailList();
                        final List<JZLTModel> models = new ArrayList<>();
                        // Built before any branch so that the empty case, the snapshot success
                        // path and the snapshot fallback all emit this same object with the
                        // response date.
                        final JZLTModels result = new JZLTModels(resp.getDate(), models);
                        // A null or empty detail list emits the result with no models and skips
                        // the snapshot request entirely.
                        if (respItems == null || respItems.isEmpty()) {
                            return Observable.just(result);
                        }
                        int count = respItems.size();
                        // Parallels respItems index by index and is the single batch sent to
                        // queryQuotesSnapshot.
                        final Symbol[] symbols = new Symbol[count];
                        for (int i = 0; i < count; i++) {
                            JZLTRespItem item = respItems.get(i);

                            symbols[i] = Symbol.build(item.getName(), item.getSymbol(), "0", item.getMarket());
                            symbols[i].uniqueCode =item.getUniqueCode();
                            // Seeded with the pool's fund and in/decrease percentages; price and
                            // change are overwritten only when the pool item supplies them, and
                            // the snapshot may replace them again.
                            JZLTQuote quote = new JZLTQuote(item.getFundPct(), item.getInDecreasePct());

                            if (item.getPctChg() != null) {
                                quote.varyPercent = item.getPctChg();
                            }

                            if(item.getLastPx() != null){
                                quote.price = item.getLastPx();
                            }

                            // A missing ifSelf flag counts as false.
                            boolean ifSelf = item.getIfSelf() == null ? false : item.getIfSelf().booleanValue();
                            models.add(new JZLTModel(symbols[i], quote, item.getSectorName(), ifSelf));
                        }

                        // One snapshot request covers the whole batch rather than one per symbol.
                        return quoteRepository
                                .queryQuotesSnapshot(symbols)
                                .map(new Function<Map<String, Quote>, JZLTModels>() {
                                    @Override
                                    public JZLTModels apply(Map<String, Quote> stringQuoteMap) throws Exception {
                                        for(JZLTModel model : result.getModels()) {
                                            // The snapshot map is looked up by the symbol code
                                            // string; a model with no entry keeps its pool values.
                                            // Example: pool pctChg 1.2 and snapshot varyPercent
                                            // 2.5 gives 2.5, while a symbol absent from the map
                                            // stays at 1.2.
                                            Quote quote = stringQuoteMap.get(model.getSymbol().getSymbol());
                                            if (quote != null) {
                                                model.getQuote().varyPercent = quote.varyPercent;
                                                model.getQuote().price = quote.price;
                                            }
                                        }
                                        return result;
                                    }
                                })
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends JZLTModels>>() {
                                    @Override
                                    public ObservableSource<? extends JZLTModels> apply(Throwable throwable) throws Exception {
                                        // A snapshot failure falls back to the pool-only values
                                        // instead of failing the whole load.
                                        return Observable.just(result);
                                    }
                                });
                    }
                });
    }

    public Observable<Boolean> checkSpGroupAuth(final String spGroupCode) {
        return groupApi.queryByCondition(new AuthReq(spGroupCode)).compose(new DataTransformer<>())
                .map(new Function<List<AuthResp>, Boolean>() {
                    @Override
                    public Boolean apply(List<AuthResp> respList) throws Exception {
                        if (respList != null && respList.size() > 0) {
                            for (AuthResp resp : respList) {
                                // TextUtils.equals is null-safe; the first entry with a matching
                                // code decides, so with entries A(false), B(true), B(false) a
                                // query for B returns true.
                                if (TextUtils.equals(resp.getSpGroupCode(), spGroupCode)) {
                                    return resp.isOK();
                                }
                            }
                        }
                        // A null or empty list, or no matching code, yields FALSE.
                        return Boolean.FALSE;
                    }
                });
    }

    public Observable<List<Grouping>> getBelongGroupings(Symbol symbol) {
        return groupApi.queryStockConcept(BelongReq.create(symbol)).compose(new DataTransformer<>())
                .map(new Function<List<BelongResp>, List<Grouping>>() {
                    @Override
                    public List<Grouping> apply(List<BelongResp> belongResp) throws Exception {
                        // belongResp must be non-null because isEmpty is called directly; an empty
                        // response returns the immutable Collections.emptyList(), a non-empty one
                        // a new ArrayList in response order.
                        if (!belongResp.isEmpty()) {
                            List<Grouping> groupings = new ArrayList<>();
                            for (BelongResp resp : belongResp) {
                                // conceptRise is scaled by 100 before formatting, so 0.0356 is
                                // passed to formatPercent as 3.56.
                                groupings.add(new Grouping(resp.conceptName, QuoteUtils.formatPercent(resp.conceptRise * 100.0F), resp.coreType));
                            }
                            return groupings;
                        }
                        return Collections.emptyList();
                    }
                });
    }

    /*
     * 获取交易日历
     * */
    public Observable<List<Long>> getTradeDates() {
        // The calendar is always requested for the MARKET_SH market; the resulting days become
        // epoch milliseconds.
        return groupApi.queryThreeMonthCalendar(MarketConstants.MARKET_SH)
                .compose(new DataTransformer<>())
                .map(new Function<List<String>, List<Long>>() {
                    @Override
                    public List<Long> apply(List<String> time) throws Exception {
                        // A new formatter per emission because SimpleDateFormat is not
                        // thread-safe; it uses the default locale and time zone, so each day maps
                        // to local midnight.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                        List<Long> list = new ArrayList<>();
                        for (String day : time) {
                            // An unparseable day throws ParseException, which turns the whole
                            // emission into onError; parsed days keep the server order.
                            list.add(dateFormat.parse(day).getTime());
                        }
                        return list;
                    }
                });
    }

    /*
     * 题材追踪 - 题材风口
     * */
    public Observable<List<TCZZWind>> getTCZZWinds(int timeType) {
        // timeType is forwarded unchanged inside TCZZWindReq.
        return groupApi.queryThemeTrack(new TCZZWindReq(timeType))
                .compose(new DataTransformer<>())
                .map(new Function<DZHttpResult<List<TCZZWindResp>>, List<TCZZWind>>() {
                    @Override
                    public List<TCZZWind> apply(DZHttpResult<List<TCZZWindResp>> resp) throws Exception {
                        // The list sits inside the DZHttpResult data; null or empty data yields
                        // the immutable empty list.
                        List<TCZZWindResp> windResps = resp.getData();
                        if (windResps != null && !windResps.isEmpty()) {
                            List<TCZZWind> list = new ArrayList<>();
                            for (TCZZWindResp windResp : windResps) {
                                // Every numeric field except dragonFlag is unboxed directly, so
                                // each must be present; a missing dragonFlag becomes 0.
                                list.add(new TCZZWind(windResp.getBlockID(),
                                        windResp.getBlockCode(),
                                        windResp.getBlockMarkte(),
                                        windResp.getBlockName(),
                                        windResp.getStop_count_30().intValue(),
                                        windResp.getStop_count_day().intValue(),
                                        windResp.getBlock_rise().floatValue(),
                                        windResp.getBlock_rise3().floatValue(),
                                        windResp.getBlock_rise5().floatValue(),
                                        windResp.getBlock_rise10().floatValue(),
                                        windResp.getRise_count().intValue(),
                                        windResp.getFall_count().intValue(),
                                        windResp.getTotal_amt().floatValue(),
                                        windResp.getDragonFlag() != null ? windResp.getDragonFlag().intValue() : 0));
                            }
                            return list;
                        }
                        return Collections.emptyList();
                    }
                });
    }

    /*
     * 题材追踪 - 题材个股
     * */
    public Observable<List<TCZZStock>> getTCZZStocks(String blockcode, String type) {
        // blockcode and type are passed unchanged in TCZZStockReq.
        return groupApi.queryThemeStock(new TCZZStockReq(blockcode, type))
                .compose(new DataTransformer<>())
                .map(new Function<List<TCZZStockResp>, List<TCZZStock>>() {
                    @Override
                    public List<TCZZStock> apply(List<TCZZStockResp> resps) throws Exception {
                        // resps must be non-null since isEmpty is called directly; empty gives the
                        // immutable empty list.
                        if (!resps.isEmpty()) {
                            List<TCZZStock> result = new ArrayList<>();
                            for (TCZZStockResp resp : resps) {
                                // Each optional number defaults to 0 and ifSelf to false, so a
                                // partial record still produces a row.
                                int linkPlateDays = resp.getLinkPlateDays() != null ? resp.getLinkPlateDays().intValue() : 0;
                                int shuangZi = resp.getShuangZi() != null ? resp.getShuangZi().intValue() : 0;
                                float lastPx = resp.getLastPx() != null ? resp.getLastPx().floatValue() : 0f;
                                float pctChg = resp.getPctChg() != null ? resp.getPctChg().floatValue() : 0f;
                                float weekRise = resp.getWeekRise() != null ? resp.getWeekRise().floatValue() : 0f;
                                float monthRise = resp.getMonthRise() != null ? resp.getMonthRise().floatValue() : 0f;
                                float yearRise = resp.getYearRise() != null ? resp.getYearRise().floatValue() : 0f;
                                boolean ifSelf = resp.getIfSelf() != null ? resp.getIfSelf().booleanValue() : false;

                                //get dragonFlag type
                                int dragonFlag = 0;
                                // The labels "龙一", "龙二" and "龙三" map to 1, 2 and 3; any other
                                // value, including null, leaves 0.
                                String dragonFlagStr = resp.getDragonFlag();
                                if (TextUtils.equals(dragonFlagStr, "龙一")) {
                                    dragonFlag = 1;
                                } else if (TextUtils.equals(dragonFlagStr, "龙二")) {
                                    dragonFlag = 2;
                                } else if (TextUtils.equals(dragonFlagStr, "龙三")) {
                                    dragonFlag = 3;
                                }

                                // toSymbol converts the response's own fields into the Symbol
                                // carried by the row.
                                result.add(new TCZZStock(resp.toSymbol(), lastPx, pctChg, linkPlateDays, shuangZi, weekRise, monthRise, yearRise, ifSelf, dragonFlag));
                            }
                            return result;
                        }
                        return Collections.emptyList();
                    }
                });
    }
}
