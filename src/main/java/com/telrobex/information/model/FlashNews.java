/*
 * Holds one flash news row; itemType holds TYPE_HEADER or TYPE_DATA, so a single list can mix
 * header rows and data rows.
 */
package com.telrobex.information.model;

import com.telrobex.stock.model.QuotingSymbol;

import java.io.Serializable;
import java.util.List;

public class FlashNews implements Serializable {
    public static final int TYPE_HEADER = 0x1;// 头item的type
    public static final int TYPE_DATA = 0x2;// 数据的type
    public String date;
    public String timestamp;
    public String title;
    public String content;
    public int itemType;// item的类型
    public List<QuotingSymbol> symbols;
    public int seqId;
    public String createdAt;
}
