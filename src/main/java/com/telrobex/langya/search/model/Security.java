/*
 * Searchable stock built from a search item or restored from a saved history row, with styled code
 * and name for display and a round trip to SearchHistory.
 */
package com.telrobex.langya.search.model;

import android.text.Spanned;
import android.text.TextUtils;

import com.telrobex.stock.database.table.SearchHistory;
import com.telrobex.stock.model.Symbol;

import java.io.Serializable;

public class Security extends Symbol implements Serializable {
    private static final String SEPARATOR = "##";

    public Spanned displayCode;
    public Spanned displayName;

    public static Security from(SearchResp.Item item) {
        Security security = new Security();
        //先设置name,type,market,再覆盖code，保证code为item的code
        security.fill(item);
        security.code = item.symbol;
        return security;
    }

    /**
     * Joins name, code, type and market with "##" under category "symbol", stamped with the
     * current time in milliseconds.
     */
    public SearchHistory toHistory() {
        SearchHistory stock = new SearchHistory();
        stock.content = name + SEPARATOR + code + SEPARATOR + type + SEPARATOR + market;
        stock.category = "symbol";
        stock.addTime = System.currentTimeMillis();
        return stock;
    }

    /**
     * Ignores null rows and rows whose category is not "symbol". Content with fewer than four
     * parts throws inside the try, is logged, and leaves this object's fields unchanged.
     */
    public void from(SearchHistory stock) {
        if (null == stock)
            return;
        if (TextUtils.isEmpty(stock.category) || !TextUtils.equals(stock.category, "symbol"))
            return;
        try {
            String[] parts = stock.content.split(SEPARATOR);
            fill(parts[0], parts[1], parts[2], parts[3]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
