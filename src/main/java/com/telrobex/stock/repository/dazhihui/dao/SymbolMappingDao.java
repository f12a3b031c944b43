/*
 * Declares the Room data-access contract for the symbol_mappings table. It offers a batch upsert,
 * a wipe of every row, and lookups by uniqueCode, by symbol and type, by symbol, market and type,
 * and by tpCode. The interface holds no state, and SymbolMappingDaoImpl supplies each query.
 */
package com.telrobex.stock.repository.dazhihui.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrobex.stock.repository.dazhihui.model.DZHSymbolMapping;

import java.util.List;

@Dao
public interface SymbolMappingDao {

    /**
     * REPLACE overwrites a row whose uniqueCode already exists instead of failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(List<DZHSymbolMapping> symbols);

    @Query("SELECT * FROM symbol_mappings WHERE uniqueCode=:uniqueCode")
    DZHSymbolMapping getByUniqueCode(String uniqueCode);

    @Query("DELETE FROM symbol_mappings")
    int clear();

    @Query("SELECT * FROM symbol_mappings WHERE symbol=:code AND type=:type")
    List<DZHSymbolMapping> getBySymbolAndType(String code, String type);

    @Query("SELECT * FROM symbol_mappings WHERE symbol=:code AND market=:market AND type=:type")
    List<DZHSymbolMapping> getBySymbolMarketAndType(String code, String market, String type);

    @Query("SELECT * FROM symbol_mappings WHERE tpCode=:dzhCode")
    List<DZHSymbolMapping> getByTpCode(String dzhCode);

}
