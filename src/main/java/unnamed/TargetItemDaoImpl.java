/*
 * Room data access for target_item rows. Insert and update go through entity adapters that bind
 * all eight columns. Deletes reuse shared prepared statements keyed either by widget serial id or
 * by row id. getTargets reads every row for one serial id, newest first. Each write first asserts
 * it is not inside a suspending transaction, then runs in its own transaction that is marked
 * successful only after the statement completes, so a thrown error rolls the write back. String
 * columns map Java null to SQL NULL in both directions, while the three numeric columns are always
 * bound as longs.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.widget.target.db.entities.TargetItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TargetItemDaoImpl extends TargetDao {
    /**
     * Shared database handle; every adapter and statement below is created against it and every
     * method runs on it.
     */
    public final RoomDatabase database;
    /**
     * Uses INSERT OR REPLACE, so inserting an item whose id already exists replaces that row
     * instead of failing.
     */
    public final EntityInsertionAdapter<TargetItem> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<TargetItem> updateAdapter;
    /**
     * Both shared statements are handed out by acquire() and must be returned with release() after
     * each use, on both the success and the failure path.
     */
    public final SharedSQLiteStatement deleteBySerialAdapter;
    public final SharedSQLiteStatement deleteByIdAdapter;

    public TargetItemDaoImpl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `target_item` (`id`,`widget_serial_id`,`title`,`encourage`,`unit`,`target_num`,`current_num`,`create_time`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object obj) {
                // Placeholders are numbered from 1 in column order: id, widget_serial_id, title,
                // encourage, unit, target_num, current_num, create_time. Each nullable string
                // binds NULL when the field is null.
                TargetItem value = (TargetItem) obj;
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
                if (value.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.title);
                }
                if (value.encourage == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.encourage);
                }
                if (value.unit == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.unit);
                }
                // Numeric fields are primitives bound directly as longs, so they are never written
                // as NULL.
                stmt.bindLong(6, value.targetNum);
                stmt.bindLong(7, value.currentNum);
                stmt.bindLong(8, value.createTime);
            }
        };
        new AtomicBoolean(false);
        // The update finds its row by the item's current id, bound to the ninth placeholder. With
        // OR REPLACE, a conflict with another row replaces that row instead of aborting the
        // statement.
        updateAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `target_item` SET `id` = ?,`widget_serial_id` = ?,`title` = ?,`encourage` = ?,`unit` = ?,`target_num` = ?,`current_num` = ?,`create_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object obj) {
                TargetItem targetItem = (TargetItem) obj;
                if (targetItem.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, targetItem.id);
                }
                if (targetItem.widgetSerialId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, targetItem.widgetSerialId);
                }
                if (targetItem.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, targetItem.title);
                }
                if (targetItem.encourage == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, targetItem.encourage);
                }
                if (targetItem.unit == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, targetItem.unit);
                }
                stmt.bindLong(6, targetItem.targetNum);
                stmt.bindLong(7, targetItem.currentNum);
                stmt.bindLong(8, targetItem.createTime);
                // Binds the same id as placeholder 1. A null id binds NULL, which never matches
                // under '=', so no row is updated.
                if (targetItem.id == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, targetItem.id);
                }
            }
        };
        deleteBySerialAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes every item that belongs to one widget serial id.
                return "delete from target_item where widget_serial_id=?";
            }
        };
        deleteByIdAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from target_item where id=?";
            }
        };
    }

    @Override
    public void insertTarget(TargetItem targetEntity) {
        // Throws if the calling thread is inside a suspending transaction, so that this blocking
        // write cannot nest inside one.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs inside the transaction, so a failure skips setTransactionSuccessful and
            // endTransaction rolls the insert back.
            insertAdapter.insert(targetEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateTarget(TargetItem targetEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of changed rows, which is discarded; an id that matches no
            // row is not treated as an error.
            updateAdapter.handle(targetEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAllTargets(String serialId) {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens and is bound fresh on
        // every call, so values never carry over from an earlier use.
        SupportSQLiteStatement statement = deleteBySerialAdapter.acquire();
        // A null serial id binds NULL; because '=' never matches NULL, no rows are deleted.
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
        // Success path: endTransaction commits, because setTransactionSuccessful was reached.
        database.endTransaction();
        // 释放共享的语句
        deleteBySerialAdapter.release(statement);
    }

    @Override
    public void deleteTarget(String id) {
        database.assertNotSuspendingTransaction();
        // Same pattern as deleteAllTargets, keyed on id; a null id binds NULL and deletes nothing.
        SupportSQLiteStatement statement = deleteByIdAdapter.acquire();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // Same commit and rollback handling as deleteAllTargets, including releasing the statement
        // on both paths.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            database.endTransaction();
            deleteByIdAdapter.release(statement);
            throw e;
        }
        database.endTransaction();
        // 释放共享的语句
        deleteByIdAdapter.release(statement);
    }

    @Override
    public List<TargetItem> getTargets(String id) {
        TargetItem targetEntity;
        // Newest items come first because rows are sorted by create_time in descending order.
        String sql = "select * from target_item where widget_serial_id=? order by create_time desc";
        // Pooled query object with one bind argument; it goes back to the pool in the finally
        // block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 1);
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        // Runs without a cancellation signal and without copying the cursor, so rows are read
        // straight from the live cursor.
        Cursor query = DBUtil.query(database, acquire, false, null);
        try {
            // Each column position is looked up once by name and throws if the column is missing,
            // so the column order of select * does not matter.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int serialIdIndex = CursorUtil.getColumnIndexOrThrow(query, "widget_serial_id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
            int encourageIndex = CursorUtil.getColumnIndexOrThrow(query, "encourage");
            int unitIndex = CursorUtil.getColumnIndexOrThrow(query, "unit");
            int targetNumIndex = CursorUtil.getColumnIndexOrThrow(query, "target_num");
            int currentNumIndex = CursorUtil.getColumnIndexOrThrow(query, "current_num");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            // The cursor's row count sizes the list up front. No matching rows yields an empty
            // list, never null.
            List<TargetItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String string;
                targetEntity = new TargetItem();
                // Each string column is checked for NULL so that it maps back to a Java null. The
                // local string variable is reused for every column of the row.
                if (query.isNull(idIndex)) {
                    string = null;
                } else {
                    string = query.getString(idIndex);
                }
                targetEntity.id = string;
                if (query.isNull(serialIdIndex)) {
                    string = null;
                } else {
                    string = query.getString(serialIdIndex);
                }
                targetEntity.widgetSerialId = string;
                if (query.isNull(titleIndex)) {
                    string = null;
                } else {
                    string = query.getString(titleIndex);
                }
                targetEntity.title = string;
                if (query.isNull(encourageIndex)) {
                    string = null;
                } else {
                    string = query.getString(encourageIndex);
                }
                targetEntity.encourage = string;
                if (query.isNull(unitIndex)) {
                    string = null;
                } else {
                    string = query.getString(unitIndex);
                }
                targetEntity.unit = string;
                // The three numeric columns are read as longs into the matching primitive fields.
                targetEntity.targetNum = query.getLong(targetNumIndex);
                targetEntity.currentNum = query.getLong(currentNumIndex);
                targetEntity.createTime = query.getLong(createTimeIndex);
                arrayList.add(targetEntity);
            }
            return arrayList;
        } finally {
            // Runs even when reading throws, so the cursor is closed and the pooled query is
            // released on every path.
            query.close();
            acquire.release();
        }
    }
}
