/*
 * Serializable article or note search hit: plain text fields from the server plus Spanned copies
 * of title and content for highlighted display.
 */
package com.telrobex.langya.search.model;

import android.text.Spanned;

import java.io.Serializable;

public class Essay implements Serializable {
    public String cover;
    public String title;
    //展示带高亮的title
    public Spanned displayTitle;
    public String source;
    public String time;
    public String link;
    public String desc;
    public String content;
    public Spanned displayContent;
    //要闻、行业观点：article
    //交易笔记：thread
    public String type;
    public String id;
    public String oid;
}
