/*
 * Holds one information item for list display, filled either by Gson from the article endpoints or
 * field by field in InformationRepository.informationList.
 */
package com.telrobex.information.model;

import android.text.TextUtils;

import com.telrobex.stock.model.QuotingSymbol;

import java.io.Serializable;
import java.util.List;

public class Information implements Serializable {

    public static final String IMAGE_BIG = "IMAGE_BIG";
    public static final String IMAGE_TEXT = "IMAGE_TEXT";
    public static final String TEXT = "TEXT";
    /**
     * informationList only ever sets IMAGE_BIG or IMAGE_TEXT here.
     */
    public String type; // "IMAGE_BIG", "IMAGE_TEXT", "TEXT"
    public int viewType;
    public String id;
    public String title;
    public String desc;
    public String cover;
    public String content;
    public String link;
    public String time;// 发表（发布）时间
    public String oid;

    // 关联股票
    public List<QuotingSymbol> stock;
    public String source;// 咨询的渠道

    public String chosen;

    /**
     * True for any non-empty chosen value; both null and "" give false.
     */
    public boolean isChosen() {
        return !TextUtils.isEmpty(chosen);
    }

    public long timestamp;

    public static class Extra implements Serializable {
        public String link;
    }
}
