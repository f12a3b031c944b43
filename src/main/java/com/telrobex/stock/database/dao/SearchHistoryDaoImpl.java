/*
 * Implements the search history contract by hand against Room's runtime classes. The constructor
 * prepares one reusable insertion adapter and one shared delete statement, which insert and clear
 * borrow inside a transaction. findRecent binds a pooled query once and wraps it in an RxRoom
 * observable that maps rows through entityFromCursor. count runs a one-off query and releases it
 * straight away.
 */
package com.telrobex.stock.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrobex.stock.database.table.SearchHistory;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    private final RoomDatabase db;

    /**
     * Binds entity fields to the three placeholders in the order content, category, addTime; the
     * order in bind must match the column list in createQuery.
     */
    private final EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    public SearchHistoryDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<SearchHistory>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                // The entity fields can still hold null at runtime despite @NonNull, so each
                // string goes through bindNull when it is missing.
                if (value.content == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.content);
                }
                if (value.category == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.category);
                }
                stmt.bindLong(3, value.addTime);
            }

            @Override
            public String createQuery() {
                // OR REPLACE on the (content, category) key means re-adding the same search in the
                // same category overwrites the old row and refreshes its addTime, rather than
                // adding a duplicate.
                return "INSERT OR REPLACE INTO `search_history`(`content`,`category`,`addTime`) VALUES (?,?,?)";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM search_history";
                return _query;
            }
        };
    }

    /**
     * Looks up each column by name; getColumnIndex gives -1 for a column missing from the result,
     * and the field then keeps its default of null or 0.
     */
    private  SearchHistory entityFromCursor(Cursor cursor) {
        final int _cursorIndexOfContent = cursor.getColumnIndex("content");
        final int _cursorIndexOfCategory = cursor.getColumnIndex("category");
        final int _cursorIndexOfAddTime = cursor.getColumnIndex("addTime");
        final SearchHistory _item = new SearchHistory();
        if (_cursorIndexOfContent != -1) {
            _item.content = cursor.getString(_cursorIndexOfContent);
        }
        if (_cursorIndexOfCategory != -1) {
            _item.category = cursor.getString(_cursorIndexOfCategory);
        }
        if (_cursorIndexOfAddTime != -1) {
            _item.addTime = cursor.getLong(_cursorIndexOfAddTime);
        }
        return _item;
    }

    @Override
    public Observable<List<SearchHistory>> findRecent(String category, int size) {
        final String _sql = "SELECT * FROM search_history WHERE category=? ORDER BY addTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null category is bound as NULL, and category = NULL is never true in SQL, so the
        // observable then emits empty lists.
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        _argIndex = 2;
        // size fills LIMIT; for example, rows with addTime 10, 30 and 20 and size 2 yield the rows
        // at 30 and 20, and a negative size removes the cap in SQLite.
        _statement.bindLong(_argIndex, size);
        // RxRoom reruns the callable each time the search_history table is invalidated, so
        // subscribers get a fresh list after every insert or clear, each run reusing the same
        // bound statement.
        return RxRoom.createObservable(db, new String[]{"search_history"}, new Callable<List<SearchHistory>>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public List<SearchHistory> call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                List<SearchHistory> list = queryRecent();
                NBSRunnableInstrumentation.sufRunMethod(this);
                return list;
            }

            public List<SearchHistory> queryRecent() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                final Cursor _cursor = db.query(_statement);
                try {
                    final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SearchHistory _item;
                        _item = entityFromCursor(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the closing hook runs even when reading fails; the
                    // statement itself is kept for later reruns.
                    _cursor.close();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is returned only when the callable is garbage-collected,
                // because every rerun of the observable queries it again; releasing it after the
                // first query would let the pool hand it to another caller.
                _statement.release();
            }
        });
    }

    @Override
    public long insert(SearchHistory data) {
        long _result;
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the write back.
        db.beginTransaction();
        try {
            // The result is the SQLite row id of the row just written.
            _result = insertionAdapter.insertAndReturnId(data);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return _result;
    }

    @Override
    public int clear() {
        int _result;
        // The compiled statement is acquired before the transaction and released in finally, so
        // the next clear can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        db.beginTransaction();
        try {
            // The result is the number of rows deleted, which is 0 when the table was already
            // empty.
            _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearStatement.release(_stmt);
        }
        return _result;
    }

    @Override
    public int count() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM search_history", 0);
        final Cursor _cursor = db.query(_statement);
        try {
            // Falls back to 0 when the cursor has no row; the pooled query is released in finally
            // because it is not needed again.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
