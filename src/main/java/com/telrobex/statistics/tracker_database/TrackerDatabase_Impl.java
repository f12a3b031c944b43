/*
 * Implements TrackerDatabase for Room. It defines how the missing_tracker_entity table and its
 * index are created, dropped and checked against the expected schema on open. It also clears the
 * table and hands out one lazily created DAO. Every SQL statement goes through
 * NBSSQLiteInstrumentation when the database object is a framework SQLiteDatabase, and through
 * plain execSQL otherwise. The (Object) casts are needed because SQLiteDatabase is a final class
 * that does not implement SupportSQLiteDatabase, so a direct instanceof would not compile.
 */
package com.telrobex.statistics.tracker_database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telrobex.statistics.tracker_database.dao.MissingTrackerDao;
import com.telrobex.statistics.tracker_database.dao.MissingTrackerDaoImpl;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@NBSInstrumented
public final class TrackerDatabase_Impl extends TrackerDatabase {

    /**
     * Marked volatile so the unlocked null check in getMissingTrackerDao sees a fully built DAO
     * published by another thread.
     */
    private volatile MissingTrackerDao _missingTrackerDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 must match the @Database version. RoomOpenHelper compares the first string
        // with the hash stored in room_master_table to decide whether the on-disk schema matches
        // this code.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                if ((Object) _db instanceof SQLiteDatabase) {
                    // id is an autoincrementing, non-null key, and the other four columns are
                    // nullable TEXT.
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `missing_tracker_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `behaviorEventCode` TEXT, `behaviorTypeCode` TEXT, `reportTime` TEXT, `jsonData` TEXT)");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `missing_tracker_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `behaviorEventCode` TEXT, `behaviorTypeCode` TEXT, `reportTime` TEXT, `jsonData` TEXT)");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    // The index is not unique, so rows with the same event code, type code and
                    // report time can coexist.
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE  INDEX `index_missing_tracker_entity_behaviorEventCode_behaviorTypeCode_reportTime` ON `missing_tracker_entity` (`behaviorEventCode`, `behaviorTypeCode`, `reportTime`)");
                } else {
                    _db.execSQL("CREATE  INDEX `index_missing_tracker_entity_behaviorEventCode_behaviorTypeCode_reportTime` ON `missing_tracker_entity` (`behaviorEventCode`, `behaviorTypeCode`, `reportTime`)");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if ((Object) _db instanceof SQLiteDatabase) {
                    // The hash written here must equal the identity hash passed to RoomOpenHelper
                    // above, or the next open will treat the schema as changed.
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e9b68e1cc38d3550cc4bb4129fd7271d\")");
                } else {
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e9b68e1cc38d3550cc4bb4129fd7271d\")");
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                if ((Object) _db instanceof SQLiteDatabase) {
                    // Only the entity table is dropped; room_master_table is left in place.
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `missing_tracker_entity`");
                } else {
                    _db.execSQL("DROP TABLE IF EXISTS `missing_tracker_entity`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Registered callbacks run in registration order, and only when the database file
                // is first created.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker is set up and before
                // callbacks run, so all of them see the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // This builds the expected schema, where each column takes a name, type, not-null
                // flag and primary-key position. Only id is non-null, and it sits at key position
                // 1. Any difference from the table read from disk throws, and the open fails.
                final HashMap<String, TableInfo.Column> _columnsMissingTrackerEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsMissingTrackerEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMissingTrackerEntity.put("behaviorEventCode", new TableInfo.Column("behaviorEventCode", "TEXT", false, 0));
                _columnsMissingTrackerEntity.put("behaviorTypeCode", new TableInfo.Column("behaviorTypeCode", "TEXT", false, 0));
                _columnsMissingTrackerEntity.put("reportTime", new TableInfo.Column("reportTime", "TEXT", false, 0));
                _columnsMissingTrackerEntity.put("jsonData", new TableInfo.Column("jsonData", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMissingTrackerEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMissingTrackerEntity = new HashSet<TableInfo.Index>(1);
                _indicesMissingTrackerEntity.add(new TableInfo.Index("index_missing_tracker_entity_behaviorEventCode_behaviorTypeCode_reportTime", false, Arrays.asList("behaviorEventCode", "behaviorTypeCode", "reportTime")));
                final TableInfo _infoMissingTrackerEntity = new TableInfo("missing_tracker_entity", _columnsMissingTrackerEntity, _foreignKeysMissingTrackerEntity, _indicesMissingTrackerEntity);
                final TableInfo _existingMissingTrackerEntity = TableInfo.read(_db, "missing_tracker_entity");
                if (!_infoMissingTrackerEntity.equals(_existingMissingTrackerEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle missing_tracker_entity(com.telrobex.statistics.tracker_database.table.MissingTrackerEntity).\n"
                            + " Expected:\n" + _infoMissingTrackerEntity + "\n"
                            + " Found:\n" + _existingMissingTrackerEntity);
                }
            }
        }, "e9b68e1cc38d3550cc4bb4129fd7271d", "e6903597feaa2c514627dfd5cee5ba08");
        // The file name comes from config, which is "TrackerDatabase" as set in
        // TrackerDatabase.init.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers are told of changes to this one table only.
        return new InvalidationTracker(this, "missing_tracker_entity");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls on the main thread unless the database was built to allow main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            if ((Object) _db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `missing_tracker_entity`");
            } else {
                _db.execSQL("DELETE FROM `missing_tracker_entity`");
            }
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended even if the delete fails. The WAL checkpoint then flushes
            // the change into the main file before VACUUM.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                if ((Object) _db instanceof SQLiteDatabase) {
                    NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
                } else {
                    _db.execSQL("VACUUM");
                }
            }
        }
    }

    @Override
    public MissingTrackerDao getMissingTrackerDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each creating one.
        if (_missingTrackerDao != null) {
            return _missingTrackerDao;
        } else {
            synchronized (this) {
                if (_missingTrackerDao == null) {
                    _missingTrackerDao = new MissingTrackerDaoImpl(this);
                }
                return _missingTrackerDao;
            }
        }
    }
}
