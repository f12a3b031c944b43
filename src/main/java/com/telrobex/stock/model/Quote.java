/*
 * Quote holds one snapshot of market figures for a Symbol in public float fields and turns them
 * into display strings through QuoteUtils. The price-like getters return PRICE_ZERO unless the
 * field is a positive number. Otherwise they pass the change against preClosePrice as the first
 * argument and the value itself as the second. Each overload that takes an int count forwards it
 * to the matching Scaled formatter. Fraction fields are multiplied by 100 before percent
 * formatting.
 */
package com.telrobex.stock.model;

import android.content.Context;

import com.telrobex.stock.quote.QuoteUtils;

import java.io.Serializable;
import java.util.List;

public class Quote extends Symbol implements Serializable {

    /**
     * Placeholder returned when a price is missing, zero or negative; QuotingSymbol and StockQuote
     * also return it as their fallback text.
     */
    public static final String PRICE_ZERO = "--";

    /**
     * amplitudePercent, turnoverPercent, varyPercent and varyM5Percent are read as fractions:
     * their getters multiply by 100, so a stored 0.0123 is passed on as 1.23.
     */
    public float amplitudePercent;
    public float currentVolume;
    public float highPrice;
    public float lowPrice;
    public float openPrice;
    public float preClosePrice;
    public float price;
    public float tradeValue;
    public float tradeVolume;
    public float turnoverPercent;
    public float varyValue;
    public float varyPercent;
    public float varyM5Percent;
    public float volumeRatio;

    public long timestamp;

    /**
     * May be null; getTimeSize returns 0 and toString prints -1 for a null list.
     */
    public List<TimeQuotes.Node> timeNodes;

    public String getAmplitudePercent() {
        // Passes 0 as the first argument, where getVaryPercent passes the actual change.
        return QuoteUtils.formatSignedPercent(0, amplitudePercent * 100);
    }

    @Override
    public String getCode() {
        return code;
    }

    public String getCurrentVolume(Context context) {
        return QuoteUtils.formatValueRound(context, currentVolume);
    }

    public String getHighPrice() {
        // A NaN, zero or negative high yields PRICE_ZERO; otherwise the first argument is the gap
        // to the previous close, e.g. high 10.5 with preClose 10 passes 0.5.
        if (!Float.isNaN(highPrice) && highPrice > 0)
            return QuoteUtils.formatSignedPrice(highPrice - preClosePrice, highPrice);
        return PRICE_ZERO;
    }

    /**
     * Same guard as getHighPrice(); count goes straight to the Scaled formatter.
     */
    public String getHighPrice(int count) {
        if (!Float.isNaN(highPrice) && highPrice > 0)
            return QuoteUtils.formatSignedPriceScaled(highPrice - preClosePrice, highPrice, count);
        return PRICE_ZERO;
    }

    public String getLowPrice() {
        if (!Float.isNaN(lowPrice) && lowPrice > 0)
            return QuoteUtils.formatSignedPrice(lowPrice - preClosePrice, lowPrice);
        return PRICE_ZERO;
    }

    public String getLowPrice(int count) {
        if (!Float.isNaN(lowPrice) && lowPrice > 0)
            return QuoteUtils.formatSignedPriceScaled(lowPrice - preClosePrice, lowPrice, count);
        return PRICE_ZERO;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getOpenPrice() {
        if (!Float.isNaN(openPrice) && openPrice > 0)
            return QuoteUtils.formatSignedPrice(openPrice - preClosePrice, openPrice);
        return PRICE_ZERO;
    }

    public String getOpenPrice(int count) {
        if (!Float.isNaN(openPrice) && openPrice > 0)
            return QuoteUtils.formatSignedPriceScaled(openPrice - preClosePrice, openPrice, count);
        return PRICE_ZERO;
    }

    public String getPrice(int count) {
        if (!Float.isNaN(price) && price > 0)
            return QuoteUtils.formatSignedPriceScaled(varyValue == 0 ? varyPercent : varyValue, price, count);
        return PRICE_ZERO;
    }

    public String getPreviousClosePrice() {
        // No positivity guard here, so a zero or NaN previous close is formatted as is rather than
        // replaced by PRICE_ZERO.
        return QuoteUtils.formatSignedPrice(0, preClosePrice);
    }

    public String getPreviousClosePrice(int count) {
        return QuoteUtils.formatSignedPriceScaled(0, preClosePrice, count);
    }

    public String getPrice() {
        if (!Float.isNaN(price) && price > 0)
            return QuoteUtils.formatSignedPrice(varyValue == 0 ? varyPercent : varyValue, price);
        return PRICE_ZERO;
    }

    public int getTimeSize() {
        return timeNodes != null ? timeNodes.size() : 0;
    }

    public String getTradeValue(Context context) {
        return QuoteUtils.formatValueAbs(context, tradeValue);
    }

    public String getTradeVolume(Context context) {
        return QuoteUtils.formatValueDecimal(context, tradeVolume);
    }

    public String getTurnoverPercent() {
        return QuoteUtils.formatSignedPercent(0, turnoverPercent * 100);
    }

    public String getVary5Percent() {
        return QuoteUtils.formatPercent(varyM5Percent * 100);
    }

    public String getVaryPercent() {
        // Uses the same varyValue/varyPercent choice as getPrice for the first argument, while the
        // shown number is always varyPercent times 100.
        return QuoteUtils.formatSignedPercent(varyValue == 0 ? varyPercent : varyValue, varyPercent * 100);
    }

    public String getVaryValue() {
        return QuoteUtils.formatPrice(varyValue);
    }

    public String getVaryValue(int count) {
        return QuoteUtils.formatPriceScaled(varyValue, count);
    }

    public String getVolumeRatio() {
        // The first argument is volumeRatio minus 1, so a ratio of 1.2 passes 0.2 and a ratio of
        // 0.8 passes -0.2.
        return QuoteUtils.formatSignedPrice(volumeRatio - 1, volumeRatio);
    }

    public boolean isEmpty() {
        // Returns false for every Quote; the emptiness of timeNodes is not considered.
        return false;
    }

    public boolean isPrice() {
        // Applies the same test that the price getters use to choose between a formatted price and
        // PRICE_ZERO.
        return !Float.isNaN(price) && price > 0;
    }

    @Override
    public String toString() {
        // timeNodes is printed as its size, with -1 for a null list, rather than element by
        // element.
        return "Quote{" +
                "timestamp=" + timestamp +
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
                ", volumeUnit=" + volumeUnit +
                ", timeNodes=" + (timeNodes != null ? timeNodes.size() : -1) +
                '}';
    }
}
