/*
 * Implements the token contract with Room's runtime classes: a reusable insertion adapter for
 * insert, a shared DELETE statement for deleteAll, and a pooled query for findByOne whose rows are
 * mapped through entityFromCursor. Both writes run inside a transaction, and the read releases its
 * pooled query once the cursor is closed.
 */
package com.telrobex.stock.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrobex.stock.repository.yourui.model.YouRuiToken;

public final class YouRuiTokenDaoImpl implements YouRuiTokenDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    public YouRuiTokenDaoImpl(RoomDatabase db) {
        this.db = db;
        // Binds one, Token and time to the three placeholders in that order, matching the column
        // list in createQuery; a null Token is stored as NULL.
        this.insertionAdapter = new EntityInsertionAdapter<YouRuiToken>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, YouRuiToken value) {
                stmt.bindLong(1, value.one);
                if (value.Token == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.Token);
                }
                stmt.bindLong(3, value.time);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `youruitoken`(`one`,`Token`,`time`) VALUES (?,?,?)";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM youruitoken";
                return _query;
            }
        };
    }

    /**
     * A column absent from the cursor, for which getColumnIndex returns -1, leaves the field at
     * its default; one is read as an int and time as a long.
     */
    private YouRuiToken entityFromCursor(
            Cursor cursor) {
        final int _cursorIndexOfOne = cursor.getColumnIndex("one");
        final int _cursorIndexOfToken = cursor.getColumnIndex("Token");
        final int _cursorIndexOfTime = cursor.getColumnIndex("time");
        final YouRuiToken _item = new YouRuiToken();
        if (_cursorIndexOfOne != -1) {
            _item.one = cursor.getInt(_cursorIndexOfOne);
        }
        if (_cursorIndexOfToken != -1) {
            _item.Token = cursor.getString(_cursorIndexOfToken);
        }
        if (_cursorIndexOfTime != -1) {
            _item.time = cursor.getLong(_cursorIndexOfTime);
        }
        return _item;
    }

    @Override
    public void insert(YouRuiToken youRuiToken) {
        db.beginTransaction();
        try {
            // The row id is discarded; under OR REPLACE, any existing row that conflicts on a
            // unique constraint is deleted first.
            insertionAdapter.insert(youRuiToken);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public YouRuiToken findByOne(int one) {
        final String _sql = "SELECT * FROM youruitoken where one=(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, one);
        final Cursor _cursor = db.query(_statement);
        try {
            final YouRuiToken _result;
            // Only the first matching row is mapped; with no match the method returns null, so
            // callers must check for it.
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
    public void deleteAll() {
        // The compiled DELETE is borrowed from the shared statement and handed back in finally;
        // the count of deleted rows is dropped.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearStatement.release(_stmt);
        }
    }
}
