/*
 * Symbol identifies an instrument either by code, market and type or by an opaque uniqueCode,
 * along with name, trading state and volume unit. Instances come from build factories that either
 * copy fields through fill or parse dotted text. Markets pass through
 * QuoteUtils.normalizeMarketCode in fill and in three-part parsing. getValue prefers uniqueCode
 * over the composed "code.market.type" text, and isEqual compares on both.
 */
package com.telrobex.stock.model;

import android.content.Context;
import android.text.TextUtils;

import com.telrobex.platform.utils.LogUtils;
import com.telrobex.stock.quote.QuoteUtils;

import java.io.Serializable;

public class Symbol implements Serializable {

    public static final String TYPE_INDEX = "1";
    public static final String TYPE_STOCK = "0";
    public static final String TYPE_MODULE = "2";
    public static final String TYPE_FUND = "3";

    public static final String MARKET_SH = "SH";
    public static final String MARKET_SZ = "SZ";
    public static final String MARKET_BJ = "BJ";

    /**
     * state starts at STATUS_NONE. isSuspended and isTrading test only 8 and 4 exactly, so
     * STATUS_TEMP_SUSPENSION and STATUS_CONTINUOUS_TRADING satisfy neither.
     */
    public static final int STATUS_RESTING = 0;
    public static final int STATUS_TEMP_RESTING = 1;
    public static final int STATUS_BEFORE_OPENING = 2;
    public static final int STATUS_AUCTION_CALLING = 3;
    public static final int STATUS_TRADING = 4;
    public static final int STATUS_CONTINUOUS_TRADING = 5;
    public static final int STATUS_AFTER_TRADING = 6;
    public static final int STATUS_CIRCUIT_BREAKING = 7;
    public static final int STATUS_SUSPENSION = 8;
    public static final int STATUS_TEMP_SUSPENSION = 9;
    public static final int STATUS_NONE = -1;

    public static final String MODULE = "BW";

    public String name;
    public String code;
    public String type;
    public String market;
    public String classification;
    public String uniqueCode;

    public int state = STATUS_NONE;

    /**
     * getVolumeUnit replaces a non-positive unit with 100.
     */
    public float volumeUnit = 100.f;

    public String abbreviation;

    public boolean isOptional;

    public static Symbol build(Symbol symbol) {
        Symbol instance = new Symbol();
        instance.fill(symbol);
        return instance;
    }

    public static Symbol build(String name, String code, String type, String market) {
        Symbol instance = new Symbol();
        instance.fill(name, code, type, market);
        return instance;
    }

    public static Symbol build(String symbolText) {
        Symbol symbol = new Symbol();
        try {
            // Null or empty text returns a Symbol whose identity fields are all null.
            if (!TextUtils.isEmpty(symbolText)) {
                LogUtils.logDefault("symbolBuild:%s %s", symbolText, symbolText.contains("."));
                if (symbolText.contains(".")) {
                    // Splits on a literal dot. Three or more parts are read as code, market, type,
                    // e.g. "600000.sh.0" gives code 600000, the normalized form of sh, and type 0;
                    // any further parts are ignored.
                    String[] separated = symbolText.split("\\.");
                    if (separated.length >= 3) {
                        symbol.code = separated[0];
                        symbol.market = QuoteUtils.normalizeMarketCode(separated[1]);
                        symbol.type = separated[2];
                    } else if (separated.length == 2) {
                        // Two parts are read in the other order, type then code, with market left
                        // null, e.g. "1.000001" gives type 1 and code 000001.
                        symbol.type = separated[0];
                        symbol.code = separated[1];
                    }
                } else {
                    // Text without a dot is stored only as uniqueCode.
                    symbol.uniqueCode = symbolText;
                }
            }
        } catch (Exception e) {
            // Any exception is printed and the partly filled symbol is still returned.
            e.printStackTrace();
        }
        return symbol;

    }

    public void fill(String name, String code, String type, String market) {
        // An empty name leaves the current name in place, while code, type and market are
        // overwritten even with null.
        if (!TextUtils.isEmpty(name))
            this.name = name;
        this.code = code;
        this.type = type;
        this.market = QuoteUtils.normalizeMarketCode(market);
    }

    public void fill(Symbol symbol) {
        if (symbol == null) return;
        // uniqueCode is copied before the other fields; a null argument leaves this instance
        // unchanged.
        this.uniqueCode = symbol.uniqueCode;
        fill(symbol.name, symbol.code, symbol.type, symbol.market);
    }

    public String getClassification() {
        return classification;
    }

    public String getCode() {
        return code;
    }

    public String getMarket() {
        return market;
    }

    public String getName() {
        return name;
    }

    public String getState(Context context) {
        return QuoteUtils.getStatusText(context, this);
    }

    public String getSymbol() {
        // Null parts become empty strings, so a symbol with none of the three set yields "..".
        return String.format("%s.%s.%s",
                notNullText(code), notNullText(market), notNullText(type));
    }

    private String notNullText(String source) {
        return source == null ? "" : source;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        if (!TextUtils.isEmpty(uniqueCode)) {
            return uniqueCode;
        }
        return getSymbol();
    }

    public boolean isEqual(Symbol symbol) {
        if (symbol != null) {
            // The first test matches equal getValue results, so two symbols sharing a uniqueCode
            // match. The second compares the composed text even when the uniqueCodes differ, and
            // is skipped when this symbol's composed text is "..".
            if (TextUtils.equals(symbol.getValue(), getValue())) return true;
            if (!"..".equals(getSymbol())
                    && TextUtils.equals(symbol.getSymbol(), getSymbol())) return true;
        }
        return false;
    }

    public boolean isLegal() {
        // A symbol parsed from two-part text has no market and so fails this check.
        return !TextUtils.isEmpty(code)
                && !TextUtils.isEmpty(type)
                && !TextUtils.isEmpty(market);
    }

    public boolean isSuspended() {
        return state == STATUS_SUSPENSION;
    }

    public boolean isTrading() {
        return state == STATUS_TRADING;
    }

    public float getVolumeUnit() {
        // Codes beginning with "68" always use 100, whatever volumeUnit holds.
        if (!TextUtils.isEmpty(code) && code.startsWith("68")) {
            return 100;
        }
        return volumeUnit > 0 ? volumeUnit : 100;
    }

    @Override
    public String toString() {
        return "Symbol{" +
                " name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", market='" + market + '\'' +
                '}';
    }
}
