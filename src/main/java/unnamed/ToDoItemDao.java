package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.util.DBUtil;

public final class ToDoItemDao extends ToDoDao {
  /**
   * The database shared by every adapter, statement and transaction here.
   */
  public final RoomDatabase __db;

  /**
   * Used by both insert and insertAll; a row that conflicts on a unique constraint is replaced.
   */
  public final EntityInsertionAdapter<ToDoItem> __insertionAdapterOfToDoItem;

  /**
   * Deletes one row matched only by the item's id; all other fields are ignored.
   */
  public final EntityDeletionOrUpdateAdapter<ToDoItem> __deletionAdapterOfToDoItem;

  /**
   * Matches the row by id; OR ABORT makes a constraint violation fail the statement instead of
   * replacing anything.
   */
  public final EntityDeletionOrUpdateAdapter<ToDoItem> __updateAdapterOfToDoItem;

  /**
   * Deletes every row of one serial_id; callers acquire it before use and release it afterwards.
   */
  public final SharedSQLiteStatement __deleteBySerialIdAdapter;

  public ToDoItemDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToDoItem = new EntityInsertionAdapter<ToDoItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, while a non-zero id such as 7 is written as 7.
        return "INSERT OR REPLACE INTO `todo_item` (`id`,`serial_id`,`title`,`status`,`create_time`,`calendar_time`,`finish_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToDoItem value) {
        // Bind indices follow the column list: 1 is id, 2 serial_id, 3 title, 4 status, and 5 to 7
        // are the three times.
        stmt.bindLong(1, value.id);
        if (value.serialId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.serialId);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        stmt.bindLong(4, value.status);
        stmt.bindLong(5, value.createTime);
        stmt.bindLong(6, value.calendarTime);
        stmt.bindLong(7, value.finishTime);
      }
    };
    this.__deletionAdapterOfToDoItem = new EntityDeletionOrUpdateAdapter<ToDoItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `todo_item` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToDoItem value) {
        // Only the id is bound, so an item whose id matches no row deletes nothing.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfToDoItem = new EntityDeletionOrUpdateAdapter<ToDoItem>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: index 1 sets it and index 8 selects the row, both from value.id,
        // so an update never changes the id.
        return "UPDATE OR ABORT `todo_item` SET `id` = ?,`serial_id` = ?,`title` = ?,`status` = ?,`create_time` = ?,`calendar_time` = ?,`finish_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToDoItem value) {
        stmt.bindLong(1, value.id);
        if (value.serialId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.serialId);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        stmt.bindLong(4, value.status);
        stmt.bindLong(5, value.createTime);
        stmt.bindLong(6, value.calendarTime);
        stmt.bindLong(7, value.finishTime);
        stmt.bindLong(8, value.id);
      }
    };
    new AtomicBoolean(false);
    this.__deleteBySerialIdAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from todo_item where serial_id =?";
        return _query;
      }
    };
  }

  @Override
  public long countByTag(final String targetId) {
    final String _sql = "select count(*) from todo_item where serial_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tag binds NULL, and serial_id = NULL is never true, so the count is 0.
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) without GROUP BY always yields one row, so the 0 fallback only covers an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countByTagSince(final String targetId, final long calendarTime) {
    // calendar_time is compared for equality, so only items with exactly this value are counted:
    // 1000 matches 1000 but not 1001.
    final String _sql = "select count(*) from todo_item where serial_id =? and calendar_time=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, calendarTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countByTagAndStatus(final String tag, final int status) {
    final String _sql = "select count(*) from todo_item where serial_id =? and status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    _argIndex = 2;
    // Both conditions must hold, so rows of this tag with any other status are excluded.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(ToDoItem toDoItem) {
    // Room's check that no suspending transaction is active before a blocking one is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Written through the replace adapter; if it throws, endTransaction in finally rolls it
      // back.
      __insertionAdapterOfToDoItem.insert(toDoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTag(final String targetId) {
    __db.assertNotSuspendingTransaction();
    // Removes every item of the serial id; the statement goes back for reuse after endTransaction,
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __deleteBySerialIdAdapter.acquire();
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
      __deleteBySerialIdAdapter.release(_stmt);
    }
  }

  @Override
  public List<ToDoItem> queryByTag(final String targetId) {
    // There is no ORDER BY, so rows come in whatever order SQLite returns them.
    final String _sql = "select * from todo_item where serial_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name once per query, and a missing column throws before any
      // mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCalendarTime = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_time");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      // Sized to the row count up front; no match gives an empty list, never null.
      final List<ToDoItem> _result = new ArrayList<ToDoItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ToDoItem _item;
        _item = new ToDoItem();
        // id, status and the three times are primitives read without a null check, while serial_id
        // and title keep SQL NULL as Java null.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSerialId)) {
          _item.serialId = null;
        } else {
          _item.serialId = _cursor.getString(_cursorIndexOfSerialId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.calendarTime = _cursor.getLong(_cursorIndexOfCalendarTime);
        _item.finishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ToDoItem> queryByTagSince(final String targetId, final long calendarTime) {
    // Uses the same WHERE clause as countByTagSince, so for the same arguments and data that count
    // equals this list's size.
    final String _sql = "select * from todo_item where serial_id=? and calendar_time=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, calendarTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCalendarTime = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_time");
      final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_time");
      final List<ToDoItem> _result = new ArrayList<ToDoItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ToDoItem _item;
        _item = new ToDoItem();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSerialId)) {
          _item.serialId = null;
        } else {
          _item.serialId = _cursor.getString(_cursorIndexOfSerialId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.calendarTime = _cursor.getLong(_cursorIndexOfCalendarTime);
        _item.finishTime = _cursor.getLong(_cursorIndexOfFinishTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<ToDoItem> toDoItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if the third of five inserts throws, none of the
      // five are committed.
      __insertionAdapterOfToDoItem.insert(toDoItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ToDoItem toDoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-matched delete; an item that is not in the table changes nothing.
      __deletionAdapterOfToDoItem.handle(toDoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ToDoItem toDoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites every column of the row whose id equals the item's; on an OR ABORT failure, the
      // exception skips setTransactionSuccessful and the transaction rolls back.
      __updateAdapterOfToDoItem.handle(toDoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
