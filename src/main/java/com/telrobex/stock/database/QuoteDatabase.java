/*
 * Declares the Room database holding search history, YouRui tokens and DZH symbol mappings, and
 * keeps one process-wide instance of it. initialize builds that instance once, and getInstance
 * hands it out, so initialize has to run before any DAO is requested.
 */
package com.telrobex.stock.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telrobex.stock.database.dao.SearchHistoryDao;
import com.telrobex.stock.database.dao.YouRuiTokenDao;
import com.telrobex.stock.database.table.SearchHistory;
import com.telrobex.stock.repository.dazhihui.dao.SymbolMappingDao;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbolMapping;
import com.telrobex.stock.repository.yourui.model.YouRuiToken;

/**
 * 大智慧股票代码映射表
 * YouRui Token表
 * 历史查询表
 */
@Database(
        entities = {SearchHistory.class, YouRuiToken.class, DZHSymbolMapping.class},
        version = 1,
        exportSchema = false)
public abstract class QuoteDatabase extends RoomDatabase {

    public static QuoteDatabase instance;

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract YouRuiTokenDao yourUiTokenDao();

    public abstract SymbolMappingDao symbolMappingDao();

    // Returns null until initialize has run.
    public static QuoteDatabase getInstance() {
        return instance;
    }

    // Once an instance exists, later calls return early, so only the first context is used; taking
    // its application context keeps the database from holding onto a shorter-lived context.
    public static void initialize(Context context) {
        if (instance != null) {
            return;
        }
        instance = Room.databaseBuilder(context.getApplicationContext(), QuoteDatabase.class, "LDXQuotes3000").build();
    }
}
