/*
 * Runs the missing-tracker queries against one shared RoomDatabase. The constructor builds two
 * reusable helpers: an insertion adapter that holds the INSERT OR REPLACE text and its binding,
 * and one shared DELETE statement. insert and deleteByCodesAndTime each wrap their write in begin,
 * setTransactionSuccessful and end, so a throw before setTransactionSuccessful rolls the write
 * back. getPage binds a pooled query, walks the cursor and turns each row into an entity through
 * _cursorToEntity.
 */
package com.telrobex.statistics.tracker_database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrobex.statistics.tracker_database.table.MissingTrackerEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MissingTrackerDaoImpl implements MissingTrackerDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfMissingTrackerEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByCodesAndTime;

    public MissingTrackerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMissingTrackerEntity = new EntityInsertionAdapter<MissingTrackerEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. A fresh entity, whose id is still 0,
                // gets a new key from SQLite, while a nonzero id replaces the row that holds that
                // key.
                return "INSERT OR REPLACE INTO `missing_tracker_entity`(`id`,`behaviorEventCode`,`behaviorTypeCode`,`reportTime`,`jsonData`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             MissingTrackerEntity value) {
                // Placeholders are bound by position, so the indexes follow the column list: 1 is
                // id, and 2 to 5 are the strings in the same order, each bound as NULL when it is
                // null.
                stmt.bindLong(1, value.id);
                if (value.behaviorEventCode == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.behaviorEventCode);
                }
                if (value.behaviorTypeCode == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.behaviorTypeCode);
                }
                if (value.reportTime == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.reportTime);
                }
                if (value.jsonData == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.jsonData);
                }
            }
        };
        // One compiled DELETE is shared by all calls, and every acquire needs a matching release.
        this.__preparedStmtOfDeleteByCodesAndTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM missing_tracker_entity WHERE behaviorEventCode = ? AND behaviorTypeCode = ? AND reportTime = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(MissingTrackerEntity mtEntity) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfMissingTrackerEntity.insert(mtEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByCodesAndTime(String behaviorEventCode, String behaviorTypeCode, String reportTime) {
        // The statement is acquired before the transaction starts and released in finally after
        // endTransaction, so it goes back to the pool even when binding or execution throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByCodesAndTime.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null argument binds SQL NULL, and "= NULL" matches no row, so a null code or time
            // deletes nothing.
            if (behaviorEventCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, behaviorEventCode);
            }
            _argIndex = 2;
            if (behaviorTypeCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, behaviorTypeCode);
            }
            _argIndex = 3;
            if (reportTime == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, reportTime);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByCodesAndTime.release(_stmt);
        }
    }

    @Override
    public List<MissingTrackerEntity> getPage(int offset, int limit) {
        final String _sql = "SELECT * FROM missing_tracker_entity LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Binding follows the SQL's placeholder order, not the parameter order: limit goes first
        // and offset second. getPage(20, 10) skips 20 rows and reads up to 10, so rows 21 to 30.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        // The read runs outside any transaction, and rows come in SQLite's own order because the
        // query has no ORDER BY.
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<MissingTrackerEntity> _result = new ArrayList<MissingTrackerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MissingTrackerEntity _item = _cursorToEntity(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Column indexes are looked up again for every row. A missing column gives -1 and leaves the
    // field at its default, 0 for id and null for the strings. A SQL NULL string column reads as
    // null.
    private MissingTrackerEntity _cursorToEntity(Cursor _cursor) {
        final int _columnIndexOfId = _cursor.getColumnIndex("id");
        final int _columnIndexOfBehaviorEventCode = _cursor.getColumnIndex("behaviorEventCode");
        final int _columnIndexOfBehaviorTypeCode = _cursor.getColumnIndex("behaviorTypeCode");
        final int _columnIndexOfReportTime = _cursor.getColumnIndex("reportTime");
        final int _columnIndexOfJsonData = _cursor.getColumnIndex("jsonData");
        final MissingTrackerEntity _item;
        _item = new MissingTrackerEntity();
        if (_columnIndexOfId != -1) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_columnIndexOfId);
            _item.id = _tmpId;
        }
        if (_columnIndexOfBehaviorEventCode != -1) {
            final String _tmpBehaviorEventCode;
            _tmpBehaviorEventCode = _cursor.getString(_columnIndexOfBehaviorEventCode);
            _item.behaviorEventCode = _tmpBehaviorEventCode;
        }
        if (_columnIndexOfBehaviorTypeCode != -1) {
            final String _tmpBehaviorTypeCode;
            _tmpBehaviorTypeCode = _cursor.getString(_columnIndexOfBehaviorTypeCode);
            _item.behaviorTypeCode = _tmpBehaviorTypeCode;
        }
        if (_columnIndexOfReportTime != -1) {
            final String _tmpReportTime;
            _tmpReportTime = _cursor.getString(_columnIndexOfReportTime);
            _item.reportTime = _tmpReportTime;
        }
        if (_columnIndexOfJsonData != -1) {
            final String _tmpJsonData;
            _tmpJsonData = _cursor.getString(_columnIndexOfJsonData);
            _item.jsonData = _tmpJsonData;
        }
        return _item;
    }
}
