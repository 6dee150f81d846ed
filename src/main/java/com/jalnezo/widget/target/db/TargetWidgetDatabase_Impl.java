/*
 * Room's generated implementation of TargetWidgetDatabase. createOpenHelper wires a callback that
 * creates both tables at schema version 1, checks on every open that the existing tables match the
 * expected columns, and stores an identity hash so Room can detect schema changes.
 * createInvalidationTracker registers both tables for change notifications. clearAllTables empties
 * them in one transaction. The DAO getters each create their implementation once and then return
 * that same object.
 */
package com.jalnezo.widget.target.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.TargetDao;
import unnamed.TargetItemDaoImpl;
import unnamed.TargetItemLogDao;
import unnamed.TargetLogDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TargetWidgetDatabase_Impl extends TargetWidgetDatabase {
  // volatile makes the double-checked lazy creation in targetDao() see a fully built DAO without
  // taking the lock.
  public volatile TargetDao _targetDao;

  public volatile TargetLogDao _targetLogDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version is 1. The same identity hash is written into room_master_table in
    // createAllTables and passed twice at the end. Room compares the stored hash with these to
    // decide whether the schema changed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns mirror TargetItem. Only id is NOT NULL among the text columns, and the long
        // fields map to NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `target_item` (`id` TEXT NOT NULL, `widget_serial_id` TEXT, `title` TEXT, `encourage` TEXT, `unit` TEXT, `target_num` INTEGER NOT NULL, `current_num` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `target_item_log` (`id` TEXT NOT NULL, `widget_serial_id` TEXT, `target_id` TEXT, `remark` TEXT, `add_num` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that Room reads back on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3dd4b49dcb94b41fb47fdf267bff40e3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left as it is.
        _db.execSQL("DROP TABLE IF EXISTS `target_item`");
        _db.execSQL("DROP TABLE IF EXISTS `target_item_log`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Saves the open database in the base class and starts invalidation tracking before any
        // query runs against it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the name, type, notNull, primaryKeyPosition, defaultValue and
        // createdFrom. Here id is the only column with primaryKeyPosition 1.
        final HashMap<String, TableInfo.Column> _columnsTargetItem = new HashMap<String, TableInfo.Column>(8);
        _columnsTargetItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTargetItem.put("widget_serial_id", new TableInfo.Column("widget_serial_id", "TEXT", false, 0, null, 1));
        _columnsTargetItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTargetItem.put("encourage", new TableInfo.Column("encourage", "TEXT", false, 0, null, 1));
        _columnsTargetItem.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsTargetItem.put("target_num", new TableInfo.Column("target_num", "INTEGER", true, 0, null, 1));
        _columnsTargetItem.put("current_num", new TableInfo.Column("current_num", "INTEGER", true, 0, null, 1));
        _columnsTargetItem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        final TableInfo _infoTargetItem = new TableInfo("target_item", _columnsTargetItem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTargetItem = TableInfo.read(_db, "target_item");
        // On a mismatch, the result carries both the expected and the found table descriptions,
        // and Room refuses to open the database.
        if (! _infoTargetItem.equals(_existingTargetItem)) {
          return new RoomOpenHelper.ValidationResult(false, "target_item(com.jalnezo.widget.target.db.entities.TargetItem).\n"
                  + " Expected:\n" + _infoTargetItem + "\n"
                  + " Found:\n" + _existingTargetItem);
        }
        // The expected log table: id is the text primary key, add_num and create_time are NOT NULL
        // integers, and the other columns may be null.
        final HashMap<String, TableInfo.Column> _columnsTargetItemLog = new HashMap<String, TableInfo.Column>(6);
        _columnsTargetItemLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTargetItemLog.put("widget_serial_id", new TableInfo.Column("widget_serial_id", "TEXT", false, 0, null, 1));
        _columnsTargetItemLog.put("target_id", new TableInfo.Column("target_id", "TEXT", false, 0, null, 1));
        _columnsTargetItemLog.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsTargetItemLog.put("add_num", new TableInfo.Column("add_num", "INTEGER", true, 0, null, 1));
        _columnsTargetItemLog.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        final TableInfo _infoTargetItemLog = new TableInfo("target_item_log", _columnsTargetItemLog, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTargetItemLog = TableInfo.read(_db, "target_item_log");
        if (! _infoTargetItemLog.equals(_existingTargetItemLog)) {
          return new RoomOpenHelper.ValidationResult(false, "target_item_log(com.jalnezo.widget.target.db.entities.TargetItemLog).\n"
                  + " Expected:\n" + _infoTargetItemLog + "\n"
                  + " Found:\n" + _existingTargetItemLog);
        }
        // Reached only when both tables match their expected definitions exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3dd4b49dcb94b41fb47fdf267bff40e3", "3dd4b49dcb94b41fb47fdf267bff40e3");
    final Context context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty because neither table is FTS or a view.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "target_item", "target_item_log");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both DELETEs share one transaction, so either both tables are emptied or neither is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `target_item`");
      _db.execSQL("DELETE FROM `target_item_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally block always forces a full WAL checkpoint. VACUUM runs only when no outer
      // transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TargetDao targetDao() {
    // The fast path reads the volatile field without locking. The synchronized re-check means
    // racing first callers create only one TargetItemDaoImpl.
    if (_targetDao != null) {
      return _targetDao;
    } else {
      synchronized(this) {
        if(_targetDao == null) {
          _targetDao = new TargetItemDaoImpl(this);
        }
        return _targetDao;
      }
    }
  }

  @Override
  public TargetLogDao targetItemLogDao() {
    if (_targetLogDao != null) {
      return _targetLogDao;
    } else {
      synchronized(this) {
        if(_targetLogDao == null) {
          // Same double-checked pattern: TargetItemLogDao is created once and returned as the
          // TargetLogDao.
          _targetLogDao = new TargetItemLogDao(this);
        }
        return _targetLogDao;
      }
    }
  }
}
