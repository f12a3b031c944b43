/*
 * Concrete Room database behind Databaser. It builds the SQLite open helper whose callback
 * creates, drops and validates the advert_strategy table, tracks that table for invalidation, and
 * hands out a single lazily created AdStrategyDao. Each SQL statement goes through
 * NBSSQLiteInstrumentation.execSQL when the connection is a platform SQLiteDatabase and through
 * SupportSQLiteDatabase.execSQL otherwise, which is why every statement appears twice. Room calls
 * createOpenHelper and createInvalidationTracker while the database is being built, so the DAO and
 * clearAllTables only work after Databaser.initDatabase has run.
 */
package com.telrobex.langya.common.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;

@NBSInstrumented
public final class Databaser_Impl extends Databaser {
  /**
   * Volatile so that the double-checked lazy initialisation in adStrategyDao publishes a fully
   * built DAO to other threads without locking on every read.
   */
  private volatile AdStrategyDao adStrategyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate version 1 must match @Database(version = 1). The two hash strings passed at the
    // end let RoomOpenHelper compare the schema identity stored in room_master_table with the one
    // this code expects.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `advert_strategy` (`alias` TEXT NOT NULL, `type` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `count` INTEGER NOT NULL, `extras` TEXT, PRIMARY KEY(`alias`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `advert_strategy` (`alias` TEXT NOT NULL, `type` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `count` INTEGER NOT NULL, `extras` TEXT, PRIMARY KEY(`alias`))");
        }
        // The room_master_table row with id 42 stores the identity hash that RoomOpenHelper checks
        // each time the database is opened.
        if ((Object) _db instanceof SQLiteDatabase) {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"053121a5a1c762f5a2c05d4bffa59820\")");

        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"053121a5a1c762f5a2c05d4bffa59820\")");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `advert_strategy`");

        } else {
          _db.execSQL("DROP TABLE IF EXISTS `advert_strategy`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection and sets up invalidation tracking before forwarding to the
        // registered callbacks, so those callbacks already see a tracked database.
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
        final HashMap<String, TableInfo.Column> _columnsAdvertStrategy = new HashMap<String, TableInfo.Column>(5);
        _columnsAdvertStrategy.put("alias", new TableInfo.Column("alias", "TEXT", true, 1));
        _columnsAdvertStrategy.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsAdvertStrategy.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0));
        _columnsAdvertStrategy.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsAdvertStrategy.put("extras", new TableInfo.Column("extras", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvertStrategy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvertStrategy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvertStrategy = new TableInfo("advert_strategy", _columnsAdvertStrategy, _foreignKeysAdvertStrategy, _indicesAdvertStrategy);
        final TableInfo _existingAdvertStrategy = TableInfo.read(_db, "advert_strategy");
        if (!_infoAdvertStrategy.equals(_existingAdvertStrategy)) {
          throw new IllegalStateException("Migration didn't properly handle advert_strategy(com.telrobex.langya.main.model.AdStrategy).\n"
                  + " Expected:\n" + _infoAdvertStrategy + "\n"
                  + " Found:\n" + _existingAdvertStrategy);
        }
      }
    }, "053121a5a1c762f5a2c05d4bffa59820", "099c0407b0bb5ffe215538810d961a3d");
    // The helper factory from the builder configuration creates the actual open helper, named
    // after the configured database file and driven by the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // advert_strategy is the single table whose writes notify registered observers.
    return new InvalidationTracker(this, "advert_strategy");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting, checkpointing and vacuuming all
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction. If execSQL throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the delete back.
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `advert_strategy`");

      } else {
        _db.execSQL("DELETE FROM `advert_strategy`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint and the VACUUM run in the finally block, so they run even after a
      // failed delete. VACUUM is skipped while an outer transaction is still open, because SQLite
      // refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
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
  public AdStrategyDao adStrategyDao() {
    // The unsynchronized read serves the common case. The second null check inside the lock stops
    // two threads that both saw null from creating two DAOs.
    if (adStrategyDao != null) {
      return adStrategyDao;
    } else {
      synchronized(this) {
        if(adStrategyDao == null) {
          adStrategyDao = new AdStrategyDaoImpl(this);
        }
        return adStrategyDao;
      }
    }
  }
}
