package com.jalnezo.widget.todo.db;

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

import unnamed.ItemDao;
import unnamed.ItemDaoImpl;
import unnamed.ToDoDao;
import unnamed.ToDoItemDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetTodoDatabase_Impl extends WidgetTodoDatabase {
  public volatile ToDoDao _toDoDao;

  public volatile ItemDao _itemDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1; RoomOpenHelper compares the identity hash passed
    // after it with the one stored in room_master_table to detect a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_id` TEXT, `title` TEXT, `status` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `calendar_time` INTEGER NOT NULL, `finish_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quadrant_item` (`id` TEXT NOT NULL, `serial_id` TEXT, `title` TEXT, `quadrant` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single master row stores the same identity hash that is passed to RoomOpenHelper
        // below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '419b0e8d1400bd27ccf50d2b3b2f6ec4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `todo_item`");
        _db.execSQL("DROP TABLE IF EXISTS `quadrant_item`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened handle for the base class and sets up change tracking on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration; the tracker below declares no shadow
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column gives its name, SQL type, NOT NULL flag and primary-key position (1
        // for id, 0 otherwise). A mismatch with what TableInfo.read finds fails validation, and
        // the message shows both descriptions.
        final HashMap<String, TableInfo.Column> _columnsTodoItem = new HashMap<String, TableInfo.Column>(7);
        _columnsTodoItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTodoItem.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, 1));
        _columnsTodoItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTodoItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsTodoItem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsTodoItem.put("calendar_time", new TableInfo.Column("calendar_time", "INTEGER", true, 0, null, 1));
        _columnsTodoItem.put("finish_time", new TableInfo.Column("finish_time", "INTEGER", true, 0, null, 1));
        final TableInfo _infoTodoItem = new TableInfo("todo_item", _columnsTodoItem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTodoItem = TableInfo.read(_db, "todo_item");
        if (! _infoTodoItem.equals(_existingTodoItem)) {
          return new RoomOpenHelper.ValidationResult(false, "todo_item(com.jalnezo.widget.todo.db.entities.ToDoItem).\n"
                  + " Expected:\n" + _infoTodoItem + "\n"
                  + " Found:\n" + _existingTodoItem);
        }
        final HashMap<String, TableInfo.Column> _columnsQuadrantItem = new HashMap<String, TableInfo.Column>(8);
        _columnsQuadrantItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsQuadrantItem.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, 1));
        _columnsQuadrantItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsQuadrantItem.put("quadrant", new TableInfo.Column("quadrant", "INTEGER", true, 0, null, 1));
        _columnsQuadrantItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsQuadrantItem.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsQuadrantItem.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsQuadrantItem.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final TableInfo _infoQuadrantItem = new TableInfo("quadrant_item", _columnsQuadrantItem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingQuadrantItem = TableInfo.read(_db, "quadrant_item");
        if (! _infoQuadrantItem.equals(_existingQuadrantItem)) {
          return new RoomOpenHelper.ValidationResult(false, "quadrant_item(unnamed.AppInfo).\n"
                  + " Expected:\n" + _infoQuadrantItem + "\n"
                  + " Found:\n" + _existingQuadrantItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "419b0e8d1400bd27ccf50d2b3b2f6ec4", "419b0e8d1400bd27ccf50d2b3b2f6ec4");
    // The helper comes from the configured factory and uses the configuration's file name and the
    // callback above.
    final Context context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views; only writes to these two tables notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "todo_item", "quadrant_item");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread, because assertNotMainThread throws otherwise.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `todo_item`");
      _db.execSQL("DELETE FROM `quadrant_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even on failure: a full WAL checkpoint, then VACUUM only
      // when no outer transaction is open, since SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ToDoDao todoDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
    // recheck inside synchronized keeps two threads from each creating one.
    if (_toDoDao != null) {
      return _toDoDao;
    } else {
      synchronized(this) {
        if(_toDoDao == null) {
          _toDoDao = new ToDoItemDao(this);
        }
        return _toDoDao;
      }
    }
  }

  @Override
  public ItemDao itemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDaoImpl(this);
        }
        return _itemDao;
      }
    }
  }
}
