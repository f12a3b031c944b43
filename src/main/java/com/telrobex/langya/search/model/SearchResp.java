/*
 * Integrated search response: a total record count and the items of the requested page, each a
 * Symbol with its own code and category fields.
 */
package com.telrobex.langya.search.model;

import com.telrobex.stock.model.Symbol;

import java.io.Serializable;
import java.util.List;

public class SearchResp implements Serializable {
    public int total;// 总记录数
    public List<Item> data;

    public static class Item extends Symbol implements Serializable{
        public String symbol;
        //presentation_code
        public String tpCode;
        //0 A股 1 港股 2 行业板块 3 概念板块
        public int category;

        /**
         * Copies symbol into the inherited code and returns this same item.
         */
        public Symbol toSymbol() {
            code = symbol;
            return this;
        }
    }
}
