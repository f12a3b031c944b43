/*
 * QuotingSymbol pairs a Symbol identity with an optional Quote. Each display getter delegates to
 * quote when it is set. Without a quote, getCode and getName fall back to the inherited fields,
 * isSuspended reports false, and the other getters return Quote.PRICE_ZERO. The static from
 * factories copy identity fields through Symbol.fill and then attach the quote.
 */
package com.telrobex.stock.model;

import android.content.Context;

import java.io.Serializable;

public class QuotingSymbol extends Symbol implements Serializable {

    public Quote quote;

    public String getAmplitudePercent() {
        return quote != null ? quote.getAmplitudePercent() : Quote.PRICE_ZERO;
    }

    @Override
    public String getClassification() {
        // Without a quote this returns PRICE_ZERO, not the inherited classification field.
        return quote != null ? quote.getClassification() : Quote.PRICE_ZERO;
    }

    @Override
    public String getCode() {
        return quote != null ? quote.getCode() : code;
    }

    public String getCurrentVolume(Context context) {
        return quote != null ? quote.getCurrentVolume(context) : Quote.PRICE_ZERO;
    }

    @Override
    public String getName() {
        return quote != null ? quote.getName() : name;
    }

    public String getPrice() {
        return quote != null ? quote.getPrice() : Quote.PRICE_ZERO;
    }

    public String getPrice(int count) {
        return quote != null ? quote.getPrice(count) : Quote.PRICE_ZERO;
    }

    public String getTradeValue(Context context) {
        return quote != null ? quote.getTradeValue(context) : Quote.PRICE_ZERO;
    }

    public String getTradeVolume(Context context) {
        return quote != null ? quote.getTradeVolume(context) : Quote.PRICE_ZERO;
    }

    public String getTurnoverPercent() {
        return quote != null ? quote.getTurnoverPercent() : Quote.PRICE_ZERO;
    }

    public String getVary5Percent() {
        return quote != null ? quote.getVary5Percent() : Quote.PRICE_ZERO;
    }

    public String getVaryPercent() {
        return quote != null ? quote.getVaryPercent() : Quote.PRICE_ZERO;
    }

    public String getVaryValue() {
        return quote != null ? quote.getVaryValue() : Quote.PRICE_ZERO;
    }

    public String getVolumeRatio() {
        return quote != null ? quote.getVolumeRatio() : Quote.PRICE_ZERO;
    }

    @Override
    public boolean isSuspended() {
        // Without a quote this reports false even if the inherited state is STATUS_SUSPENSION.
        return quote != null ? quote.isSuspended() : false;
    }

    public static QuotingSymbol from(Symbol symbol) {
        QuotingSymbol quotingSymbol = new QuotingSymbol();
        // fill copies only uniqueCode, name, code, type and market; for a null symbol it returns
        // early and those fields stay unset.
        quotingSymbol.fill(symbol);
        return quotingSymbol;
    }

    public static QuotingSymbol from(Quote quote) {
        // The cast selects the Symbol overload, so identity is copied from the quote and the same
        // Quote instance is then kept as the source of figures.
        QuotingSymbol quotingSymbol = from((Symbol) quote);
        quotingSymbol.quote = quote;
        return quotingSymbol;
    }

    public static QuotingSymbol from(Symbol symbol, Quote quote) {
        QuotingSymbol quotingSymbol = from(symbol);
        // Identity comes from symbol while figures come from quote; quote may be null, which
        // leaves every getter on its fallback.
        quotingSymbol.quote = quote;
        return quotingSymbol;
    }
}
