/*
 * Declares Room access to the optionals table: single, varargs and list inserts that replace rows
 * on conflict, matching deletes, and lookups or deletes filtered by the belong column.
 */
package com.telrobex.stock.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrobex.stock.model.Optional;

import java.util.List;

@Dao
public interface OptionalDao {

    /**
     * With REPLACE, SQLite deletes any row that conflicts on a unique constraint before inserting,
     * and the returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Optional optional);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(Optional... optionals);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertList(List<Optional> optionals);

    @Delete
    int delete(Optional optional);

    @Delete
    int deleteAll(Optional... optionals);

    @Delete
    int deleteList(List<Optional> optionals);

    @Query("DELETE FROM optionals WHERE belong = :user")
    int deleteByUser(String user);

    @Query("SELECT * FROM optionals WHERE belong = :user")
    List<Optional> findByUser(String user);

    /**
     * Returns only those ids from the given list that have a row for this user; for example, ids
     * a, b and c with rows for a and c under the user yield a and c.
     */
    @Query("SELECT id FROM optionals WHERE belong = :user AND id IN(:ids)")
    List<String> findIdsByUser(String user, List<String> ids);
}
