/*
 * Implements SymbolMappingDao against a RoomDatabase by spelling out each SQL statement. Writes
 * bind every DZHSymbolMapping field to a positional parameter, and reads map each cursor row back
 * through entityFromCursor. The insertion adapter and the clear statement are built once in the
 * constructor and reused, while each lookup acquires a pooled query per call. Both writes run in a
 * transaction that commits only after the statement succeeds. Each lookup closes its cursor and
 * releases its query in a finally block, and clear releases its shared statement the same way.
 */
package com.telrobex.stock.repository.dazhihui.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrobex.stock.repository.dazhihui.model.DZHSymbolMapping;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SymbolMappingDaoImpl implements SymbolMappingDao {

    /**
     * Every statement runs against this database, which also owns the transactions opened by
     * insert and clear.
     */
    private final RoomDatabase __db;

    /**
     * The INSERT OR REPLACE is compiled once and reused for each entity of a batch.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDZHSymbolMapping;

    /**
     * Shared so that repeated clear calls can reuse one compiled DELETE instead of compiling it
     * each time.
     */
    private final SharedSQLiteStatement __preparedStmOfClear;

    public SymbolMappingDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfDZHSymbolMapping = new EntityInsertionAdapter<DZHSymbolMapping>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indices below: uniqueCode is 1 and lotsPerUnit
                // is 12. Adding or reordering a column means renumbering every bind call in step.
                return "INSERT OR REPLACE INTO `symbol_mappings`(`uniqueCode`,`category`,`subCategory`,`enable`,`market`,`name`,`symbol`,`tpCode`,`tpPath`,`status`,`type`,`lotsPerUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DZHSymbolMapping value) {
                // Each String field binds SQL NULL when it is absent, while the int and float
                // fields always bind a number.
                if (value.uniqueCode == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.uniqueCode);
                }
                // Int fields widen to long without loss, so category 7 is stored as 7.
                stmt.bindLong(2, (long) value.category);
                stmt.bindLong(3, (long) value.subCategory);
                stmt.bindLong(4, (long) value.enable);
                if (value.market == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.market);
                }
                if (value.name == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.name);
                }
                if (value.symbol == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.symbol);
                }
                if (value.tpCode == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.tpCode);
                }
                if (value.tpPath == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.tpPath);
                }
                stmt.bindLong(10, (long) value.status);
                if (value.type == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.type);
                }
                // The float widens to double exactly, and entityFromCursor reads it back with
                // getFloat. For example, 0.1f goes in as 0.10000000149011612 and comes back as
                // 0.1f.
                stmt.bindDouble(12, (double) value.lotsPerUnit);
            }
        };
        // Removes every row with no filter, matching the query declared for clear.
        this.__preparedStmOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM symbol_mappings";
                return _query;
            }
        };
    }

    @Override
    public long[] insert(List<DZHSymbolMapping> symbols) {
        // One transaction covers the whole list. If any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the batch back, so no partial batch remains.
        this.__db.beginTransaction();
        try {
            // Ids come back in input order, and an empty list gives an empty array.
            long[] _result = this.__insertionAdapterOfDZHSymbolMapping.insertAndReturnIdsArray(symbols);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public DZHSymbolMapping getByUniqueCode(String uniqueCode) {
        final String _sql = "SELECT * FROM symbol_mappings WHERE uniqueCode=?";
        // Takes a pooled query sized for one argument, and the release in the finally block
        // returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument binds NULL, and uniqueCode=NULL is never true in SQL, so the method then
        // returns null.
        if (uniqueCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uniqueCode);
        }
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final DZHSymbolMapping _result;
            // Only the first row is read, because the primary key allows at most one match, and no
            // match yields null.
            if (_cursor.moveToFirst()) {
                _result = entityFromCursor(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DZHSymbolMapping> getBySymbolAndType(String code, String type) {
        final String _sql = "SELECT * FROM symbol_mappings WHERE symbol=? AND type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // As in the other lookups, a null code or type matches no rows, because SQL equality never
        // matches NULL.
        if (code == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, code);
        }
        if (type == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, type);
        }
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // getCount presizes the list, and no matches give an empty list, never null.
            final List<DZHSymbolMapping> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DZHSymbolMapping _item;
                _item = entityFromCursor(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int clear() {
        // The statement is acquired before the transaction and released after it ends, even when
        // the delete throws, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = this.__preparedStmOfClear.acquire();
        this.__db.beginTransaction();
        try {
            // Returns how many rows were deleted, which is 0 for an empty table.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmOfClear.release(_stmt);
        }
    }

    /**
     * Filters on tpCode, which is not the key, so several rows may come back.
     */
    @Override
    public List<DZHSymbolMapping> getByTpCode(String dzhCode) {
        final String _sql = "SELECT * FROM symbol_mappings WHERE tpCode=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (dzhCode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, dzhCode);
        }
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final List<DZHSymbolMapping> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DZHSymbolMapping _item;
                _item = entityFromCursor(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * All three columns must match, and a null market matches nothing instead of dropping that
     * filter.
     */
    @Override
    public List<DZHSymbolMapping> getBySymbolMarketAndType(String code, String market, String type) {
        final String _sql = "SELECT * FROM symbol_mappings WHERE symbol=? AND market=? AND type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        if (code == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, code);
        }
        if (market == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, market);
        }
        if (type == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, type);
        }
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final List<DZHSymbolMapping> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DZHSymbolMapping _item;
                _item = entityFromCursor(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Every lookup uses this to build one entity from the cursor's current row, while the caller
     * moves and closes the cursor.
     */
    private DZHSymbolMapping entityFromCursor(Cursor _cursor) {
        // Column indices are looked up again for each row, since only the cursor is passed in.
        // getColumnIndex gives -1 for a column the result lacks, and such a field keeps its
        // default, null or 0.
        final int _cursorIndexOfUniqueCode = _cursor.getColumnIndex("uniqueCode");
        final int _cursorIndexOfCategory = _cursor.getColumnIndex("category");
        final int _cursorIndexOfSubCategory = _cursor.getColumnIndex("subCategory");
        final int _cursorIndexOfEnable = _cursor.getColumnIndex("enable");
        final int _cursorIndexOfMarket = _cursor.getColumnIndex("market");
        final int _cursorIndexOfName = _cursor.getColumnIndex("name");
        final int _cursorIndexOfSymbol = _cursor.getColumnIndex("symbol");
        final int _cursorIndexOfTpCode = _cursor.getColumnIndex("tpCode");
        final int _cursorIndexOfTpPath = _cursor.getColumnIndex("tpPath");
        final int _cursorIndexOfStatus = _cursor.getColumnIndex("status");
        final int _cursorIndexOfType = _cursor.getColumnIndex("type");
        final int _cursorIndexOfLotsPerUnit = _cursor.getColumnIndex("lotsPerUnit");
        final DZHSymbolMapping _item = new DZHSymbolMapping();
        if (_cursorIndexOfUniqueCode != -1) {
            _item.uniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
        }
        if (_cursorIndexOfCategory != -1) {
            _item.category = _cursor.getInt(_cursorIndexOfCategory);
        }
        if (_cursorIndexOfSubCategory != -1) {
            _item.subCategory = _cursor.getInt(_cursorIndexOfSubCategory);
        }
        if (_cursorIndexOfEnable != -1) {
            _item.enable = _cursor.getInt(_cursorIndexOfEnable);
        }
        if (_cursorIndexOfMarket != -1) {
            _item.market = _cursor.getString(_cursorIndexOfMarket);
        }
        if (_cursorIndexOfName != -1) {
            _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursorIndexOfSymbol != -1) {
            _item.symbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        if (_cursorIndexOfTpCode != -1) {
            _item.tpCode = _cursor.getString(_cursorIndexOfTpCode);
        }
        if (_cursorIndexOfTpPath != -1) {
            _item.tpPath = _cursor.getString(_cursorIndexOfTpPath);
        }
        if (_cursorIndexOfStatus != -1) {
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_cursorIndexOfType != -1) {
            _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursorIndexOfLotsPerUnit != -1) {
            _item.lotsPerUnit = _cursor.getFloat(_cursorIndexOfLotsPerUnit);
        }
        return _item;
    }
}
