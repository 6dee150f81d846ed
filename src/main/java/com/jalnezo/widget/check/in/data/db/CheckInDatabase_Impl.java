/*
 * Implements CheckInDatabase for Room. createOpenHelper wires a RoomOpenHelper delegate that
 * creates the check_in_item and check_in_log tables at schema version 1, validates their shape on
 * open and records the identity hash in room_master_table. clearAllTables empties both tables, and
 * createInvalidationTracker watches them for change notifications. getCheckInDao hands out one
 * lazily created CheckInDaoImpl. onOpen stores the opened connection and initialises the
 * invalidation tracker on it.
 */
package com.jalnezo.widget.check.in.data.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.AutoMigrationSpec;
import unnamed.CheckInDao;
import unnamed.CheckInDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.InvalidationTracker;
import androidx.room.migration.Migration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInDatabase_Impl extends CheckInDatabase {
  // Volatile, so the unsynchronized read in getCheckInDao sees a DAO that was fully published
  // under the lock.
  public volatile CheckInDao _checkInDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The two hash strings after the delegate are
    // what RoomOpenHelper checks against the hash stored in an existing database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_item` (`uid` TEXT NOT NULL, `title` TEXT, `status` INTEGER NOT NULL DEFAULT 0, `sort` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Each table also gets a unique index on uid, and onValidateSchema expects these indexes
        // by name.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_check_in_item_uid` ON `check_in_item` (`uid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_log` (`uid` TEXT NOT NULL, `guid` TEXT, `year` INTEGER NOT NULL, `log` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_check_in_log_uid` ON `check_in_log` (`uid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the first hash argument given to RoomOpenHelper below, or a
        // later open fails Room's identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52f6dc9bc57b5121bfd4164388df928f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `check_in_item`");
        _db.execSQL("DROP TABLE IF EXISTS `check_in_log`");
        // Each registered callback is only checked for null. A null entry throws
        // NullPointerException and ends the loop, and the same check repeats in onCreate and
        // onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection for the base class, then attaches the invalidation tracker to
        // that same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected check_in_item shape. The Column arguments are name, declared type,
        // not-null flag, primary-key position (1 for uid, 0 otherwise), default value text and a
        // trailing source flag.
        final HashMap<String, TableInfo.Column> _columnsCheckInItem = new HashMap<String, TableInfo.Column>(6);
        _columnsCheckInItem.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsCheckInItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        // The default "0" has to match DEFAULT 0 in the CREATE statement, or a freshly created
        // table would fail its own validation.
        _columnsCheckInItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", 1));
        _columnsCheckInItem.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsCheckInItem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsCheckInItem.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckInItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckInItem = new HashSet<TableInfo.Index>(1);
        _indicesCheckInItem.add(new TableInfo.Index("index_check_in_item_uid", true, Arrays.asList("uid")));
        final TableInfo _infoCheckInItem = new TableInfo("check_in_item", _columnsCheckInItem, _foreignKeysCheckInItem, _indicesCheckInItem);
        final TableInfo _existingCheckInItem = TableInfo.read(_db, "check_in_item");
        // Any difference in columns, indices or foreign keys returns an invalid result whose
        // message lists Expected and Found. check_in_log is not examined once check_in_item has
        // failed.
        if (! _infoCheckInItem.equals(_existingCheckInItem)) {
          return new RoomOpenHelper.ValidationResult(false, "check_in_item(com.jalnezo.widget.check.in.data.db.entities.CheckInItem).\n"
                  + " Expected:\n" + _infoCheckInItem + "\n"
                  + " Found:\n" + _existingCheckInItem);
        }
        final HashMap<String, TableInfo.Column> _columnsCheckInLog = new HashMap<String, TableInfo.Column>(4);
        _columnsCheckInLog.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsCheckInLog.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, 1));
        _columnsCheckInLog.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
        _columnsCheckInLog.put("log", new TableInfo.Column("log", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckInLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckInLog = new HashSet<TableInfo.Index>(1);
        _indicesCheckInLog.add(new TableInfo.Index("index_check_in_log_uid", true, Arrays.asList("uid")));
        final TableInfo _infoCheckInLog = new TableInfo("check_in_log", _columnsCheckInLog, _foreignKeysCheckInLog, _indicesCheckInLog);
        final TableInfo _existingCheckInLog = TableInfo.read(_db, "check_in_log");
        if (! _infoCheckInLog.equals(_existingCheckInLog)) {
          return new RoomOpenHelper.ValidationResult(false, "check_in_log(com.jalnezo.widget.check.in.data.db.entities.CheckInLog).\n"
                  + " Expected:\n" + _infoCheckInLog + "\n"
                  + " Found:\n" + _existingCheckInLog);
        }
        // Both tables matched, so the open can proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "52f6dc9bc57b5121bfd4164388df928f", "594db552c229584442614580f1db8029");
    final Context context = configuration.context;
    final String name = configuration.name;
    // A configuration without a context is rejected before any SQLite helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    // The configured factory decides the concrete helper type. This method only passes it the
    // database name and the callback built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction. If either fails, setTransactionSuccessful is skipped
      // and endTransaction leaves both tables unchanged.
      _db.execSQL("DELETE FROM `check_in_item`");
      _db.execSQL("DELETE FROM `check_in_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies pending log pages into the main
      // database file before vacuuming.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the two tables are observed, since there are no FTS shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "check_in_item","check_in_log");
  }

  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(CheckInDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so Room receives an empty list.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public CheckInDao getCheckInDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second null
    // check under the lock keeps two racing first callers from creating two instances.
    if (_checkInDao != null) {
      return _checkInDao;
    } else {
      synchronized(this) {
        if(_checkInDao == null) {
          _checkInDao = new CheckInDaoImpl(this);
        }
        return _checkInDao;
      }
    }
  }
}
