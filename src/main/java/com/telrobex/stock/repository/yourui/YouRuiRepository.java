/*
 * Serves stock data from a remote API that needs a token. fetchToken reuses a stored encrypted
 * token while its expire time lies ahead; otherwise it requests a new one and stores it.
 * toYRSymbols turns the app's Symbol into a one-element YRSymbol array with a converted code.
 * Custom-index and capital queries both chain symbol conversion, token fetch and API call as
 * RxJava flatMaps. The float helpers and the PPItem and ZJBYItem readers turn JSON series into the
 * NaN-padded rows that IndexResponseMapper builds.
 */
package com.telrobex.stock.repository.yourui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.stock.common.AmountFormatter;
import com.telrobex.stock.index.CustomIndexSource;
import com.telrobex.stock.model.Announce;
import com.telrobex.stock.model.Capital;
import com.telrobex.stock.model.ConceptRanks;
import com.telrobex.stock.model.Counts;
import com.telrobex.stock.model.ETFQuote;
import com.telrobex.stock.model.F10;
import com.telrobex.stock.model.IndexQuote;
import com.telrobex.stock.model.IndustryRanks;
import com.telrobex.stock.model.KQuotes;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.model.Transaction;
import com.telrobex.stock.repository.QuoteApi;
import com.telrobex.stock.repository.model.TokenReq;
import com.telrobex.stock.repository.yourui.model.YRFundFlow;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.sankuai.waimai.router.Router;
import stockservice.StockFunctionsApi;

/**
 * Instances are shared with IndexSourceFunction, IndexTokenFunction and IndexResponseMapper, which
 * reach api, fetchToken and the helpers through package access.
 */
public class YouRuiRepository implements QuoteApi {

    /**
     * Singleton runtime that both holds the stored encrypted token and supplies the "D-Id" value
     * sent when a new one is requested.
     */
    private final com.telrobex.platform.Runtime runtime = com.telrobex.platform.Runtime.getInstance();

    /**
     * Package-private so IndexTokenFunction can call it; each constructor sets it.
     */
    YouRuiApi api;

    /**
     * 访问 YRToken
     */
    final Observable<String> fetchToken() {
        // Wrapping runtime in just and doing the work in flatMap defers the config read and decode
        // to each subscription, so every caller sees the token stored by the latest remote fetch.
        return Observable.just(runtime)
                .flatMap(new Function<com.telrobex.platform.Runtime, ObservableSource<String>>() {

                    @Override
                    public ObservableSource<String> apply(com.telrobex.platform.Runtime runtime) throws Exception {

                        // 访问本地配置，获取token值
                        String textConfig = runtime.getConfigValue("YREncryptText", new TypeToken<String>() {});
                        // decodeToken returns null when nothing is stored or the stored token has
                        // expired. It throws if the stored text does not decode or parse, which
                        // fails this stream instead of falling through to the remote request.
                        String textToken = decodeToken("YREncryptText", textConfig);
                        LogUtils.logDefault("[%s]localObservable [%s]", "YREncryptText", !TextUtils.isEmpty(textToken));
                        // A usable local token ends the flow here with no network call.
                        if (!TextUtils.isEmpty(textToken)) {
                            return Observable.just(textToken);
                        }

                        // 访问远程服务器
                        Observable<String> remoteObservable = api.fetchAccessToken(TokenReq.buildYR(runtime.getCustomValue("D-Id")))
                                .compose(new DataTransformer<String>())
                                .map(new Function<String, String>() {

                                    @Override
                                    public String apply(String encryptText) throws Exception {
                                        LogUtils.logDefault("[%s]remoteObservable", "YREncryptText");
                                        // The encrypted text is stored once it decodes, so the
                                        // next call can reuse it until its expire time passes; if
                                        // decoding returns null here, the map fails because RxJava
                                        // rejects null values.
                                        String token = decodeToken("YREncryptText", encryptText);
                                        runtime.setConfigValue("YREncryptText", encryptText);
                                        return token;
                                    }
                                });

                        // Reached only when no unexpired token is stored; the D-Id is read from
                        // the runtime during this subscription.
                        return remoteObservable;
                    }
                });
    }

    /**
     * Symbols of type "1" have their code converted by toYouRuiCode and get tag 4352; every other
     * type keeps its code and gets tag 4356. Example: type "1" with "000651" becomes "1B0651".
     * Both branches build a one-element array, which IndexTokenFunction and queryCapital rely on
     * by reading index 0.
     */
    protected Observable<YRSymbol[]> toYRSymbols(Symbol uSymbol) {
        return Observable.just(uSymbol)
                .map(new Function<Symbol, YRSymbol[]>() {

                    @Override
                    public YRSymbol[] apply(Symbol uSymbol) throws Exception {

                        if (TextUtils.equals(uSymbol.getType(), "1")) {
                            return new YRSymbol[]{
                                    new YRSymbol(uSymbol.getName(), toYouRuiCode(uSymbol.getCode()), uSymbol.getMarket(), 4352)
                            };
                        }
                        else {
                            return new YRSymbol[]{
                                    new YRSymbol(uSymbol.getName(), uSymbol.getCode(), uSymbol.getMarket(), 4356)
                            };
                        }
                    }
                });
    }

    /**
     * Builds the API through ApiManager.createService; the one-argument constructor takes a ready
     * YouRuiApi instead.
     */
    public YouRuiRepository() {
        this(ApiManager.createService(YouRuiApi.class));
    }

    public YouRuiRepository(YouRuiApi api) {
        this.api = api;
    }

    @Override
    public void initialize(Context context) {

    }

    /**
     * The symbol is converted first; then IndexSourceFunction fetches a token, IndexTokenFunction
     * sends the request, and IndexResponseMapper builds the rows. The name selects both the
     * request's function type and the row layout.
     */
    @Override
    public Observable<CustomIndexSource> queryCustomIndex(Symbol uSymbol, String name, int count, int weight, int period) {
        return toYRSymbols(uSymbol)
                .flatMap(new IndexSourceFunction(this, weight, period, name, count));
    }

    /**
     * Each call fetches a token, then sends a fund-flow request and a fund-flow-date request with
     * the same body and zips their results into one Capital.
     */
    @Override
    public Observable<Capital> queryCapital(Symbol uSymbol) {
        return toYRSymbols(uSymbol)
                .flatMap(new Function<YRSymbol[], ObservableSource<? extends Capital>>() {

                    @Override
                    public ObservableSource<? extends Capital> apply(YRSymbol[] dSymbols) throws Exception {
                        return fetchToken()
                                .flatMap(new Function<String, ObservableSource<Capital>>() {

                                    @Override
                                    public ObservableSource<Capital> apply(String token) throws Exception {
                                        // Uses the plain code, unlike the index request, which
                                        // sends getExchangeCode.
                                        String code = dSymbols[0].getCode();
                                        StockCodeReq request = new StockCodeReq(code, 5);
                                        // zip emits only when both requests have emitted; if
                                        // either fails, the combined stream fails and no partial
                                        // Capital is produced.
                                        return Observable.zip(api.getFundFlow(token, request)
                                                .compose(new YRHttpResultTransformer<YRFundFlow>())
                                                .map(new Function<YRFundFlow, Capital>() {

                                                    @Override
                                                    public Capital apply(YRFundFlow flow) throws Exception {
                                                        Capital capital = new Capital();
                                                        // Four flows in fixed order, each pairing an in
                                                        // amount and an out amount scaled by 10000 with
                                                        // percent entries k and k+4; percent must hold at
                                                        // least eight entries, or get throws and fails the
                                                        // stream.
                                                        capital.flowList = new ArrayList<>(4);

                                                        // 主买 主卖
                                                        capital.flowList.add(new Capital.Flow(flow.sp_in*10000.f, flow.sp_out*10000.f, flow.percent.get(0), flow.percent.get(4)));
                                                        // 大买 大卖
                                                        capital.flowList.add(new Capital.Flow(flow.large_in*10000.f, flow.large_out*10000.f, flow.percent.get(1), flow.percent.get(5)));
                                                        // 中买 中卖
                                                        capital.flowList.add(new Capital.Flow(flow.medium_in*10000.f, flow.medium_out*10000.f, flow.percent.get(2), flow.percent.get(6)));
                                                        // 小买 小卖
                                                        capital.flowList.add(new Capital.Flow(flow.little_in*10000.f, flow.little_out*10000.f, flow.percent.get(3), flow.percent.get(7)));

                                                        // Percent strings lose their "%" before parsing;
                                                        // Float.parseFloat throws on any other non-numeric
                                                        // text, failing the stream.
                                                        String main_in_mount = flow.percent.get(0).replace("%", "");
                                                        String main_in_large = flow.percent.get(1).replace("%", "");
                                                        String mid_in_mount = flow.percent.get(2).replace("%", "");
                                                        String little_in_mount = flow.percent.get(3).replace("%", "");
                                                        String main_out_mount = flow.percent.get(4).replace("%", "");
                                                        String main_out_large = flow.percent.get(5).replace("%", "");
                                                        String mid_out_mount = flow.percent.get(6).replace("%", "");
                                                        String little_out_mount = flow.percent.get(7).replace("%", "");
                                                        // Entries 0-3 feed the in totals and 4-7 the out
                                                        // totals, with each total summing two adjacent
                                                        // entries; for example, "12.5%" and "20%" give
                                                        // main_in 32.5.
                                                        capital.main_in = Float.parseFloat(main_in_mount) + Float.parseFloat(main_in_large);
                                                        capital.sub_in = Float.parseFloat(mid_in_mount) + Float.parseFloat(little_in_mount);
                                                        capital.sub_out = Float.parseFloat(mid_out_mount) + Float.parseFloat(little_out_mount);
                                                        capital.main_out = Float.parseFloat(main_out_mount) + Float.parseFloat(main_out_large);
                                                        capital.str_main_in = flow.main_in;
                                                        // These totals come from the raw flow amounts,
                                                        // without the 10000 scaling used for flowList.
                                                        capital.str_sub_in = flow.medium_in + flow.little_in;
                                                        capital.str_main_out = flow.main_out;
                                                        capital.str_sub_out = flow.medium_out + flow.little_out;
                                                        return capital;
                                                    }
                                                }), api.getFundFlowDate(token, request)
                                                .compose(new YRHttpResultTransformer<List<List<String>>>())
                                                .map(new Function<List<List<String>>, List<Capital.Day>>() {

                                                    @Override
                                                    public List<Capital.Day> apply(List<List<String>> historyList) throws Exception {
                                                        List<Capital.Day> days = new ArrayList<>();
                                                        Capital.Day day;

                                                        // Each history row needs at least three entries: a
                                                        // label, then two numbers whose difference divided
                                                        // by 10000 is passed to roundDecimal with two
                                                        // places. For example, "1500000" and "500000" give
                                                        // 100. An empty history gives an empty day list.
                                                        for (int i = 0; i < historyList.size(); i++) {
                                                            day = new Capital.Day();
                                                            day.label = historyList.get(i).get(0);
                                                            day.value = AmountFormatter.roundDecimal(
                                                                    (Double.parseDouble(historyList.get(i).get(1)) - Double.parseDouble(historyList.get(i).get(2))) / 10000.,
                                                                    2, true).floatValue();
                                                            days.add(day);
                                                        }
                                                        return days;
                                                    }
                                                }),
                                                new BiFunction<Capital, List<Capital.Day>, Capital>() {

                                                    // Attaches the day list to the Capital from the
                                                    // fund-flow branch, so the emitted object carries
                                                    // both.
                                                    @Override
                                                    public Capital apply(Capital capital, List<Capital.Day> days) throws Exception {
                                                        capital.list = days;
                                                        return capital;
                                                    }
                                                });
                                    }
                                });


                    }
                });
    }

    @Override
    public Observable<F10> queryF10(Symbol symbol) {

        return null;
    }

    @Override
    public Observable<StockQuote> queryStockQuote(Symbol symbol, long delay, long interval) {

        return null;
    }

    @Override
    public Observable<IndexQuote> queryIndexQuote(Symbol symbol, long delay, long interval) {

        return null;
    }

    @Override
    public Observable<ETFQuote> queryEtfQuote(Symbol symbol, long delay, long interval) {

        return null;
    }

    @Override
    public Observable<KQuotes> queryKQuotes(Symbol symbol, long delay, long interval, int kType, int weightType, int offset, int count) {

        return null;
    }

    @Override
    public Observable<TimeQuotes> queryTimeQuotes(Symbol symbol, long delay, long interval) {

        return null;
    }

    @Override
    public Observable<List<TimeQuotes.Node>> queryTimeNodes(Symbol symbol, long delay, long interval) {

        return null;
    }

    @Override
    public Observable<List<Transaction>> queryTransactions(Symbol symbol, long delay, long interval) {

        return null;
    }

    @Override
    public Observable<List<Announce>> queryAnnounces(Symbol symbol) {

        return null;
    }

    @Override
    public Observable<Map<String, Quote>> queryQuotes(Symbol... symbols) {

        return null;
    }

    @Override
    public Observable<Map<String, Quote>> queryQuotesInRange(long delayTime, long intervalTime, Symbol... symbols) {

        return null;
    }

    @Override
    public Observable<Counts> queryCounts() {

        return null;
    }

    @Override
    public Observable<List<Quote>> queryQuotesByMarket(String limitRange, int sortType, boolean sortDesc, int begin, int count) {

        return null;
    }

    @Override
    public Observable<ConceptRanks> queryConceptRanks(boolean sortUpDown, int page, int pageSize) {

        return null;
    }

    @Override
    public Observable<IndustryRanks> queryIndustryRanks(boolean sortUpDown, int page, int pageSize) {

        return null;
    }

    @Override
    public Observable<List<Quote>> queryQuoteList(String conceptId, int sortType, boolean sortDesc) {

        return null;
    }

    @Override
    public Observable<List<Quote>> queryQuoteBoard(String industryId, int sortType, boolean sortDesc) {

        return null;
    }

    @Override
    public Observable<Symbol> resolveSymbol(Symbol symbol) {

        return null;
    }

    /**
     * 将指数代码转换为接口代码，其余以 00 开头的 6 位代码改为 1B 前缀
     */
    protected String toYouRuiCode(String code) {
        // Null and empty codes both return null, which toYRSymbols passes into YRSymbol unchanged.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        // Listed codes return fixed replacements without reaching the prefix rule, so "000001"
        // becomes "1A0001", not "1B0001".
        switch (code) {
            case "000001":
                return "1A0001";
            case "000002":
                return "1A0002";
            case "000003":
                return "1A0003";

            case "399001":
                return "2A01";
            case "399002":
                return "2A02";
            case "399003":
                return "2A03";

            case "399106":
                return "2C01";
            case "399107":
                return "2C02";
            case "399108":
                return "2C03";
        }
        // Example: "000651" becomes "1B0651", while "600000" and the five-character "00065" are
        // returned unchanged.
        return code.length() == 6 && code.startsWith("00") ? String.format("1B%s", code.substring(2)) : code;
    }

    /**
     * Decrypts through the router's "stock_functions" service, Base64-decodes the result into JSON
     * text, and returns its "token" only while its "expire" value, compared as milliseconds with
     * System.currentTimeMillis, lies ahead. An empty input or an expired token gives null, and
     * JSON missing either field throws JSONException. key only labels log lines.
     */
    protected String decodeToken(String key, String encryptText) throws Exception {
        if (!TextUtils.isEmpty(encryptText)) {
            StockFunctionsApi api = Router.getService(StockFunctionsApi.class, "stock_functions");
            String base64Text = api.decrypt(encryptText);
            String jsonText = new String(Base64.decode(base64Text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            log("[%s]---------encryptText=%s", key, encryptText);
            log("[%s]---------base64Text=%s", key, base64Text);
            log("[%s]---------jsonText=%s", key, jsonText);

            JSONObject data = new JSONObject(jsonText);
            // An expire value equal to the current time counts as expired, since the comparison is
            // strict.
            if (data.getLong("expire")>System.currentTimeMillis()) {
                return data.getString("token");
            }
        }
        return null;
    }

    public void log(String format, Object... args) {
    }

    protected float toFloatZeroAsNaN(JsonElement element, boolean isZeroAsNaN) {
        // A missing or JSON-null element reads as 0, so with the flag set it also ends as NaN, and
        // with the flag clear it stays 0. Example: 0 gives NaN with the flag, while 2.5 stays 2.5
        // either way. getAsFloat throws on non-numeric text.
        float value = element == null || element.isJsonNull()? 0 : element.getAsFloat();
        if (value==0 && isZeroAsNaN) {
            value = Float.NaN;
        }
        return value;
    }

    protected float toFloat(JsonElement element) {
        // Unlike toFloatZeroAsNaN, a real zero stays 0, and only missing or JSON-null elements
        // become NaN.
        return element == null || element.isJsonNull()? Float.NaN : element.getAsFloat();
    }

    /**
     * Inner class, so apply can call the repository's toFloat, and it must be created through an
     * instance, as in repository.new ZJBYItem. Each item reads the chartData arrays of two keyed
     * entries, a red one and a green one.
     */
    class ZJBYItem implements Serializable {

        private JsonArray redCondition;
        private JsonArray redPrice;
        private JsonArray redType;
        private JsonArray greenCondition;
        private JsonArray greenPrice;
        private JsonArray greenType;

        public ZJBYItem(JsonObject outData, String conditionRed, String conditionGreen) {
            // A missing keyed entry or chartData makes this throw a NullPointerException.
            JsonObject red = outData.getAsJsonObject(conditionRed).getAsJsonObject("chartData");
            redCondition = red.getAsJsonArray("condition");
            redPrice = red.getAsJsonArray("price");
            redType = red.getAsJsonArray("type");

            JsonObject green = outData.getAsJsonObject(conditionGreen).getAsJsonObject("chartData");
            greenCondition = green.getAsJsonArray("condition");
            greenPrice = green.getAsJsonArray("price");
            greenType = green.getAsJsonArray("type");
        }

        public int size() {
            // Only the red condition length is reported; the green arrays and both price arrays
            // are read at the same positions and must be no shorter.
            return redCondition.size();
        }

        /**
         * Fills slots index*2 and index*2+1. A positive red condition wins and puts its price in
         * both slots; otherwise a positive green condition puts its price in the first slot only;
         * with neither, both slots are NaN. Example: index 2, green only, price 9.8 gives slot 4 =
         * 9.8 and slot 5 = NaN.
         */
        public void apply(int index, float[] data, int position) {
            if (redCondition.get(position).getAsInt()>0) {
                float price = toFloat(redPrice.get(position));
                data[index*2+0] = price;
                data[index*2+1] = price;
            }
            else if (greenCondition.get(position).getAsInt()>0) {
                float price = toFloat(greenPrice.get(position));
                data[index*2+0] = price;
                data[index*2+1] = Float.NaN;
            }
            else {
                data[index*2+0] = Float.NaN;
                data[index*2+1] = Float.NaN;
            }
        }
    }

    /**
     * Reads one keyed entry's chartData condition, price1 and price2 arrays and writes them as a
     * pair of row slots.
     */
    class PPItem implements Serializable {

        private JsonArray condition;
        private JsonArray price1;
        private JsonArray price2;
        private boolean isZeroAsNaN;

        /**
         * Delegates to the two-argument constructor first, then sets the zero rule that apply
         * passes to toFloatZeroAsNaN.
         */
        public PPItem(JsonObject outData, String name, boolean isZeroAsNaN) {
            this(outData, name);
            this.isZeroAsNaN = isZeroAsNaN;
        }

        /**
         * Leaves isZeroAsNaN at its default false, so a zero or missing price reads as 0 when the
         * condition holds.
         */
        public PPItem(JsonObject outData, String name) {
            JsonObject obj2 = outData.getAsJsonObject(name).getAsJsonObject("chartData");
            condition = obj2.getAsJsonArray("condition");
            price1 = obj2.getAsJsonArray("price1");
            price2 = obj2.getAsJsonArray("price2");
        }

        public int size() {
            // The row count comes from condition alone; both price arrays must be at least as
            // long.
            return condition.size();
        }

        public void apply(int index, float[] data, int position) {
            // Example: index 1, condition 1, price1 0 and price2 3.2 with the zero rule on gives
            // slot 2 = NaN and slot 3 = 3.2; a condition of 0 or below makes both slots NaN.
            if (condition.get(position).getAsInt()>0) {
                data[index*2+0] = toFloatZeroAsNaN(price1.get(position), isZeroAsNaN);
                data[index*2+1] = toFloatZeroAsNaN(price2.get(position), isZeroAsNaN);
            }
            else {
                data[index*2+0] = Float.NaN;
                data[index*2+1] = Float.NaN;
            }
        }
    }
}
