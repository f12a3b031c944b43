/*
 * Defines the Room entity for one search entry, keyed by the pair of content and category.
 */
package com.telrobex.stock.database.table;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

/**
 * The composite key lets the same text appear once in each category.
 */
@Entity(
    tableName = "search_history",
    primaryKeys = {"content", "category"})
public class SearchHistory implements Serializable {

    @NonNull
    public String content;

    @NonNull
    public String category;

    //添加时间戳
    public long addTime;
}
