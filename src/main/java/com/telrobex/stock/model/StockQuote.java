/*
 * StockQuote extends Quote with stock-only figures: limit prices, valuation ratios, circulation
 * and market totals, order-book figures and FiveLevels. Its getters format through QuoteUtils in
 * the same pattern as Quote. Only getAveragePrice has the positive-number guard that yields
 * PRICE_ZERO; the others format the raw value. Volume and value getters need a Context for the
 * formatter.
 */
package com.telrobex.stock.model;

import android.content.Context;

import com.telrobex.stock.quote.QuoteUtils;

import java.io.Serializable;

public class StockQuote extends Quote implements Serializable {

    /**
     * 平均价
     */
    public float averagePrice;

    /**
     * 涨停价
     */
    public float riseLimitPrice;

    /**
     * 跌停价
     */
    public float fallLimitPrice;

    public float marketVolume;

    public float marketValue;

    /**
     * 动态市盈率
     */
    public float PEDRatio;

    /**
     * 静态市盈率
     */
    public float PESRatio;

    /**
     * TTM市盈率
     */
    public float PETTMRatio;

    /**
     * 市净率
     */
    public float PBRatio;

    /**
     * 流通市值
     */
    public float circulationValue;

    /**
     * 流通盘
     */
    public float circulationVolume;

    /**
     * 每股收益
     */
    public float perEarning;

    /**
     * 每股净资产
     */
    public float perAsset;

    /**
     * 委比
     */
    public float committeeRatio;

    /**
     * 委买
     */
    public float buyVolume;

    /**
     * 委卖
     */
    public float sellVolume;

    /**
     * May be null; of this class's methods, only toString reads it.
     */
    public FiveLevels fiveLevels;

    public String getAveragePrice() {
        // Uses the same guard as Quote's price getters, with the average minus the previous close
        // as the first argument.
        if (!Float.isNaN(averagePrice) && averagePrice > 0)
            return QuoteUtils.formatSignedPrice(averagePrice - preClosePrice, averagePrice);
        return PRICE_ZERO;
    }

    public String getBuyVolume(Context context) {
        return QuoteUtils.formatValueDecimal(context, buyVolume);
    }

    public String getCirculationValue(Context context) {
        return QuoteUtils.formatValueAbs(context, circulationValue);
    }

    public String getCirculationVolume(Context context) {
        return QuoteUtils.formatValueAbs(context, circulationVolume);
    }

    public String getCommitteeRatio() {
        // committeeRatio serves both as the first argument and, times 100, as the shown value,
        // e.g. -0.25 passes -0.25 and -25.
        return QuoteUtils.formatSignedPercent(committeeRatio, committeeRatio * 100);
    }

    public String getFallPrice() {
        // The first argument is fixed at -1 whatever the limit price is; getRisePrice uses a fixed
        // 1 in the same way.
        return QuoteUtils.formatSignedPrice(-1, fallLimitPrice);
    }

    public String getMarketValue(Context context) {
        return QuoteUtils.formatValueAbs(context, marketValue);
    }

    public String getMarketVolume(Context context) {
        return QuoteUtils.formatValueAbs(context, marketVolume);
    }

    public String getPBRatio() {
        // The ratio getters pass 0 as the first argument and have no guard, so zero, negative or
        // NaN ratios are formatted directly.
        return QuoteUtils.formatSignedPrice(0, PBRatio);
    }

    public String getPEDRatio() {
        return QuoteUtils.formatSignedPrice(0, PEDRatio);
    }

    public String getPESRatio() {
        return QuoteUtils.formatSignedPrice(0, PESRatio);
    }

    public String getPETTMRatio() {
        return QuoteUtils.formatSignedPrice(0, PETTMRatio);
    }

    public String getPerAsset() {
        return QuoteUtils.formatSignedPrice(0, perAsset);
    }

    public String getPerEarning() {
        // Bypasses QuoteUtils: String.format prints three decimals using the default locale, and a
        // NaN prints as "NaN".
        return String.format("%.3f", perEarning);
    }

    public String getRisePrice() {
        return QuoteUtils.formatSignedPrice(1, riseLimitPrice);
    }

    public String getSellVolume(Context context) {
        return QuoteUtils.formatValueDecimal(context, sellVolume);
    }

    @Override
    public String toString() {
        // PEDRatio is printed under the label PERatio. PESRatio, PETTMRatio, committeeRatio,
        // buyVolume and sellVolume are not printed, and timeNodes is printed whole rather than as
        // a size.
        return "StockQuote{" +
                "averagePrice=" + averagePrice +
                ", riseLimitPrice=" + riseLimitPrice +
                ", fallLimitPrice=" + fallLimitPrice +
                ", marketVolume=" + marketVolume +
                ", marketValue=" + marketValue +
                ", PERatio=" + PEDRatio +
                ", PBRatio=" + PBRatio +
                ", circulationValue=" + circulationValue +
                ", circulationVolume=" + circulationVolume +
                ", perEarning=" + perEarning +
                ", perAsset=" + perAsset +
                ", fiveLevels=" + fiveLevels +
                ", timestamp=" + timestamp +
                ", price=" + price +
                ", highPrice=" + highPrice +
                ", openPrice=" + openPrice +
                ", lowPrice=" + lowPrice +
                ", preClosePrice=" + preClosePrice +
                ", varyValue=" + varyValue +
                ", varyPercent=" + varyPercent +
                ", varyM5Percent=" + varyM5Percent +
                ", tradeVolume=" + tradeVolume +
                ", tradeValue=" + tradeValue +
                ", amplitudePercent=" + amplitudePercent +
                ", volumeRatio=" + volumeRatio +
                ", turnoverPercent=" + turnoverPercent +
                ", currentVolume=" + currentVolume +
                ", timeNodes=" + timeNodes +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", market='" + market + '\'' +
                ", classification='" + classification + '\'' +
                ", state=" + state +
                ", isOptional=" + isOptional +
                '}';
    }
}
