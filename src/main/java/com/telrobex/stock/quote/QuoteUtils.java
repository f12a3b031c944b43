/*
 * Static helpers that turn quote data into display strings, chart entries, colors and navigation
 * routes, with all market times shown in the single zone held by marketZoneId. The number
 * formatters return "--" for NaN input, and getChangeColor picks a color from the leading sign
 * that the signed formatters produce. buildTimeBars and toKLineBars convert quote nodes into
 * ChartEntry lists labelled in market time, and they read the zone labels that initTimeZoneLabels
 * loads, so that call must come first. navigateToQuote resolves a code through StockRepository on
 * an IO thread and starts a route chosen by symbol type. pollDuringTrading emits timer ticks at a
 * clamped interval and passes them on according to the clock and the shared trading flag.
 */
package com.telrobex.stock.quote;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.stock.model.KQuotes;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.repository.StockRepository;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.obrerix.ikvstockchart.entry.ChartEntry;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class QuoteUtils {

    /**
     * Public and mutable; every market time zone lookup in this class reads it, so changing it
     * shifts all labels and the device-offset checks.
     */
    public static String marketZoneId = "Asia/Shanghai";

    /**
     * The symbol argument is not consulted, so every symbol maps to the same zone taken from
     * marketZoneId.
     */
    public static TimeZone getMarketTimeZone(String symbol) {
        return TimeZone.getTimeZone(marketZoneId);
    }

    /**
     * Takes a format from TimeQuotes and moves it into the market zone, so callers format
     * timestamps in market time rather than device time.
     */
    public static SimpleDateFormat getTimeFormat(String symbol, boolean isDayTime) {
        SimpleDateFormat sdf = TimeQuotes.getTimeFormat(isDayTime);
        sdf.setTimeZone(getMarketTimeZone(symbol));
        return sdf;
    }

    /**
     * Same as getTimeFormat but with the kline pattern chosen by mode from KQuotes.
     */
    public static SimpleDateFormat getKlineFormat(String symbol, int mode) {
        SimpleDateFormat sdf = KQuotes.getTimeFormat(mode);
        sdf.setTimeZone(getMarketTimeZone(symbol));
        return sdf;
    }

    public static final String apiQuoteKey = "api_quote";
    public static final String redirectAliasKey = "redirect-alias:api_quote";

    /**
     * Placeholder text returned by the formatters for missing values; isEmptyValue and
     * getChangeColor treat it like an empty string.
     */
    public static final String emptyValue = "--";
    /**
     * Lower bound for the polling interval; getIntervalMs never returns less than this.
     */
    public static final long minIntervalMs = 3000;
    public static final int defaultTimeoutMs = 3000;

    //China
    private static String[] statusLabels;
    public static final String shanghaiIndexCode = "000001";
    public static final String shenzhenComponentCode = "399001";
    public static final String chinextIndexCode = "399006";
    public static final String sse50IndexCode = "000016";
    public static final String smallCapIndexCode = "399005";
    public static final String csi300IndexCode = "000300";
    public static final String marketIndexCode = "998003";

    /**
     * Index 0 holds the prefix for market-zone times and index 1 the prefix for device-zone times;
     * both stay null until initTimeZoneLabels runs, and String.format would then print "null".
     */
    private static final String[] timeZoneNames = new String[2];

    /**
     * Uses the device default time zone, so pollDuringTrading checks the local clock hour.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Written only through setTrading and read by pollDuringTrading through isTrading().
     */
    private static boolean isTrading;

    /**
     * Must run before any chart conversion or getTimeZoneTag call, because those read
     * timeZoneNames; it also initializes StockRepository, which navigateToQuote depends on.
     */
    public static void initTimeZoneLabels(Context context) {
        StockRepository.init(context);
        timeZoneNames[0] = context.getResources().getString(R.string.stock_quote_timezone_default);
        timeZoneNames[1] = context.getResources().getString(R.string.stock_quote_timezone_real);
    }

    /**
     * Maps the exchange names SSE, SZSE and BSE to SH, SZ and BJ; any other value, including null
     * or empty, is returned unchanged.
     */
    public static String normalizeMarketCode(String market) {
        if (!TextUtils.isEmpty(market)) {
            switch (market) {
                case "SSE":
                    return "SH";

                case "SZSE":
                    return "SZ";

                case "BSE":
                    return "BJ";
            }
        }
        return market;
    }

    /**
     * Symbol type "0" routes to the stock page, "3" to the ETF page and "1" to the index page; any
     * other or empty type yields null, and callers then skip navigation.
     */
    private static String getRoutePath(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        switch (type) {
            case "0":
                return "/stock";

            case "3":
                return "/stock/etf";

            case "1":
                return "/stock/index";

            default:
                return null;
        }
    }

    /**
     * A code that builds to a symbol with a uniqueCode is resolved through the repository and
     * routed by its resolved type. Otherwise a legal symbol is routed directly by its own type and
     * passed on as "symbol". Exceptions from Symbol.build or the routing are printed and
     * swallowed.
     */
    public static void navigateToQuote(final Context context, String uniqueCode) {
        LogUtils.logDefault("navigateQuote:%s", uniqueCode);
        if (TextUtils.isEmpty(uniqueCode)) {
            return;
        }
        try {
            final Symbol symbol = Symbol.build(uniqueCode);
            if (!TextUtils.isEmpty(symbol.uniqueCode)) {
                StockRepository.getInstance().resolveSymbol(symbol)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Symbol>>() {
                            @Override
                            public ObservableSource<? extends Symbol> apply(Throwable throwable) throws Exception {
                                return Observable.just(symbol);
                            }
                        })
                        .subscribe(new Consumer<Symbol>() {
                            @Override
                            public void accept(Symbol fullSymbol) throws Exception {
                                String routePath = getRoutePath(fullSymbol.getType());
                                if (!TextUtils.isEmpty(routePath)) {
                                    // The extra sent is the uniqueCode of the locally built
                                    // symbol, while the route comes from the resolved symbol's
                                    // type.
                                    new DefaultUriRequest(context, routePath)
                                            .putExtra("uniqueCode", symbol.uniqueCode)
                                            .start();
                                }
                            }
                        });
            } else if (symbol.isLegal()) {
                String routePath = getRoutePath(symbol.getType());
                if (!TextUtils.isEmpty(routePath)) {
                    new DefaultUriRequest(context, routePath)
                            .putExtra("symbol", symbol.getSymbol())
                            .start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a localized market name for SH, SZ and BJ and an empty string for any other or
     * missing market.
     */
    public static String getMarketName(Context context, Symbol symbol) {
        String market = symbol.getMarket();
        if (!TextUtils.isEmpty(market)) {
            switch (market) {
                case "SH":
                    return context.getResources().getString(R.string.stock_quote_market_sh);

                case "SZ":
                    return context.getResources().getString(R.string.stock_quote_market_sz);

                case "BJ":
                    return context.getResources().getString(R.string.stock_quote_market_bj);
            }
        }
        return "";
    }

    /**
     * Returns the market-zone prefix only when the market zone and device zone differ in raw
     * offset, and null when they match, so callers can hide the tag.
     */
    public static String getTimeZoneTag(String symbol) {
        boolean same = hasSameRawOffset(getMarketTimeZone(symbol), TimeZone.getDefault());
        return !same ? timeZoneNames[0] : null;
    }

    /**
     * Compares raw offsets only, ignoring daylight saving, so zones that differ only in summer
     * time count as equal.
     */
    private static boolean hasSameRawOffset(TimeZone timeZone1, TimeZone timeZone2) {
        return timeZone1.getRawOffset() == timeZone2.getRawOffset();
    }

    private static boolean isEmptyValue(String num) {
        return TextUtils.isEmpty(num) || TextUtils.equals(num, emptyValue);
    }

    /**
     * An empty or "--" flag also counts as suspended, as does a flag equal to the localized
     * suspended label.
     */
    public static boolean isSuspendedFlag(Context context, String flag) {
        return isEmptyValue(flag) || TextUtils.equals(context.getResources().getString(R.string.stock_state_suspended), flag);
    }

    /**
     * Null or any type other than "0" counts as not a stock; "0" is the type that getRoutePath
     * maps to the stock page.
     */
    public static boolean isNotStockType(Symbol symbol) {
        return symbol == null || !TextUtils.equals(symbol.getType(), "0");
    }

    /**
     * Uses the price as its own sign source: 3 gives "+3.00", -1.2 gives "-1.20", 0 gives "0.00".
     */
    public static String formatPrice(float price) {
        return formatSignedPrice(price, price);
    }

    /**
     * The sign comes from compareValue and the digits from the absolute price. For example
     * compareValue 0.3 and price 10.456 give "+10.46". When compareValue is zero, the price's own
     * sign is kept.
     */
    public static String formatSignedPrice(float compareValue, float price) {
        if (Float.isNaN(price)) {
            return emptyValue;
        }
        if (compareValue == 0) {
            return String.format("%.2f", price);
        } else {
            return String.format("%s%.2f", compareValue > 0 ? "+" : "-", Math.abs(price));
        }
    }

    /**
     * The number of decimals is spliced into the pattern, so scaled 3 becomes "%.3f"; price
     * 1.23456 with compareValue -1 gives "-1.235".
     */
    public static String formatSignedPriceScaled(float compareValue, float price, int scaled) {
        if (Float.isNaN(price)) {
            return emptyValue;
        }
        if (compareValue == 0) {
            return String.format("%." + scaled + "f", price);
        } else {
            return String.format("%s%." + scaled + "f", compareValue > 0 ? "+" : "-", Math.abs(price));
        }
    }

    public static String formatPriceScaled(float price, int scaled) {
        return formatSignedPriceScaled(price, price, scaled);
    }

    public static String formatPercent(float change) {
        return formatSignedPercent(change, change);
    }

    /**
     * Same sign rule as formatSignedPrice with a percent sign appended; compareValue 1 and change
     * 2.345 give "+2.35%", but when compareValue is 0 no plus sign is added.
     */
    public static String formatSignedPercent(float compareValue, float change) {
        if (Float.isNaN(change)) {
            return emptyValue;
        }
        if (compareValue == 0) {
            return String.format("%.2f%s", change, "%");
        } else {
            return String.format("%s%.2f%s", compareValue > 0 ? "+" : "-", Math.abs(change), "%");
        }
    }

    /**
     * The leading sign follows compareValue and is blank when it is zero, while a negative change
     * adds a minus after the digits. For example compareValue 1 and change -0.5 give "+0.50-", and
     * compareValue 0 and change 0.5 give "0.50".
     */
    public static String formatSignedChange(float compareValue, float change) {
        if (Float.isNaN(change)) {
            return emptyValue;
        }
        String signChange = "";
        if (change < 0) {
            signChange = "-";
        }

        String change1 = "";
        if (compareValue > 0) {
            change1 = "+";
        } else if (compareValue < 0) {
            change1 = "-";
        }

        return String.format("%s%.2f%s", change1, Math.abs(change), signChange);
    }

    /**
     * Same as formatSignedChange with the decimal count taken from scaled.
     */
    public static String formatSignedChangeScaled(float compareValue, float change, int scaled) {
        if (Float.isNaN(change)) {
            return emptyValue;
        }
        String signChange = "";
        if (change < 0) {
            signChange = "-";
        }

        String change1 = "";
        if (compareValue > 0) {
            change1 = "+";
        } else if (compareValue < 0) {
            change1 = "-";
        }

        return String.format("%s%." + scaled + "f%s", change1, Math.abs(change), signChange);
    }

    /**
     * Each unit step uses a strict greater-than and floors the quotient, so 2.5e9 becomes "25"
     * plus the hundred-million unit. Exactly 1 falls to the last branch and prints "1.00", while
     * 1.7 prints "1". Negative values give "--".
     */
    public static String formatValueFloor(Context context, float value) {
        if (Float.isNaN(value) || value < 0) {
            return emptyValue;
        }
        if (value > 1000000000000f) {
            //万亿
            return String.format("%.0f%s"
                    , Math.floor(value / 1000000000000f)
                    , context.getResources().getString(R.string.stock_value_unit3));
        } else if (value > 100000000) {
            //亿
            return String.format("%.0f%s"
                    , Math.floor(value / 100000000)
                    , context.getResources().getString(R.string.stock_value_unit2));
        } else if (value > 10000) {
            //万
            return String.format("%.0f%s"
                    , Math.floor(value / 10000)
                    , context.getResources().getString(R.string.stock_value_unit1));
        } else if (value > 1) {
            return String.format("%.0f", Math.floor(value));
        } else {
            return String.format("%.2f", value);
        }
    }

    /**
     * Like formatValueFloor but rounds half up through Math.round, so 1.5e8 becomes "2" plus the
     * hundred-million unit. Values from exactly 1 upward print as whole numbers.
     */
    public static String formatValueRound(Context context, float value) {
        if (Float.isNaN(value) || value < 0) {
            return emptyValue;
        }
        if (value > 1000000000000f) {
            //万亿
            return String.format("%d%s"
                    , Math.round(value / 1000000000000f)
                    , context.getResources().getString(R.string.stock_value_unit3));
        } else if (value > 100000000) {
            //亿
            return String.format("%d%s"
                    , Math.round(value / 100000000)
                    , context.getResources().getString(R.string.stock_value_unit2));
        } else if (value > 10000) {
            //万
            return String.format("%d%s"
                    , Math.round(value / 10000)
                    , context.getResources().getString(R.string.stock_value_unit1));
        } else if (value >= 1) {
            return String.format("%d", Math.round(value));
        } else {
            return String.format("%.2f", value);
        }
    }

    /**
     * The unit is chosen by magnitude but the signed value is divided, so -2e5 becomes "-20.00"
     * plus the ten-thousand unit. Negative input is therefore formatted rather than rejected.
     */
    public static String formatValueAbs(Context context, float value) {
        if (Float.isNaN(value)) {
            return emptyValue;
        }
        float abs = Math.abs(value);
        if (abs > 1000000000000f) {
            //万亿
            return String.format("%.2f%s", value / 1000000000000f, context.getResources().getString(R.string.stock_value_unit3));
        } else if (abs > 100000000) {
            //亿
            return String.format("%.2f%s", value / 100000000, context.getResources().getString(R.string.stock_value_unit2));
        } else if (abs > 10000) {
            //万
            return String.format("%.2f%s", value / 10000, context.getResources().getString(R.string.stock_value_unit1));
        } else {
            return String.format("%.2f", value);
        }
    }

    /**
     * Above ten thousand it keeps two decimals in the chosen unit, for example 1.5e5 gives "15.00"
     * plus the ten-thousand unit. From 1 to 10000 it prints whole numbers, and below 1 it prints
     * two decimals.
     */
    public static String formatValueDecimal(Context context, float value) {
        if (Float.isNaN(value) || value < 0) {
            return emptyValue;
        }
        if (value > 1000000000000f) {
            //万亿
            return String.format("%.2f%s", value / 1000000000000f, context.getResources().getString(R.string.stock_value_unit3));
        } else if (value > 100000000) {
            //亿
            return String.format("%.2f%s", value / 100000000, context.getResources().getString(R.string.stock_value_unit2));
        } else if (value > 10000) {
            //万
            return String.format("%.2f%s", value / 10000, context.getResources().getString(R.string.stock_value_unit1));
        } else if (value >= 1) {
            return String.format("%.0f", value);
        } else if (value >= 0) {
            return String.format("%.2f", value);
        } else {
            return String.format("%.0f", value);
        }
    }

    /**
     * Logs only when the flag actually changes, then stores it for pollDuringTrading.
     */
    public static void setTrading(boolean trading) {
        if (isTrading != trading) {
            LogUtils.logDefault("##########Trading:%s -> %s", isTrading, trading);
        }
        isTrading = trading;
    }

    /**
     * Each call builds a new list, so callers may change it freely; every entry is built with type
     * "1", which getRoutePath maps to the index page.
     */
    public static List<Symbol> getBaseIndexSymbols() {
        List<Symbol> symbols = new ArrayList<>();
        symbols.add(Symbol.build(null, shanghaiIndexCode, "1", "SH"));
        symbols.add(Symbol.build(null, shenzhenComponentCode, "1", "SZ"));
        symbols.add(Symbol.build(null, chinextIndexCode, "1", "SZ"));
        symbols.add(Symbol.build(null, csi300IndexCode, "1", "SH"));
        return symbols;
    }

    /**
     * The base four indexes plus the SSE 50 and small-cap codes, six in all.
     */
    public static List<Symbol> getIndexSymbols() {
        List<Symbol> symbols = new ArrayList<>();
        symbols.add(Symbol.build(null, shanghaiIndexCode, "1", "SH"));
        symbols.add(Symbol.build(null, shenzhenComponentCode, "1", "SZ"));
        symbols.add(Symbol.build(null, chinextIndexCode, "1", "SZ"));
        symbols.add(Symbol.build(null, csi300IndexCode, "1", "SH"));
        symbols.add(Symbol.build(null, sse50IndexCode, "1", "SH"));
        symbols.add(Symbol.build(null, smallCapIndexCode, "1", "SZ"));
        return symbols;
    }

    /**
     * The first three entries of the base list, in the same order.
     */
    public static List<Symbol> getMainIndexSymbols() {
        List<Symbol> symbols = new ArrayList<>();
        symbols.add(Symbol.build(null, shanghaiIndexCode, "1", "SH"));
        symbols.add(Symbol.build(null, shenzhenComponentCode, "1", "SZ"));
        symbols.add(Symbol.build(null, chinextIndexCode, "1", "SZ"));
        return symbols;
    }

    public static boolean isTrading() {
        return isTrading;
    }

    /**
     * Ticks are counted from 0 by Observable.interval. The filter always passes the first tick, so
     * subscribers get one immediate refresh after initialDelay. Later ticks pass when the local
     * clock hour reads "09" or the trading flag is set. A formatting exception only counts as not
     * trading for that tick.
     */
    public static Observable<Long> pollDuringTrading(String symbol, long initialDelay, long time) {
        long intervalTime = getIntervalMs(symbol, time);
        return Observable.interval(initialDelay, intervalTime, TimeUnit.MILLISECONDS).filter(new Predicate<Long>() {
            @Override
            public boolean test(Long count) throws Exception {
                boolean isTrading = false;
                try {
                    String format = timeFormat.format(new Date());
                    isTrading = !TextUtils.isEmpty(format) && format.startsWith("09");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return count == 0 || isTrading || QuoteUtils.isTrading();
            }
        });
    }

    /**
     * Looks up a per-symbol override under the key "<symbol>IntervalTime", so a symbol "X" reads
     * "XIntervalTime". The result is clamped to at least 3000 ms: an override of 1000 yields 3000,
     * and no override with a default of 5000 yields 5000.
     */
    public static long getIntervalMs(String symbol, long defaultMs) {
        Long time = Runtime.getInstance().getConfigValue(String.format("%sIntervalTime", symbol), new TypeToken<Long>() {
        });
        return time != null ? Math.max(minIntervalMs, time) : Math.max(minIntervalMs, defaultMs);
    }

    public static final int tradingMinutes = 240;

    /**
     * Day charts pass isDayTime true, so labels are the leading time text.
     */
    public static List<ChartEntry> toDayTimeBars(Symbol symbol, List<TimeQuotes.Node> list, float preClosePrice) {
        return buildTimeBars(symbol, list, true, preClosePrice, tradingMinutes);
    }

    /**
     * Intraday bars take their label from the tail of the formatted text instead.
     */
    public static List<ChartEntry> toIntradayBars(Symbol symbol, List<TimeQuotes.Node> list, float preClosePrice) {
        return buildTimeBars(symbol, list, false, preClosePrice, 0);
    }

    /**
     * Each bar opens at the previous node's price, and the first bar opens at that node's own
     * preClosePrice, so the chart draws a continuous line. Nodes without a positive timestamp
     * still become bars but get no label or note. Any exception returns an empty list rather than
     * a partial one.
     */
    protected static List<ChartEntry> buildTimeBars(Symbol symbol, List<TimeQuotes.Node> list, boolean isDayTime, float preClosePrice, int tradingMinutes) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        try {
            String symbolType = symbol != null ? symbol.getMarket() : null;
            // The day-time pattern is used for both modes; the mode only decides which part of the
            // formatted text becomes the label.
            SimpleDateFormat sdf = getTimeFormat(symbolType, true);
            TimeZone timeZone = sdf.getTimeZone();
            boolean hasTimeZoneOffset = !hasSameRawOffset(timeZone, TimeZone.getDefault());
            TimeZone defaultTimeZone = TimeZone.getDefault();
            List<ChartEntry> bars = new ArrayList<>();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                TimeQuotes.Node node = list.get(i);
                float openPrice = i > 0 ? list.get(i - 1).price : node.preClosePrice;
                ChartEntry entry = new ChartEntry(openPrice, node.price, node.value, node.volume);
                if (node.timestamp > 0) {
                    // Needed on every node with a timestamp because the offset branch below leaves
                    // sdf in the device zone; without this reset, later labels would come out in
                    // device time.
                    sdf.setTimeZone(timeZone);
                    Date date = new Date(node.timestamp);
                    String tag = sdf.format(date);
                    if (isDayTime) {
                        // Uses the first five characters of the formatted text as the axis label;
                        // the note keeps the full text.
                        entry.label = tag.substring(0, 5);
                        if (hasTimeZoneOffset) {
                            sdf.setTimeZone(defaultTimeZone);
                            // When the zones differ, the note pairs the market-zone text and the
                            // device-zone text, each after its prefix from timeZoneNames.
                            entry.note = String.format("%s%s-%s%s", timeZoneNames[0], tag, timeZoneNames[1], sdf.format(date));
                        } else {
                            entry.note = tag;
                        }
                    } else {
                        // Takes the text from index six onward, and the device-zone note below
                        // trims its own text the same way so both halves line up.
                        entry.label = tag.substring(6);
                        if (hasTimeZoneOffset) {
                            sdf.setTimeZone(defaultTimeZone);
                            entry.note = String.format("%s%s - %s%s", timeZoneNames[0], entry.label, timeZoneNames[1], sdf.format(date).substring(6));
                        } else {
                            entry.note = entry.label;
                        }
                    }
                }
                entry.average = node.average;
                entry.timestamp = node.timestamp;
                bars.add(entry);
            }
            return bars;
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Each node becomes one candle. The previous close is the prior node's closePrice, or the
     * series' preClosePrice for the first node, and change is close minus that value. As with the
     * time bars, any exception yields an empty list.
     */
    public static List<ChartEntry> toKLineBars(Symbol symbol, int mode, KQuotes kQuotes) {
        if (kQuotes == null || kQuotes.isEmpty()) {
            return Collections.emptyList();
        }
        try {
            String symbolType = symbol != null ? symbol.getMarket() : null;
            SimpleDateFormat sdf = getKlineFormat(symbolType, mode);
            TimeZone timeZone = sdf.getTimeZone();
            boolean hasTimeZoneOffset = !hasSameRawOffset(timeZone, TimeZone.getDefault());
            List<ChartEntry> bars = new ArrayList<>();
            int size = kQuotes.size();
            for (int i = 0; i < size; i++) {
                KQuotes.Node node = kQuotes.list.get(i);
                ChartEntry entry = new ChartEntry(node.openPrice, node.highPrice, node.lowPrice, node.price, node.volume, node.value);
                if (node.timestamp > 0) {
                    Date date = new Date(node.timestamp);
                    // Reset on every node for the same reason as in buildTimeBars, so the
                    // market-zone label stays consistent.
                    sdf.setTimeZone(timeZone);
                    String tag = sdf.format(date);
                    entry.label = tag;
                    if (hasTimeZoneOffset) {
                        // Kline notes carry only the market-zone prefix and text, with no
                        // device-time half.
                        entry.note = String.format("%s%s", timeZoneNames[0], tag);
                    } else {
                        entry.note = entry.label;
                    }
                }
                entry.preClose = i > 0 ? kQuotes.list.get(i - 1).closePrice : kQuotes.getPreClosePrice();
                entry.change = entry.close - entry.preClose;
                // Candles have no separate average, so the close is reused where the chart expects
                // one.
                entry.average = entry.close;
                entry.timestamp = node.timestamp;
                bars.add(entry);
            }
            return bars;
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * The label array is read once and cached, so a later Context with another locale still sees
     * the first labels. A state outside the array bounds returns null.
     */
    public static String getStatusText(Context context, Symbol symbol) {
        if (statusLabels == null) {
            statusLabels = context.getResources().getStringArray(R.array.stock_status_list);
        }
        int state = symbol.state;
        if (state < 0 || state >= statusLabels.length) {
            return null;
        }
        return statusLabels[state];
    }

    private static int getColor(Context context, int res) {
        // Uses the Context's resources directly without a theme argument.
        return context.getResources().getColor(res);
    }

    public static int getRiseColor(Context context) {
        return getColor(context, R.color.stock_rise);
    }

    public static int getFallColor(Context context) {
        return getColor(context, R.color.stock_fall);
    }

    /**
     * Decides by the first character of an already formatted string, so it pairs with the signed
     * formatters: "+" gives the rise color, "-" the fall color, empty or "--" the none color, and
     * unsigned text the main text color.
     */
    public static int getChangeColor(Context context, String change) {
        int id;
        if (isEmptyValue(change)) {
            id = R.color.stock_none;
        } else if (change.startsWith("+")) {
            id = R.color.stock_rise;
        } else if (change.startsWith("-")) {
            id = R.color.stock_fall;
        } else {
            id = R.color.stock_text_main;
        }
        return getColor(context, id);
    }

    public static int getNoneColor(Context context) {
        return getColor(context, R.color.stock_none);
    }

    public static int getTextMainColor(Context context) {
        return getColor(context, R.color.stock_text_main);
    }
}
