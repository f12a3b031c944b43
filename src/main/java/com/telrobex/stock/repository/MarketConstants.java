/*
 * Shared constants for market codes, ETF category keys and numeric codes; as interface fields they
 * are implicitly public static final.
 */
package com.telrobex.stock.repository;

public interface MarketConstants {
    String MARKET_SZ = "SZ";//深圳交易所
    String MARKET_SHSZ = "SHSZ";//上证交易所和深圳交易所
    String MARKET_BJ = "BJ";//北京交易所
    String MARKET_SHKC = "SHKC";//上证科创板
    String MARKET_SZCY = "SZCY";//深圳创业板
    String MARKET_SZZX = "SZZX";//深圳中小板
    String ETF_ALL_CATEGORY = "ETF_ALL";
    String ETF_INDUSTRY_CATEGORY = "ETF_INDUSTRY";
    String ETF_BROAD_CATEGORY = "ETF_BROAD";
    String ETF_STOCK_CATEGORY = "ETF_STOCK";
    String ETF_BOND_CATEGORY = "ETF_BOND";
    String ETF_CURRENCY_CATEGORY = "ETF_CURRENCY";
    String ETF_GOODS_CATEGORY = "ETF_GOODS";
    String ETF_CROSS_CATEGORY = "ETF_CROSS";
    int TRADING_DAYS_PER_YEAR = 252;
    int TYPE_CODE_112 = 112;
    int TYPE_CODE_113 = 113;
    int TYPE_CODE_114 = 114;
    int TYPE_CODE_115 = 115;
    int TYPE_CODE_116 = 116;
    int TYPE_CODE_117 = 117;
    int STAR_MARKET_CODE = 688;//科创板
    int CODE_0 = 0;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_19 = 19;
    int CODE_15 = 15;
    int CODE_16 = 16;
    int CODE_26 = 26;
    int CODE_25 = 25;
    int CODE_17 = 17;
    int CODE_18 = 18;
    int CODE_20 = 20;
    int CODE_1 = 1;
    /**
     * Holds the same value as CODE_0, so comparisons against either match the same inputs.
     */
    int CODE_0_ALT = 0;
    /**
     * Being null, this is not a compile-time constant, so it cannot serve as a switch label.
     */
    String NULL_VALUE = null;

    /**
     * GroupRepository.getTradeDates sends this code for the trading calendar.
     */
    String MARKET_SH = "SH";
}
