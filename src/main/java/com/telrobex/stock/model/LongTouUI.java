/*
 * Turns a LongTouStock into a list row. The constructor copies the stock's identity fields, builds
 * its QuotingSymbol and keeps the extra-columns JSON unparsed. parseExtendInfo must be called
 * before extendInfo is read, because until then extendInfo stays null. addOptional is the only
 * identity-related field that can change after construction, so a watchlist toggle can update the
 * row in place.
 */
package com.telrobex.stock.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;

/**
 * A dragon-head pool stock as its list row shows it: the stock with its quote, its sector and
 * whether it is in the watchlist.
 */
public class LongTouUI implements Serializable {

    public final QuotingSymbol quotingSymbol;
    public final String uniqueCode;
    public final String stockName;
    public final String stockCode;
    public final String sectorName;
    public boolean addOptional;
    public ExtendInfo extendInfo;
    private final String extendJson;

    public LongTouUI(LongTouStock stock) {
        // Always builds the symbol as a stock type, whatever the market. uniqueCode is then set on
        // the QuotingSymbol as well as on this row.
        quotingSymbol = QuotingSymbol.from(Symbol.build(stock.name, stock.symbol, Symbol.TYPE_STOCK, stock.market));
        quotingSymbol.uniqueCode = stock.uniqueCode;
        uniqueCode = stock.uniqueCode;
        stockName = stock.name;
        stockCode = stock.symbol;
        sectorName = stock.sectorName;
        // A copy of the stock's flag, so toggling it here leaves the LongTouStock unchanged.
        addOptional = stock.addOptional;
        extendJson = stock.extendInfo;
    }

    /**
     * Reads the stock's extra columns from its JSON; none (or unreadable JSON) leaves them null.
     */
    public void parseExtendInfo() {
        try {
            // Gson matches JSON keys to ExtendInfo field names. A key that is absent leaves its
            // field null, and a key with no matching field is ignored.
            extendInfo = extendJson == null ? null : new Gson().fromJson(extendJson, ExtendInfo.class);
        } catch (JsonSyntaxException e) {
            // Malformed JSON ends here, so a bad document reads the same as having no extra
            // columns.
            extendInfo = null;
        }
    }

    /**
     * The extra columns of the LTWX pools: industry, foreign fund holding (ratio, fund count) and
     * growth (net profit yoy, gross margin and R&D yoy, with their industry medians).
     */
    public static class ExtendInfo implements Serializable {
        /**
         * The fields are boxed so that values the JSON lacks stay null rather than 0.
         */
        public String industryCategory;
        public Float holdingRatio;
        public Integer fundCount;
        public Float npYoy;
        public Float grossMargin;
        public Float midGm;
        public Float rdExpMarginYoy;
        public Float midRd;
    }
}
