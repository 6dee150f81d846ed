/*
 * Gives Room data access to the target_item_log table. It inserts or replaces log rows, deletes
 * them by target id or by widget serial id, and lists one target's logs newest first. The
 * constructor builds one insertion adapter and two reusable delete statements, all tied to the
 * same RoomDatabase. Every write runs in its own transaction that ends in finally, so a failing
 * statement is rolled back instead of committed.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.widget.target.db.entities.TargetItemLog;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.DBUtil;

public final class TargetItemLogDao extends TargetLogDao {
  /**
   * The database that every statement and transaction in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * Binds a TargetItemLog into an INSERT OR REPLACE, so a row that conflicts on a unique
   * constraint is overwritten rather than rejected.
   */
  public final EntityInsertionAdapter<TargetItemLog> __insertionAdapterOfTargetItemLog;

  /**
   * A reusable delete-by-target_id statement; each acquire is paired with a release in finally.
   */
  public final SharedSQLiteStatement __deleteByTargetAdapter;

  public final SharedSQLiteStatement __deleteByWidgetSerialAdapter;

  public TargetItemLogDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTargetItemLog = new EntityInsertionAdapter<TargetItemLog>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indices 1 to 6 in bind below.
        return "INSERT OR REPLACE INTO `target_item_log` (`id`,`widget_serial_id`,`target_id`,`remark`,`add_num`,`create_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetItemLog value) {
        // Each string column is bound as SQL NULL when its field is null; addNum and createTime
        // are primitives and are bound directly.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.widgetSerialId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.widgetSerialId);
        }
        if (value.targetId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.targetId);
        }
        if (value.remark == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remark);
        }
        stmt.bindLong(5, value.addNum);
        stmt.bindLong(6, value.createTime);
      }
    };
    this.__deleteByTargetAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from target_item_log where target_id = ?";
        return _query;
      }
    };
    this.__deleteByWidgetSerialAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from target_item_log where widget_serial_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(TargetItemLog targetItemLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTargetItemLog.insert(targetItemLog);
      // If insert throws, this line is skipped and the endTransaction in finally rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<TargetItemLog> targetItemLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: either every row is stored or, on an
      // exception, none are.
      __insertionAdapterOfTargetItemLog.insert(targetItemLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String targetId) {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is released in finally, after the transaction ends, so the
    // next caller can reuse it.
    final SupportSQLiteStatement _stmt = __deleteByTargetAdapter.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and target_id = NULL matches no row in SQL, so a null argument deletes
    // nothing.
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByTargetAdapter.release(_stmt);
    }
  }

  @Override
  public void deleteByTag(final String targetId) {
    __db.assertNotSuspendingTransaction();
    // The argument is matched against widget_serial_id, not target_id, through the second shared
    // statement.
    final SupportSQLiteStatement _stmt = __deleteByWidgetSerialAdapter.acquire();
    int _argIndex = 1;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByWidgetSerialAdapter.release(_stmt);
    }
  }

  @Override
  public List<TargetItemLog> queryByTag(final String targetId) {
    // Newest entries come first: rows with create_time 300, 200 and 100 are returned in that
    // order.
    final String _sql = "select * from target_item_log where target_id = ? order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened without copying and without a cancellation signal; it and the pooled
    // query are freed in finally even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, so a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_serial_id");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfAddNum = CursorUtil.getColumnIndexOrThrow(_cursor, "add_num");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<TargetItemLog> _result = new ArrayList<TargetItemLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TargetItemLog _item;
        _item = new TargetItemLog();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfWidgetSerialId)) {
          _item.widgetSerialId = null;
        } else {
          _item.widgetSerialId = _cursor.getString(_cursorIndexOfWidgetSerialId);
        }
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _item.targetId = null;
        } else {
          _item.targetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item.remark = null;
        } else {
          _item.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        // These two columns map to primitives and are read without the null check used for the
        // string columns.
        _item.addNum = _cursor.getLong(_cursorIndexOfAddNum);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
