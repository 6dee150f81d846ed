/*
 * Room DAO for quadrant_item rows, mapped onto AppInfo fields. Inserts and updates share the
 * column order set by bindItem, and every write runs inside a transaction. Reads go through query,
 * which builds AppInfo objects from the cursor; getItem and getItems both use it and are told
 * apart by a quadrant of -1.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * quadrant_item 表（四象限待办）。一行存在 AppInfo 里：name 是主键，label 是小部件 serialId，
 * packageName 是内容，width 是象限 0-3，versionCode 是完成状态，height 是排序，
 * firstInstallTime / lastUpdateTime 是创建 / 修改时间。
 */
public final class ItemDaoImpl extends ItemDao {
    public final RoomDatabase database;

    /**
     * INSERT OR REPLACE overwrites a row with the same id instead of failing.
     */
    public final EntityInsertionAdapter<AppInfo> insertAdapter;

    /**
     * OR ABORT stops the statement on a constraint conflict; an id with no row updates nothing.
     */
    public final EntityDeletionOrUpdateAdapter<AppInfo> updateAdapter;

    /**
     * Shared statement reused across calls; each acquire must be paired with a release.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    public ItemDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<AppInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `quadrant_item` (`id`,`serial_id`,`title`,`quadrant`,`status`,`sort`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppInfo value) {
                bindItem(stmt, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `quadrant_item` SET `id` = ?,`serial_id` = ?,`title` = ?,`quadrant` = ?,`status` = ?,`sort` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppInfo value) {
                bindItem(stmt, value);
                // Index 9 fills the WHERE id; because SET id and WHERE id take the same value, an
                // update can never change a row's id.
                bindText(stmt, 9, value.name);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from quadrant_item where id = ?";
            }
        };
    }

    /**
     * Binds SQL NULL for a null string, since bindString does not accept null.
     */
    public static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Indexes 1 to 8 follow the column lists of both the insert and the update query.
     */
    public static void bindItem(SupportSQLiteStatement stmt, AppInfo value) {
        bindText(stmt, 1, value.name);
        bindText(stmt, 2, value.label);
        bindText(stmt, 3, value.packageName);
        stmt.bindLong(4, value.width);
        stmt.bindLong(5, value.versionCode);
        stmt.bindLong(6, value.height);
        stmt.bindLong(7, value.firstInstallTime);
        stmt.bindLong(8, value.lastUpdateTime);
    }

    @Override
    public void insertItem(AppInfo appInfo) {
        // Room throws here if called inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(appInfo);
            // Without setTransactionSuccessful, endTransaction rolls the work back, so a throw
            // from insert leaves the table unchanged.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertItems(List<AppInfo> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All rows go in one transaction, so one failure discards the whole batch.
            insertAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByKey(String id) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so it is
        // returned even when the delete fails.
        SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
        // A null id binds NULL, and "id = NULL" matches no row in SQL.
        bindText(stmt, 1, id);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(stmt);
        }
    }

    @Override
    public AppInfo getItem(String id) {
        // -1 makes query bind only the id; the first row is returned, and no row gives null.
        List<AppInfo> list = query("select * from quadrant_item where id = ?", id, -1);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<AppInfo> getItems(String serialId, int quadrant) {
        // There is no ORDER BY, so the rows come in whatever order SQLite returns them.
        return query("select * from quadrant_item where serial_id = ? and quadrant = ?", serialId, quadrant);
    }

    @Override
    public void updateItems(List<AppInfo> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs one UPDATE per item inside this single transaction.
            updateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateItem(AppInfo appInfo) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(appInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * quadrant 为 -1 时 sql 只有一个参数
     */
    public List<AppInfo> query(String sql, String key, int quadrant) {
        // The argument count must match the placeholders: -1 gives 1 (id only) and any other
        // quadrant gives 2, e.g. getItems("5", 2) binds "5" and then 2; so -1 cannot itself be
        // looked up as a quadrant.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, quadrant == -1 ? 1 : 2);
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        if (quadrant != -1) {
            statement.bindLong(2, quadrant);
        }
        database.assertNotSuspendingTransaction();
        // The cursor is used directly rather than copied into memory.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column indexes are looked up once by name, so the table's column order does not
            // matter; a missing column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int serialIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serial_id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int quadrantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quadrant");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            List<AppInfo> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AppInfo item = new AppInfo();
                item.name = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                item.label = cursor.isNull(serialIdIndex) ? null : cursor.getString(serialIdIndex);
                item.packageName = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                // SQLite cursors read a NULL integer column as 0.
                item.width = cursor.getInt(quadrantIndex);
                item.versionCode = cursor.getInt(statusIndex);
                item.height = cursor.getInt(sortIndex);
                item.firstInstallTime = cursor.getLong(createTimeIndex);
                item.lastUpdateTime = cursor.getLong(updateTimeIndex);
                list.add(item);
            }
            return list;
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            cursor.close();
            statement.release();
        }
    }
}
