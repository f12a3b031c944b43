/*
 * Holds one real-time quote record and converts it into the app's StockQuote, Quote or IndexQuote
 * models. All three converters use extractCode for the bare code and convertTradeStatus for a
 * first state. toStockQuote and toIndexQuote then overwrite that state with
 * YRQuotes.toSymbolState, so only toQuote keeps it. Scaling also differs: only the stock
 * conversion divides volume and volume ratio by 100 and multiplies total shares by 10000.
 */
package com.telrobex.stock.repository.yourui;

import android.text.TextUtils;

import com.telrobex.stock.model.FiveLevels;
import com.telrobex.stock.model.IndexQuote;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.StockQuote;

import java.io.Serializable;

public class YRStockReal implements Serializable {

    public String stock;
    public String chi_spelling_grp;
    public String prod_name;
    public String hq_type_code;
    public int code_type;
    public String trade_status;
    /**
     * Read by YRQuotes.toSymbolState; values strictly between 0 and 120 or between 120 and 240
     * count as trading.
     */
    public int mn_time;

    public float up_px; // 涨停位
    public float down_px; // 跌停位
    public float last_px;
    public float open_px;
    public float high_px;
    public float low_px;
    public float preclose_px;
    public float px_change;
    public float px_change_rate;
    public float hsl;

    public float lb; // 量比
    public float market_value; // 总市值
    public float circulation_value; // 流通市值
    public float circulation_amount; // 流通股
    public float syl; // 市盈
    public float sjl; // 市净
    public float zgb; // 总股本
    public float business_balance; // 成交额
    public float business_amount; // 成交量
    public float turnover_ratio; // 换手
    public int rise_count; // 上涨
    public int fall_count; // 下跌

    public float buyPrice1;
    public float buyPrice2;
    public float buyPrice3;
    public float buyPrice4;
    public float buyPrice5;

    public float sellPrice1;
    public float sellPrice2;
    public float sellPrice3;
    public float sellPrice4;
    public float sellPrice5;

    public float buyVolume1;
    public float buyVolume2;
    public float buyVolume3;
    public float buyVolume4;
    public float buyVolume5;

    public float sellVolume1;
    public float sellVolume2;
    public float sellVolume3;
    public float sellVolume4;
    public float sellVolume5;

    public float eps; // 每股收益
    public float bps; // 每股净资产

    public long data_timestamp;

    /**
     * Keeps the text before the first dot, so "600000.AB" becomes "600000"; null or empty input is
     * returned unchanged.
     */
    private String extractCode(String code) {
        return !TextUtils.isEmpty(code) ? code.split("\\.")[0] : code;
    }

    /**
     * START maps to 4, PAUSE to 0, and anything else, null included, to 8.
     */
    private int convertTradeStatus(String status) {
        if (TextUtils.equals(status, "START")) {
            return 4;
        } else if (TextUtils.equals(status, "PAUSE")) {
            return 0;
        }
        return 8;
    }

    public StockQuote toStockQuote() {
        StockQuote quote = new StockQuote();

        quote.timestamp = data_timestamp;
        // Provisional: replaced below by YRQuotes.toSymbolState, which gives 8 for PAUSE as well
        // as for every other non-START status.
        quote.state = convertTradeStatus(trade_status);

        quote.name = prod_name;
        quote.abbreviation = chi_spelling_grp;

        quote.code = extractCode(stock);
        quote.type = String.valueOf(code_type);

        quote.price = last_px;
        quote.riseLimitPrice = up_px; // 涨停
        quote.fallLimitPrice = down_px; // 跌停
        quote.highPrice = high_px;
        quote.lowPrice = low_px;
        quote.openPrice = open_px;
        quote.preClosePrice = preclose_px;
        quote.varyValue = px_change;
        // A rate of 2.5 becomes 0.025.
        quote.varyPercent = px_change_rate / 100F; // 涨跌 %
        // High 10.5, low 9.9 and previous close 10 give 0.06; a zero previous close gives Infinity
        // or NaN by float division.
        quote.amplitudePercent = (high_px - low_px) / preclose_px; // 振幅 %
        // An hsl of 150 becomes 0.015.
        quote.turnoverPercent = hsl / 10000F; // 换手 %
        quote.tradeValue = business_balance; // 交易额
        // Divides by 100, so 12000 becomes 120; toQuote and toIndexQuote copy business_amount
        // unscaled.
        quote.tradeVolume = business_amount / 100F; // 交易量
        // Multiplies by 10000, so 5 becomes 50000.
        quote.marketVolume = zgb * 10000F; // 总股本
        quote.marketValue = market_value; // 总市值
        quote.circulationValue = circulation_value; // 流通市值
        quote.circulationVolume = circulation_amount; // 流通股
        // Divided by 100 here but copied raw by the other two converters.
        quote.volumeRatio = lb / 100F; // 量比
        quote.PEDRatio = syl; // 市盈
        quote.PBRatio = sjl; // 市净
        quote.perEarning = eps;
        quote.perAsset = bps;

        // Unscaled turnover over unscaled volume; a zero volume yields Infinity or NaN.
        quote.averagePrice = business_balance / business_amount;
        // Arguments go in this order: five buy prices, five sell prices, five buy volumes, then
        // five sell volumes.
        quote.fiveLevels = FiveLevels.from(buyPrice1, buyPrice2, buyPrice3, buyPrice4, buyPrice5, sellPrice1, sellPrice2, sellPrice3, sellPrice4, sellPrice5, buyVolume1, buyVolume2, buyVolume3, buyVolume4, buyVolume5, sellVolume1, sellVolume2, sellVolume3, sellVolume4, sellVolume5);
        // Set after FiveLevels.from so the book also carries the previous close.
        quote.fiveLevels.preClosePrice = preclose_px;

        // Replaces the status-only state with one that also checks mn_time.
        quote.state = YRQuotes.toSymbolState(this);

        return quote;
    }

    public Quote toQuote() {
        Quote quote = new Quote();

        quote.timestamp = data_timestamp;
        // In this converter the state from convertTradeStatus is final, so PAUSE stays 0.
        quote.state = convertTradeStatus(trade_status);

        quote.name = prod_name;
        quote.abbreviation = chi_spelling_grp;

        quote.code = extractCode(stock);
        quote.type = String.valueOf(code_type);

        quote.price = last_px;
        quote.highPrice = high_px;
        quote.lowPrice = low_px;
        quote.openPrice = open_px;
        quote.preClosePrice = preclose_px;
        quote.varyValue = px_change;
        quote.varyPercent = px_change_rate / 100F; // 涨跌 %
        quote.amplitudePercent = (high_px - low_px) / preclose_px; // 振幅 %
        quote.tradeValue = business_balance; // 交易额
        // Raw volume and raw volume ratio, unlike toStockQuote.
        quote.tradeVolume = business_amount; // 交易量
        quote.volumeRatio = lb; // 量比

        return quote;
    }

    public IndexQuote toIndexQuote() {
        IndexQuote quote = new IndexQuote();

        quote.timestamp = data_timestamp;
        quote.state = convertTradeStatus(trade_status);

        quote.name = prod_name;
        quote.abbreviation = chi_spelling_grp;

        quote.code = extractCode(stock);
        quote.type = String.valueOf(code_type);

        quote.price = last_px;
        quote.highPrice = high_px;
        quote.lowPrice = low_px;
        quote.openPrice = open_px;
        quote.preClosePrice = preclose_px;
        quote.varyValue = px_change;
        quote.varyPercent = px_change_rate / 100F; // 涨跌 %
        quote.amplitudePercent = (high_px - low_px) / preclose_px; // 振幅 %
        quote.turnoverPercent = hsl / 10000F; // 换手 %
        quote.tradeValue = business_balance; // 交易额
        quote.tradeVolume = business_amount; // 交易量
        quote.volumeRatio = lb; // 量比
        // Rise and fall counts are copied only for index quotes.
        quote.fallCount = fall_count;
        quote.riseCount = rise_count;

        quote.state = YRQuotes.toSymbolState(this);

        return quote;
    }

}
