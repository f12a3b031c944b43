/*
 * Turns protobuf StkData market records into the app's quote models, and decodes the packed
 * integers those records use for every numeric field. Each to*Quote method copies the timestamp,
 * name and code, then decodes numbers through decodePriceFloat, which calls ScaledPrice.decode.
 * Volumes are divided by the record's volume unit, percentages are divided by 100, and a numeric
 * state is derived. The index and plain quote paths take state only from the getShiFouTingPai and
 * getBiShi flags. The stock and ETF paths first map a trade-status letter and use those flags only
 * as a fallback. parseSymbol splits a code string into a Symbol, and the string constants are
 * category path labels.
 */
package com.telrobex.stock.repository.dazhihui;

import android.text.TextUtils;

import com.lorleto.proto.LorletoStkdata;
import com.telrobex.stock.model.ETFQuote;
import com.telrobex.stock.model.FiveLevels;
import com.telrobex.stock.model.IndexQuote;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.model.Symbol;

public class QuoteMapper {

    /**
     * ALL_MARKETS is a single label, while the other constants are slash-separated category paths.
     * Note that ALL_ETFS and the stock, bond, currency, commodity and cross-border ETF paths sit
     * under a different root than INDUSTRY_ETFS and BROAD_BASED_ETFS.
     */
    public static final String ALL_MARKETS = "全市场";

    public static final String SH_A_SHARES = "市场/沪深市场/上证A股"; // 上证A股

    public static final String SZ_A_SHARES = "市场/沪深市场/深证A股"; // 深证A股

    public static final String SH_SZ_A_SHARES = "市场/沪深市场/沪深A股"; // 沪深A股

    public static final String CHINEXT_BOARD = "市场/沪深市场/创业板"; // 创业板

    public static final String STAR_BOARD = "市场/沪深市场/科创板"; // 科创板

    public static final String SME_BOARD = "市场/沪深市场/中小板块"; // 中小板块

    public static final String ALL_ETFS = "基金/常用分类/ETF基金/全部ETF"; // 全部ETF

    public static final String INDUSTRY_ETFS = "市场/基金/ETF基金/行业ETF"; // 行业ETF

    public static final String BROAD_BASED_ETFS = "市场/基金/ETF基金/宽基ETF"; // 宽基ETF

    public static final String STOCK_ETFS = "基金/常用分类/ETF基金/股票ETF"; // 股票ETF

    public static final String BOND_ETFS = "基金/常用分类/ETF基金/债券ETF"; // 债券ETF

    public static final String CURRENCY_ETFS = "基金/常用分类/ETF基金/货币ETF"; // 货币ETF

    public static final String COMMODITY_ETFS = "基金/常用分类/ETF基金/商品ETF"; // 商品ETF

    public static final String CROSS_BORDER_ETFS = "基金/常用分类/ETF基金/跨境ETF"; // 跨境ETF

    public static final String INDUSTRY_SECTORS = "股票/大智慧自定义/行业板块"; // 行业板块

    public static final String HOT_CONCEPTS = "股票/大智慧自定义/热门概念"; // 热门概念

    /**
     * Same as parseSymbolWithType with the type fixed to "0".
     */
    public static Symbol parseSymbol(String key) {
        return parseSymbolWithType(key, "0");
    }

    /**
     * Splits a key into its first two characters and the next six. For example, "AB123456" fills
     * the Symbol with code "123456", the given type and "AB" as the last argument, with null as
     * the first. Characters after the eighth are ignored.
     */
    public static Symbol parseSymbolWithType(String key, String type) {
        Symbol symbol = new Symbol();
        // Keys that are null, empty or shorter than 8 characters yield a Symbol that was
        // constructed but never filled, so substring cannot go out of range.
        if (!TextUtils.isEmpty(key) && key.length() >= 8) {
            symbol.fill(null, key.substring(2, 8), type, key.substring(0, 2));
        }
        return symbol;
    }

    /**
     * Keeps full double precision. decodePriceFloat below narrows to float, which can drop digits
     * on large values such as turnover amounts.
     */
    public static double decodePrice(long raw) {
        return ScaledPrice.decodeValue(raw);
    }

    public static float decodePriceFloat(long raw) {
        return (float) ScaledPrice.decodeValue(raw);
    }

    /**
     * Result of unpacking one encoded long. value is the signed decoded number, scale is the
     * divisor that was chosen, and a negative input gives NaN.
     */
    public static class ScaledPrice {
        /**
         * The divisor is chosen by a 4-bit index. Index 0 divides by 100, index 1 by 10, and
         * indexes 2 and 10 leave the numerator unscaled. With 11 entries, only index values 0 to
         * 10 have a divisor; a larger nibble would index past the array and throw.
         */
        private static double SCALES[] = {100.0, 10.0, 1.0, 1000.0, 10000.0, 100000.0, 1000000.0, 10000000.0, 100000000.0, 1000000000.0, 1.0};

        public double value;
        public double scale;
        public boolean valid;

        /**
         * Shortcut that keeps only the decoded number. All the to*Quote mappers reach this through
         * decodePrice or decodePriceFloat.
         */
        public static double decodeValue(long val) {
            return decode(val).value;
        }

        // Bits 16-19 select the scale, bits 20-23 carry the sign; the remaining bits form the numerator.
        public static ScaledPrice decode(long val) {
            ScaledPrice ret = new ScaledPrice();
            // Any negative input is returned as NaN without reading the bit fields, and scale
            // stays 0.
            if (val < 0) {
                ret.valid = false;
                ret.value = Double.NaN;
                return ret;
            }

            // meta is bits 16 to 23. Its low nibble is the scale index and its high nibble is the
            // sign flag.
            long meta = ((val >> 16) & ((1 << 8) - 1));
            int index = (int) (meta & ((1 << 4) - 1));
            // The numerator joins bits 24 and up, shifted down so they follow the low 16 bits.
            // Example: 0x0304D2 has index 3 (divide by 1000) and low bits 1234, so it decodes to
            // 1.234.
            double numerator = (double) (((val >> 24) << 16) + ((val) & ((1 << 16) - 1)));
            ret.scale = SCALES[index];
            long symbolBit = ((meta >> 4) & ((1 << 4) - 1));

            // Only a sign nibble of exactly 1 negates the result, so 0x1304D2 gives -1.234. Any
            // other sign value is treated as positive.
            if (symbolBit == 1) {
                ret.value = -(numerator / SCALES[index]);
            } else {
                ret.value = numerator / SCALES[index];
            }

            return ret;
        }
    }

    /**
     * Returns null for a null record. Otherwise it builds an IndexQuote with prices, percentages,
     * volumes and the counts from getShangZhangJiaShu and getXiaDieJiaShu.
     */
    public static IndexQuote toIndexQuote(LorletoStkdata.StkData data) {
        if (null != data) {
            IndexQuote quote = new IndexQuote();
            quote.timestamp = data.getShiJian();
            quote.name = data.getZhongWenJianCheng();
            quote.code = data.getJiaoYiDaiMa();
            quote.volumeUnit = decodePriceFloat(data.getChengJiaoLiangDanWei());

            // Later divisions use what getVolumeUnit returns, not the raw decoded field, so any
            // adjustment inside that getter applies to every volume below.
            float volumeUnit = quote.getVolumeUnit();
            // The flags are checked in order, with an exact float comparison to 1.
            // getShiFouTingPai wins over getBiShi, and state 4 is used when neither is set.
            if (decodePriceFloat(data.getShiFouTingPai()) == 1) {
                quote.state = 8;
            } else if (decodePriceFloat(data.getBiShi()) == 1) {
                quote.state = 0;
            } else {
                quote.state = 4;
            }
            quote.price = decodePriceFloat(data.getZuiXinJia());
            quote.openPrice = decodePriceFloat(data.getKaiPanJia());
            quote.highPrice = decodePriceFloat(data.getZuiGaoJia());
            quote.lowPrice = decodePriceFloat(data.getZuiDiJia());
            quote.preClosePrice = decodePriceFloat(data.getZuoShou());
            quote.varyValue = decodePriceFloat(data.getZhangDie());
            // Decoded percentages are scaled to fractions; a decoded 2.35 becomes 0.0235. The same
            // divide-by-100 applies to every *Percent field.
            quote.varyPercent = decodePriceFloat(data.getZhangFu()) / 100;
            quote.varyM5Percent = decodePriceFloat(data.getFenZhongZhangFu5()) / 100;
            // Raw volumes are expressed in volume units. A decoded 50000 with a unit of 100 gives
            // 500.
            quote.tradeVolume = decodePriceFloat(data.getChengJiaoLiang()) / volumeUnit;
            quote.tradeValue = decodePriceFloat(data.getChengJiaoE());
            quote.amplitudePercent = decodePriceFloat(data.getZhenFu()) / 100;
            quote.turnoverPercent = decodePriceFloat(data.getHuanShou()) / 100;
            quote.volumeRatio = decodePriceFloat(data.getLiangBi());
            quote.currentVolume = decodePriceFloat(data.getXianShou()) / volumeUnit;
            // The decoded count is truncated toward zero by the int cast, and a NaN from a
            // negative raw value becomes 0.
            quote.riseCount = (int) decodePriceFloat(data.getShangZhangJiaShu());
            quote.fallCount = (int) decodePriceFloat(data.getXiaDieJiaShu());
            return quote;
        }
        return null;
    }

    /**
     * Same mapping as toIndexQuote, minus the rise and fall counts, plus classification taken from
     * getHangYe.
     */
    public static Quote toQuote(LorletoStkdata.StkData data) {
        if (null != data) {
            Quote quote = new Quote();
            quote.timestamp = data.getShiJian();
            quote.name = data.getZhongWenJianCheng();
            quote.code = data.getJiaoYiDaiMa();
            quote.volumeUnit = decodePriceFloat(data.getChengJiaoLiangDanWei());

            float volumeUnit = quote.getVolumeUnit();
            if (decodePriceFloat(data.getShiFouTingPai()) == 1) {
                quote.state = 8;
            } else if (decodePriceFloat(data.getBiShi()) == 1) {
                quote.state = 0;
            } else {
                quote.state = 4;
            }
            quote.classification = data.getHangYe();
            quote.price = decodePriceFloat(data.getZuiXinJia());
            quote.openPrice = decodePriceFloat(data.getKaiPanJia());
            quote.highPrice = decodePriceFloat(data.getZuiGaoJia());
            quote.lowPrice = decodePriceFloat(data.getZuiDiJia());
            quote.preClosePrice = decodePriceFloat(data.getZuoShou());
            quote.varyValue = decodePriceFloat(data.getZhangDie());
            quote.varyPercent = decodePriceFloat(data.getZhangFu()) / 100;
            quote.varyM5Percent = decodePriceFloat(data.getFenZhongZhangFu5()) / 100;
            quote.tradeVolume = decodePriceFloat(data.getChengJiaoLiang()) / volumeUnit;
            quote.tradeValue = decodePriceFloat(data.getChengJiaoE());
            quote.amplitudePercent = decodePriceFloat(data.getZhenFu()) / 100;
            quote.turnoverPercent = decodePriceFloat(data.getHuanShou()) / 100;
            quote.volumeRatio = decodePriceFloat(data.getLiangBi());
            quote.currentVolume = decodePriceFloat(data.getXianShou()) / volumeUnit;
            return quote;
        }
        return null;
    }

    /**
     * Returns null for a null record. Otherwise it builds a StockQuote with state, prices, limit
     * prices, ratios, share capital, per-share figures and the five-level order book.
     */
    public static StockQuote toStockQuote(LorletoStkdata.StkData data) {
        if (null != data) {
            StockQuote quote = new StockQuote();
            quote.timestamp = data.getShiJian();
            quote.name = data.getZhongWenJianCheng();
            quote.code = data.getJiaoYiDaiMa();
            quote.volumeUnit = decodePriceFloat(data.getChengJiaoLiangDanWei());

            float volumeUnit = quote.getVolumeUnit();
            // The emptiness check also guards against null, because a switch on a null String
            // throws NullPointerException. Letters not listed leave state untouched.
            if (!TextUtils.isEmpty(data.getTradeStatus())) {
                switch (data.getTradeStatus()) {
                    case "E":
                        quote.state = 0;
                        break;
                    case "B":
                        quote.state = 1;
                        break;
                    case "S":
                        quote.state = 2;
                        break;
                    case "C":
                    case "O":
                        quote.state = 3;
                        break;
                    case "T":
                        quote.state = 5;
                        break;
                    case "A":
                        quote.state = 6;
                        break;
                    case "K":
                    case "R":
                        quote.state = 7;
                        break;
                    case "U":
                        quote.state = 8;
                        break;
                    case "H":
                        quote.state = 9;
                        break;
                    default:
                        break;
                }
            }
            // The flag-based fallback runs only when state is still -1 after the status mapping,
            // so a recognised status letter always takes precedence over the flags.
            if (quote.state == -1) {
                if (decodePriceFloat(data.getShiFouTingPai()) == 1) {
                    quote.state = 8;
                } else if (decodePriceFloat(data.getBiShi()) == 1) {
                    quote.state = 0;
                } else {
                    quote.state = 4;
                }
            }
            quote.price = decodePriceFloat(data.getZuiXinJia());
            quote.averagePrice = decodePriceFloat(data.getJunJia());
            quote.openPrice = decodePriceFloat(data.getKaiPanJia());
            quote.highPrice = decodePriceFloat(data.getZuiGaoJia());
            quote.lowPrice = decodePriceFloat(data.getZuiDiJia());
            quote.preClosePrice = decodePriceFloat(data.getZuoShou());
            quote.riseLimitPrice = decodePriceFloat(data.getZhangTing());
            quote.fallLimitPrice = decodePriceFloat(data.getDieTing());
            quote.varyValue = decodePriceFloat(data.getZhangDie());
            quote.varyPercent = decodePriceFloat(data.getZhangFu()) / 100;
            quote.varyM5Percent = decodePriceFloat(data.getFenZhongZhangFu5()) / 100;
            quote.amplitudePercent = decodePriceFloat(data.getZhenFu()) / 100;
            quote.turnoverPercent = decodePriceFloat(data.getHuanShou()) / 100;
            quote.volumeRatio = decodePriceFloat(data.getLiangBi());
            quote.currentVolume = decodePriceFloat(data.getXianShou()) / volumeUnit;
            quote.tradeVolume = decodePriceFloat(data.getChengJiaoLiang()) / volumeUnit;
            quote.tradeValue = decodePriceFloat(data.getChengJiaoE());
            quote.PEDRatio = decodePriceFloat(data.getShiYingLv());
            quote.PESRatio = decodePriceFloat(data.getJingTaiShiYingLv());
            quote.PETTMRatio = decodePriceFloat(data.getShiYingLvPPE());
            quote.PBRatio = decodePriceFloat(data.getShiJingLv());
            // The absolute value is taken, so these volumes are non-negative even when the decoded
            // value carries the sign flag.
            quote.sellVolume = Math.abs(decodePriceFloat(data.getNeiPan()) / volumeUnit);
            quote.buyVolume = Math.abs(decodePriceFloat(data.getWaiPan()) / volumeUnit);
            quote.committeeRatio = decodePriceFloat(data.getWeiBi()) / 100;
            // These four fields are decoded in units of 10000 and scaled back. A decoded 1.5
            // becomes 15000.
            quote.marketVolume = decodePriceFloat(data.getZongGuBen()) * 10000;
            quote.marketValue = decodePriceFloat(data.getZongShiZhi()) * 10000;
            quote.circulationValue = decodePriceFloat(data.getLiuTongShiZhi()) * 10000;
            // The two decoded share counts are summed before scaling, so a NaN in either one makes
            // the total NaN.
            quote.circulationVolume = (decodePriceFloat(data.getLiuTongAGu()) + decodePriceFloat(data.getLiuTongBGu())) * 10000;
            quote.perEarning = decodePriceFloat(data.getMeiGuShouYi());
            quote.perAsset = decodePriceFloat(data.getMeiGuJingZiChan());

            // The argument order must match FiveLevels.from. It takes the five getWeiTuoMaiRuJia
            // prices, then the five getWeiTuoMaiChuJia prices, then the matching MaiRuLiang and
            // MaiChuLiang volumes, each divided by the volume unit.
            quote.fiveLevels = FiveLevels.from(
                    decodePriceFloat(data.getWeiTuoMaiRuJia1()),
                    decodePriceFloat(data.getWeiTuoMaiRuJia2()),
                    decodePriceFloat(data.getWeiTuoMaiRuJia3()),
                    decodePriceFloat(data.getWeiTuoMaiRuJia4()),
                    decodePriceFloat(data.getWeiTuoMaiRuJia5()),
                    decodePriceFloat(data.getWeiTuoMaiChuJia1()),
                    decodePriceFloat(data.getWeiTuoMaiChuJia2()),
                    decodePriceFloat(data.getWeiTuoMaiChuJia3()),
                    decodePriceFloat(data.getWeiTuoMaiChuJia4()),
                    decodePriceFloat(data.getWeiTuoMaiChuJia5()),
                    decodePriceFloat(data.getWeiTuoMaiRuLiang1()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiRuLiang2()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiRuLiang3()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiRuLiang4()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiRuLiang5()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiChuLiang1()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiChuLiang2()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiChuLiang3()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiChuLiang4()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiChuLiang5()) / volumeUnit
            );
            // The previous close is copied in after construction, since FiveLevels.from does not
            // receive it.
            quote.fiveLevels.preClosePrice = quote.preClosePrice;
            return quote;
        }
        return null;
    }

    /**
     * Same status mapping, fallback and order book as toStockQuote. It omits valuation,
     * share-capital and per-share fields and adds riZhangFu5 as a fraction.
     */
    public static ETFQuote toEtfQuote(LorletoStkdata.StkData data) {
        if (null != data) {
            ETFQuote quote = new ETFQuote();
            quote.timestamp = data.getShiJian();
            quote.name = data.getZhongWenJianCheng();
            quote.code = data.getJiaoYiDaiMa();
            quote.volumeUnit = decodePriceFloat(data.getChengJiaoLiangDanWei());

            float volumeUnit = quote.getVolumeUnit();
            if (!TextUtils.isEmpty(data.getTradeStatus())) {
                switch (data.getTradeStatus()) {
                    case "E":
                        quote.state = 0;
                        break;
                    case "B":
                        quote.state = 1;
                        break;
                    case "S":
                        quote.state = 2;
                        break;
                    case "C":
                    case "O":
                        quote.state = 3;
                        break;
                    case "T":
                        quote.state = 5;
                        break;
                    case "A":
                        quote.state = 6;
                        break;
                    case "K":
                    case "R":
                        quote.state = 7;
                        break;
                    case "U":
                        quote.state = 8;
                        break;
                    case "H":
                        quote.state = 9;
                        break;
                    default:
                        break;
                }
            }
            if (quote.state == -1) {
                if (decodePriceFloat(data.getShiFouTingPai()) == 1) {
                    quote.state = 8;
                } else if (decodePriceFloat(data.getBiShi()) == 1) {
                    quote.state = 0;
                } else {
                    quote.state = 4;
                }
            }
            quote.price = decodePriceFloat(data.getZuiXinJia());
            quote.averagePrice = decodePriceFloat(data.getJunJia());
            quote.openPrice = decodePriceFloat(data.getKaiPanJia());
            quote.highPrice = decodePriceFloat(data.getZuiGaoJia());
            quote.lowPrice = decodePriceFloat(data.getZuiDiJia());
            quote.preClosePrice = decodePriceFloat(data.getZuoShou());
            quote.riseLimitPrice = decodePriceFloat(data.getZhangTing());
            quote.fallLimitPrice = decodePriceFloat(data.getDieTing());
            quote.varyValue = decodePriceFloat(data.getZhangDie());
            quote.varyPercent = decodePriceFloat(data.getZhangFu()) / 100;
            quote.amplitudePercent = decodePriceFloat(data.getZhenFu()) / 100;
            quote.volumeRatio = decodePriceFloat(data.getLiangBi());
            quote.currentVolume = decodePriceFloat(data.getXianShou()) / volumeUnit;
            quote.tradeVolume = decodePriceFloat(data.getChengJiaoLiang()) / volumeUnit;
            quote.tradeValue = decodePriceFloat(data.getChengJiaoE());
            quote.committeeRatio = decodePriceFloat(data.getWeiBi()) / 100;
            // Divided by 100 like the other percentages, so a decoded 3.2 is stored as 0.032.
            quote.riZhangFu5 = decodePriceFloat(data.getRiZhangFu5()) / 100;

            quote.fiveLevels = FiveLevels.from(
                    decodePriceFloat(data.getWeiTuoMaiRuJia1()),
                    decodePriceFloat(data.getWeiTuoMaiRuJia2()),
                    decodePriceFloat(data.getWeiTuoMaiRuJia3()),
                    decodePriceFloat(data.getWeiTuoMaiRuJia4()),
                    decodePriceFloat(data.getWeiTuoMaiRuJia5()),
                    decodePriceFloat(data.getWeiTuoMaiChuJia1()),
                    decodePriceFloat(data.getWeiTuoMaiChuJia2()),
                    decodePriceFloat(data.getWeiTuoMaiChuJia3()),
                    decodePriceFloat(data.getWeiTuoMaiChuJia4()),
                    decodePriceFloat(data.getWeiTuoMaiChuJia5()),
                    decodePriceFloat(data.getWeiTuoMaiRuLiang1()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiRuLiang2()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiRuLiang3()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiRuLiang4()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiRuLiang5()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiChuLiang1()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiChuLiang2()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiChuLiang3()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiChuLiang4()) / volumeUnit,
                    decodePriceFloat(data.getWeiTuoMaiChuLiang5()) / volumeUnit
            );
            // As in toStockQuote, the order book gets the previous close after FiveLevels.from
            // returns.
            quote.fiveLevels.preClosePrice = quote.preClosePrice;
            return quote;
        }
        return null;
    }

}
