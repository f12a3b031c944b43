package com.telrobex.stock.model;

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

    public LongTouUI(LongTouStock stock) {
        quotingSymbol = QuotingSymbol.from(Symbol.build(stock.name, stock.symbol, Symbol.TYPE_STOCK, stock.market));
        quotingSymbol.uniqueCode = stock.uniqueCode;
        uniqueCode = stock.uniqueCode;
        stockName = stock.name;
        stockCode = stock.symbol;
        sectorName = stock.sectorName;
        addOptional = stock.addOptional;
    }
}
