/*
 * Concrete QuoteDatabase that Room's open helper drives. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and validates the three entity tables plus room_master_table.
 * createInvalidationTracker names the tables that observers can watch, clearAllTables empties
 * those tables, and each DAO accessor lazily builds one DAO bound to this database. Each SQL
 * statement takes one of two paths: a platform SQLiteDatabase is routed through the
 * instrumentation helper, and any other connection runs execSQL directly.
 */
package com.telrobex.stock.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telrobex.stock.database.dao.SearchHistoryDao;
import com.telrobex.stock.database.dao.SearchHistoryDaoImpl;
import com.telrobex.stock.database.dao.YouRuiTokenDao;
import com.telrobex.stock.database.dao.YouRuiTokenDaoImpl;
import com.telrobex.stock.repository.dazhihui.dao.SymbolMappingDao;
import com.telrobex.stock.repository.dazhihui.dao.SymbolMappingDaoImpl;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;

@NBSInstrumented
public final class QuoteDatabase_Impl extends QuoteDatabase {
  /**
   * Cached DAO built on the first call to searchHistoryDao; volatile so the unlocked null check in
   * the accessor only ever sees a fully constructed instance.
   */
  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile YouRuiTokenDao _yourUiTokenDao;

  private volatile SymbolMappingDao _symbolMappingDao;

  /**
   * Builds the open helper from the builder's configuration, so database name and helper factory
   * come from QuoteDatabase.initialize, while this delegate supplies schema creation and checking.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 must equal the @Database version, or RoomOpenHelper treats the file
    // as needing a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast to Object is what lets this instanceof compile, since SQLiteDatabase does not
        // implement SupportSQLiteDatabase; the flag then selects the instrumented or the direct
        // execSQL path for every statement below.
        SupportSQLiteDatabase db = _db;  boolean isSqliteDatabase = (Object) db instanceof SQLiteDatabase;
        if(!isSqliteDatabase){
			// The composite key allows one row per content and category pair, so the same search
			// text can be stored once under each category.
			_db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`content` TEXT NOT NULL, `category` TEXT NOT NULL, `addTime` INTEGER NOT NULL, PRIMARY KEY(`content`, `category`))");
		}else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `search_history` (`content` TEXT NOT NULL, `category` TEXT NOT NULL, `addTime` INTEGER NOT NULL, PRIMARY KEY(`content`, `category`))");
		}

        if(!isSqliteDatabase){
			// Keyed by the integer column one; Token is the only nullable column here.
			_db.execSQL("CREATE TABLE IF NOT EXISTS `youruitoken` (`one` INTEGER NOT NULL, `Token` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`one`))");
		}else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `youruitoken` (`one` INTEGER NOT NULL, `Token` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`one`))");
		}

        if(!isSqliteDatabase){
			// Keyed by uniqueCode; the text columns other than uniqueCode are nullable, while the
			// integer and REAL columns are NOT NULL.
			_db.execSQL("CREATE TABLE IF NOT EXISTS `symbol_mappings` (`uniqueCode` TEXT NOT NULL, `category` INTEGER NOT NULL, `subCategory` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `market` TEXT, `name` TEXT, `symbol` TEXT, `tpCode` TEXT, `tpPath` TEXT, `status` INTEGER NOT NULL, `type` TEXT, `lotsPerUnit` REAL NOT NULL, PRIMARY KEY(`uniqueCode`))");
		}else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS `symbol_mappings` (`uniqueCode` TEXT NOT NULL, `category` INTEGER NOT NULL, `subCategory` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `market` TEXT, `name` TEXT, `symbol` TEXT, `tpCode` TEXT, `tpPath` TEXT, `status` INTEGER NOT NULL, `type` TEXT, `lotsPerUnit` REAL NOT NULL, PRIMARY KEY(`uniqueCode`))");
		};

        if(!isSqliteDatabase){
			// RoomOpenHelper reads the identity hash stored here on each open and compares it with
			// the hash passed to its constructor to detect a schema that does not match the
			// entities.
			_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		}else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		}

        if(!isSqliteDatabase){
			// A fixed row id makes INSERT OR REPLACE overwrite the single hash row instead of
			// adding rows when tables are created again.
			_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"572450ab0a337b42614de2b729981eda\")");
		}else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"572450ab0a337b42614de2b729981eda\")");
		}

      }

      // Drops only the three entity tables and leaves room_master_table in place; RoomOpenHelper
      // calls this before createAllTables when it falls back to rebuilding the schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        SupportSQLiteDatabase db = _db;  boolean isSqliteDatabase = (Object) db instanceof SQLiteDatabase;
        if(!isSqliteDatabase){
			_db.execSQL("DROP TABLE IF EXISTS `search_history`");
		}else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `search_history`");
		}

        if(!isSqliteDatabase){
			_db.execSQL("DROP TABLE IF EXISTS `youruitoken`");
		}else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `youruitoken`");
		}

        if(!isSqliteDatabase){
			_db.execSQL("DROP TABLE IF EXISTS `symbol_mappings`");
		}else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DROP TABLE IF EXISTS `symbol_mappings`");
		}

      }

      // Runs after createAllTables on a new file and forwards the event to callbacks added on the
      // builder; mCallbacks stays null when none were added.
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
        // mDatabase is set first because the invalidation tracker and any callback may query
        // through this database, and the tracker must be set up on this connection before
        // callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // For each entity, the expected TableInfo is built and compared with what TableInfo.read
      // finds on disk; the first mismatch throws, showing both layouts so a broken migration is
      // caught at open time.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        // The last Column argument is the position in the primary key: content 1 and category 2
        // follow PRIMARY KEY(`content`, `category`), and 0 marks a column outside the key.
        _columnsSearchHistory.put("content", new TableInfo.Column("content", "TEXT", true, 1));
        _columnsSearchHistory.put("category", new TableInfo.Column("category", "TEXT", true, 2));
        _columnsSearchHistory.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          throw new IllegalStateException("Migration didn't properly handle search_history(com.telrobex.stock.database.table.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsYouruitoken = new HashMap<String, TableInfo.Column>(3);
        _columnsYouruitoken.put("one", new TableInfo.Column("one", "INTEGER", true, 1));
        // notNull false matches the nullable Token column; declaring it NOT NULL in the CREATE
        // statement would make this comparison fail.
        _columnsYouruitoken.put("Token", new TableInfo.Column("Token", "TEXT", false, 0));
        _columnsYouruitoken.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYouruitoken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYouruitoken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYouruitoken = new TableInfo("youruitoken", _columnsYouruitoken, _foreignKeysYouruitoken, _indicesYouruitoken);
        final TableInfo _existingYouruitoken = TableInfo.read(_db, "youruitoken");
        if (! _infoYouruitoken.equals(_existingYouruitoken)) {
          throw new IllegalStateException("Migration didn't properly handle youruitoken(com.telrobex.stock.repository.yourui.model.YouRuiToken).\n"
                  + " Expected:\n" + _infoYouruitoken + "\n"
                  + " Found:\n" + _existingYouruitoken);
        }
        // Capacity 12 matches the twelve columns of symbol_mappings put below.
        final HashMap<String, TableInfo.Column> _columnsSymbolMappings = new HashMap<String, TableInfo.Column>(12);
        _columnsSymbolMappings.put("uniqueCode", new TableInfo.Column("uniqueCode", "TEXT", true, 1));
        _columnsSymbolMappings.put("category", new TableInfo.Column("category", "INTEGER", true, 0));
        _columnsSymbolMappings.put("subCategory", new TableInfo.Column("subCategory", "INTEGER", true, 0));
        _columnsSymbolMappings.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0));
        _columnsSymbolMappings.put("market", new TableInfo.Column("market", "TEXT", false, 0));
        _columnsSymbolMappings.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSymbolMappings.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0));
        _columnsSymbolMappings.put("tpCode", new TableInfo.Column("tpCode", "TEXT", false, 0));
        _columnsSymbolMappings.put("tpPath", new TableInfo.Column("tpPath", "TEXT", false, 0));
        _columnsSymbolMappings.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsSymbolMappings.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSymbolMappings.put("lotsPerUnit", new TableInfo.Column("lotsPerUnit", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSymbolMappings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSymbolMappings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSymbolMappings = new TableInfo("symbol_mappings", _columnsSymbolMappings, _foreignKeysSymbolMappings, _indicesSymbolMappings);
        final TableInfo _existingSymbolMappings = TableInfo.read(_db, "symbol_mappings");
        if (! _infoSymbolMappings.equals(_existingSymbolMappings)) {
          throw new IllegalStateException("Migration didn't properly handle symbol_mappings(com.telrobex.stock.repository.dazhihui.model.DZHSymbolMapping).\n"
                  + " Expected:\n" + _infoSymbolMappings + "\n"
                  + " Found:\n" + _existingSymbolMappings);
        }
      }
    }, "572450ab0a337b42614de2b729981eda", "8d81bb333c42c5639a52b8e431dd3166");
    // The helper configuration reuses the builder's context and database name and attaches the
    // RoomOpenHelper callback, which receives the create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory comes from the builder configuration; the helper it returns opens the file
    // lazily on first access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these tables are watched for changes, so a new entity table needs its name added here
    // for observers of it to be notified.
    return new InvalidationTracker(this, "search_history","youruitoken","symbol_mappings");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so they commit together or not at all.
      super.beginTransaction();
      SupportSQLiteDatabase db = _db;  boolean isSqliteDatabase = (Object) db instanceof SQLiteDatabase;
      if(!isSqliteDatabase){
		  _db.execSQL("DELETE FROM `search_history`");
	  }else {
		  NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `search_history`");
	  }

      SupportSQLiteDatabase db1 = _db;  boolean isSqliteDatabase1 = (Object) db1 instanceof SQLiteDatabase;
      if(!isSqliteDatabase1){
		  _db.execSQL("DELETE FROM `youruitoken`");
	  }else {
		  NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `youruitoken`");
	  }

      SupportSQLiteDatabase db8 = _db;  boolean isSqliteDatabase8 = (Object) db8 instanceof SQLiteDatabase;
      if(!isSqliteDatabase8){
		  _db.execSQL("DELETE FROM `symbol_mappings`");
	  }else {
		  NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"DELETE FROM `symbol_mappings`");
	  }

      // Marking success before endTransaction is what makes the deletes commit; an exception skips
      // it and endTransaction in finally rolls them back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the committed deletes are checkpointed from the write-ahead
      // log into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction on this connection.
      if (!_db.inTransaction()) {
      	SupportSQLiteDatabase db10 = _db;  boolean isSqliteDatabase10 = (Object) db10 instanceof SQLiteDatabase; if(!isSqliteDatabase10){
		  _db.execSQL("VACUUM");
	  }else {
		  NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)(Object)_db,"VACUUM");
	  }

      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking, and the
    // synchronized block checks again so two racing threads still create only one instance.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public YouRuiTokenDao yourUiTokenDao() {
    // Same lazy, locked creation as searchHistoryDao, giving one YouRuiTokenDao per database
    // instance.
    if (_yourUiTokenDao != null) {
      return _yourUiTokenDao;
    } else {
      synchronized(this) {
        if(_yourUiTokenDao == null) {
          _yourUiTokenDao = new YouRuiTokenDaoImpl(this);
        }
        return _yourUiTokenDao;
      }
    }
  }

  @Override
  public SymbolMappingDao symbolMappingDao() {
    // Same lazy, locked creation as the other accessors, giving one SymbolMappingDao per database
    // instance.
    if (_symbolMappingDao != null) {
      return _symbolMappingDao;
    } else {
      synchronized(this) {
        if(_symbolMappingDao == null) {
          _symbolMappingDao = new SymbolMappingDaoImpl(this);
        }
        return _symbolMappingDao;
      }
    }
  }
}
