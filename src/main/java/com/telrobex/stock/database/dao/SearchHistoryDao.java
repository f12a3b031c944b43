/*
 * Declares the Room contract for search history: a reactive per-category query of recent entries,
 * a replacing insert, a row count and a clear that empties the table.
 */
package com.telrobex.stock.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrobex.stock.database.table.SearchHistory;

import io.reactivex.Observable;

import java.util.List;

@Dao
public interface SearchHistoryDao {

    /**
     * Newest entries come first, and size caps how many rows are returned.
     */
    @Query("SELECT * FROM search_history WHERE category=:category ORDER BY addTime DESC LIMIT :size")
    Observable<List<SearchHistory>> findRecent(String category, int size);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(SearchHistory data);

    @Query("SELECT COUNT(*) FROM search_history")
    int count();

    @Query("DELETE FROM search_history")
    int clear();
}
