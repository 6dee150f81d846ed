/*
 * Data access for the widget_store table, whose rows have an id, a serial_id, a key and a val,
 * with widget_mapping linking system widget ids to serial ids. Each write runs a prebuilt shared
 * statement, or the insertion adapter, inside its own transaction after asserting it is not inside
 * a suspending transaction. getWidget acquires a pooled query on each call. DataRecord fields map
 * by position: time to id, key to serial_id, value to key, and extra to val.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WidgetStoreDaoImpl extends WidgetStoreDao {
  public final RoomDatabase database;

  /**
   * INSERT OR REPLACE: a row that conflicts with a unique constraint is replaced instead of
   * raising an error.
   */
  public final EntityInsertionAdapter<DataRecord> insertionAdapter;

  /**
   * One reusable compiled statement for each delete or update query, acquired and released around
   * each use.
   */
  public final SharedSQLiteStatement deleteBySerialAdapter;

  public final SharedSQLiteStatement deleteByMappingAdapter;

  public final SharedSQLiteStatement deleteOrphanAdapter;

  public final SharedSQLiteStatement updateSerialAdapter;

  public WidgetStoreDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DataRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved record with time 0 is written without
        // an explicit id.
        return "INSERT OR REPLACE INTO `widget_store` (`id`,`serial_id`,`key`,`val`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DataRecord entity) {
        // Binding follows the column list: time to id, key to serial_id, value to key, extra to
        // val. Null strings are bound as SQL NULL.
        statement.bindLong(1, entity.time);
        if (entity.key == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.key);
        }
        if (entity.value == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.value);
        }
        if (entity.extra == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.extra);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.deleteBySerialAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "delete from widget_store where serial_id=?";
        return query;
      }
    };
    this.deleteByMappingAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The scalar subquery takes a single serial_id; if no mapping row has that system widget
        // id it yields NULL and no rows are deleted.
        final String query = "delete from widget_store where serial_id =(select serial_id from widget_mapping where system_widget_id=?)";
        return query;
      }
    };
    this.deleteOrphanAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows that belong to no mapped widget, including rows with no serial_id.
        final String query = "delete from widget_store where serial_id is null or serial_id not in(select serial_id from widget_mapping)";
        return query;
      }
    };
    this.updateSerialAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first parameter is the new serial_id and the second is the one being replaced.
        final String query = "update widget_store set serial_id=? where serial_id=?";
        return query;
      }
    };
  }

  /**
   * On failure the transaction ends without being marked successful, so the delete is rolled back,
   * and the statement is released before the exception is rethrown. On success the same two steps
   * run after the try.
   */
  @Override
  public void deleteBySerialId(String serialId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = deleteBySerialAdapter.acquire();
    // In SQL, serial_id=NULL matches nothing, so a null serialId deletes no rows.
    if (serialId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, serialId);
    }
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } catch (Throwable e) {
      database.endTransaction();
      deleteBySerialAdapter.release(statement);
      throw e;
    }
    database.endTransaction();
    // Frees the shared statement for reuse.
    deleteBySerialAdapter.release(statement);
  }

  @Override
  public void deleteBySystemWidgetId(int systemId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = deleteByMappingAdapter.acquire();
    // A finally block ends the transaction and releases the statement on both success and failure.
    statement.bindLong(1, systemId);
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByMappingAdapter.release(statement);
    }
  }

  /**
   * Uses the same rollback-and-release order on failure as deleteBySerialId.
   */
  @Override
  public void deleteOrphans() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = deleteOrphanAdapter.acquire();
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } catch (Throwable e) {
      database.endTransaction();
      deleteOrphanAdapter.release(statement);
      throw e;
    }
    database.endTransaction();
    deleteOrphanAdapter.release(statement);
  }

  /**
   * Returns the first row whose serial_id and key match, or null when none does. A null argument
   * compares with SQL NULL and finds no row. The cursor and the pooled query are released in
   * finally.
   */
  @Override
  public DataRecord getWidget(String serialId, String key) {
    final String query = "select * from widget_store where serial_id=? and `key`=?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 2);
    if (serialId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, serialId);
    }
    if (key == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, key);
    }
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // Columns are found by name, and a missing column throws.
      final int ColumnLookup1 =
          CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int ColumnLookup2 =
          CursorUtil.getColumnIndexOrThrow(cursor, "serial_id");
      final int ColumnLookup3 = CursorUtil.getColumnIndexOrThrow(cursor, "key");
      final int ColumnLookup4 = CursorUtil.getColumnIndexOrThrow(cursor, "val");
      final DataRecord darecord;
      // If several rows match, only the first is read.
      if (cursor.moveToFirst()) {
        darecord = new DataRecord();
        // Columns are read back into the same fields that insert binds them from.
        darecord.time = cursor.getLong(ColumnLookup1);
        if (cursor.isNull(ColumnLookup2)) {
          darecord.key = null;
        } else {
          darecord.key = cursor.getString(ColumnLookup2);
        }
        if (cursor.isNull(ColumnLookup3)) {
          darecord.value = null;
        } else {
          darecord.value = cursor.getString(ColumnLookup3);
        }
        if (cursor.isNull(ColumnLookup4)) {
          darecord.extra = null;
        } else {
          darecord.extra = cursor.getString(ColumnLookup4);
        }
      } else {
        darecord = null;
      }
      return darecord;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public void insert(DataRecord settings) {
    // The insert runs in its own transaction, which is committed only when the adapter returns
    // without throwing.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(settings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateSerialId(String originalId, String serialId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = updateSerialAdapter.acquire();
    // Parameters are bound in SQL order: the new value first, then the original.
    if (serialId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, serialId);
    }
    if (originalId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, originalId);
    }
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } catch (Throwable e) {
      database.endTransaction();
      updateSerialAdapter.release(statement);
      throw e;
    }
    database.endTransaction();
    updateSerialAdapter.release(statement);
  }
}
