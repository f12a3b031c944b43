/*
 * Response body for the keyword stock-list endpoint: page counters plus stock entries, each with a
 * name, a symbol code, a market tag and yyTicket.
 */
package com.telrobex.langya.search.repository;

import java.io.Serializable;
import java.util.List;

public class SecuritiesResponse implements Serializable {
    public int page;
    public int pageCount;
    public int pageSize;
    public int allCount;
    public List<Item> stockList;

    public static class Item implements Serializable{
        public String name;    // 名称
        public String symbol; //  代码
        public String yyMarket; // 市场 HK HS SS SH SZ NA
        public String yyTicket;
    }
}
