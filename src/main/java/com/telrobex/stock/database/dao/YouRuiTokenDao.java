/*
 * Declares Room access to the youruitoken table: a replacing insert, a lookup by the one column,
 * and a delete of every row.
 */
package com.telrobex.stock.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrobex.stock.repository.yourui.model.YouRuiToken;

@Dao
public interface YouRuiTokenDao {
   @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(YouRuiToken youRuiToken);

   @Query("SELECT * FROM youruitoken where one=(:one)")
   YouRuiToken findByOne(int one);

   @Query("DELETE FROM youruitoken")
   void deleteAll();
}
