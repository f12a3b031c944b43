/*
 * Board entry from the integrated search, carrying code, name, routing category and the unique
 * symbol used to open its page, plus styled code and name for display.
 */
package com.telrobex.langya.search.model;

import android.content.Context;
import android.text.Spanned;

import com.telrobex.platform.common.Router;

import java.io.Serializable;

/**
 * 板块的成分股
 */
public class Constituent implements Serializable {
    public Spanned displayCode;
    public Spanned displayName;
    public String code;
    public String name;
    //概念板块和行业板块，展示时展示：xx概念、xx行业
    public String category;
    public String symbol;

    public Constituent(){

    }

    public Constituent(String name, String code, String category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    /**
     * Routes to /stock/industry or /stock/concept, depending on category, passing symbol as
     * uniqueCode and the plain name.
     */
    public void open(Context context) {
        Router
                .newRequest(String.format("/stock/%s", category))
                .putExtra("uniqueCode", symbol)
                .putExtra("name", name)
                .navigate(context);
    }

    /**
     * A null item yields an empty Constituent. Category 2 maps to "industry"; every other value,
     * such as 3, maps to "concept". code takes the item's symbol while symbol takes its
     * uniqueCode.
     */
    public static Constituent from(SearchResp.Item item) {
        Constituent constituent = new Constituent();
        if (item != null) {
            constituent.name = item.name;
            constituent.code = item.symbol;
            constituent.symbol = item.uniqueCode;
            constituent.category = item.category == 2?"industry":"concept";
        }
        return constituent;
    }
}
