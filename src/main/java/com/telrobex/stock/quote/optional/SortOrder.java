package com.telrobex.stock.quote.optional;

public enum SortOrder {
    /**
     * Sort states for the watchlist list: price or change percent, each descending or ascending.
     */
    NONE,                   //无序
    PRICE_DESC,             //价格降序
    PRICE_ASC,              //价格升序
    VARY_DESC,              //涨幅降序
    VARY_ASC,               //涨幅升序
}
