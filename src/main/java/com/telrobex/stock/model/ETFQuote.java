/*
 * Extends Quote with ETF figures: average price, limit prices, a ratio, a five-day change and a
 * FiveLevels book. Each getter turns a float into display text through QuoteUtils. The first
 * argument is a change from preClosePrice or a fixed 1 or -1, and the second is the value shown.
 * toString dumps own and inherited fields for logging.
 */
package com.telrobex.stock.model;

import com.telrobex.stock.quote.QuoteUtils;

import java.io.Serializable;

public class ETFQuote extends Quote implements Serializable {
    public float averagePrice;// 均价
    public float riseLimitPrice;// 资料：涨停价
    public float fallLimitPrice;// 资料：跌停价
    public float committeeRatio;//委比
    public float riZhangFu5;//五日涨跌幅
    public FiveLevels fiveLevels;// 五档

    public String getAveragePrice() {
        // NaN or a non-positive average shows "--"; otherwise averagePrice 1.234 with
        // preClosePrice 1.200 passes 0.034 and 1.234 at scale 3.
        return (!Float.isNaN(averagePrice) && averagePrice > 0)
                ? QuoteUtils.formatSignedPriceScaled(averagePrice - preClosePrice, averagePrice, 3)
                : "--";
    }

    public String getCommitteeRatio() {
        // Only the second argument is scaled: a ratio of 0.25 passes 0.25 and 25.
        return QuoteUtils.formatSignedPercent(committeeRatio, committeeRatio * 100);
    }

    public String getFallPrice() {
        // A fixed -1 first argument at scale 3; unlike getAveragePrice there is no NaN or zero
        // check, so 0 is formatted as it is.
        return QuoteUtils.formatSignedPriceScaled(-1, fallLimitPrice, 3);
    }

    /**
     * Both arguments are the five-day change times 100, so 0.035 passes 3.5 twice.
     */
    public String getRiZhangFu5() {
        return QuoteUtils.formatSignedPercent(riZhangFu5*100, riZhangFu5*100);
    }

    public String getRisePrice() {
        // Mirrors getFallPrice with a fixed 1 as the first argument.
        return QuoteUtils.formatSignedPriceScaled(1, riseLimitPrice, 3);
    }

    @Override
    public String toString() {
        // timeNodes is printed through its own toString, whereas IndexQuote prints only its size.
        return "StockQuote{" +
                "averagePrice=" + averagePrice +
                ", riseLimitPrice=" + riseLimitPrice +
                ", fallLimitPrice=" + fallLimitPrice +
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
                ", riZhangFu5=" + riZhangFu5 +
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
