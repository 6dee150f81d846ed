/*
 * Stores and reads check-in items and their logs in two SQLite tables, check_in_item and
 * check_in_log, through Room. The constructor prepares one adapter or shared statement per write
 * query. Each write method checks that no suspending transaction is open and runs its statement
 * inside a database transaction. It marks the transaction successful only after the statement
 * returns and ends it in finally, so a throw rolls the change back. Each read method acquires a
 * pooled query, binds its arguments, maps cursor rows to new entity objects by column name, and
 * closes the cursor and releases the query in finally.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.room.util.DBUtil;

public final class CheckInDaoImpl extends CheckInDao {
    /**
     * Database that every adapter and statement below is bound to and whose transactions wrap each
     * write; reads also go through it via DBUtil.query.
     */
    public final RoomDatabase database;

    /**
     * Inserts a whole item row with OR ABORT, so a constraint conflict makes SQLite abort the
     * statement and throw instead of overwriting the existing row; insertItem and insertItems both
     * use it.
     */
    public final EntityInsertionAdapter<CheckInItem> itemInsertAdapter;

    /**
     * Inserts log rows with OR ABORT; only insertLogs uses it, so a conflicting log in a batch
     * throws and the batch is rolled back.
     */
    public final EntityInsertionAdapter<CheckInLog> logInsertAdapter;

    /**
     * Inserts a log with OR REPLACE, under which SQLite deletes any existing row that conflicts
     * and then inserts the new one; only insertLog uses it, so a single log write overwrites while
     * batch writes through logInsertAdapter abort.
     */
    public final EntityInsertionAdapter<CheckInLog> logReplaceAdapter;

    /**
     * Deletes by uid alone; every other field of the passed item is ignored, and a uid that
     * matches no row deletes nothing.
     */
    public final EntityDeletionOrUpdateAdapter<CheckInItem> itemDeleteAdapter;

    /**
     * Rewrites all six columns of the row whose uid matches the item's uid.
     */
    public final EntityDeletionOrUpdateAdapter<CheckInItem> itemUpdateAdapter;

    /**
     * Shared statements keep a reusable compiled statement; each acquire below is paired with a
     * release in a finally block so the statement goes back for the next call.
     */
    public final SharedSQLiteStatement updateTitleStatement;

    public final SharedSQLiteStatement deleteAllItemsStatement;

    public final SharedSQLiteStatement deleteAllLogsStatement;

    /**
     * Deletes every log whose guid equals the bound value.
     */
    public final SharedSQLiteStatement deleteLogsByGuidStatement;

    /**
     * Each adapter pairs its SQL with a bind method that fills placeholders by 1-based index;
     * nullable string fields are bound as SQL NULL when null, while int and long fields are always
     * bound as integers.
     */
    public CheckInDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.itemInsertAdapter = new EntityInsertionAdapter<CheckInItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indexes: uid 1, title 2, status 3, sort 4,
                // create_time 5, finish_time 6.
                return "INSERT OR ABORT INTO `check_in_item` (`uid`,`title`,`status`,`sort`,`create_time`,`finish_time`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CheckInItem checkInItem) {
                if (checkInItem.uid == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, checkInItem.uid);
                }
                if (checkInItem.title == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, checkInItem.title);
                }
                // status and sort are Java ints widened to long, since SQLite integer binding
                // takes a long.
                supportSQLiteStatement.bindLong(3, (long) checkInItem.status);
                supportSQLiteStatement.bindLong(4, (long) checkInItem.sort);
                supportSQLiteStatement.bindLong(5, checkInItem.createTime);
                supportSQLiteStatement.bindLong(6, checkInItem.finishTime);
            }
        };
        this.logInsertAdapter = new EntityInsertionAdapter<CheckInLog>(roomDatabase) {
            @Override
            public String createQuery() {
                // Same columns and bind order as the replace adapter below; only the conflict
                // clause differs.
                return "INSERT OR ABORT INTO `check_in_log` (`uid`,`guid`,`year`,`log`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CheckInLog checkInLog) {
                if (checkInLog.uid == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, checkInLog.uid);
                }
                if (checkInLog.guid == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, checkInLog.guid);
                }
                // year is a primitive and can't be null, so it is bound directly, while the uid,
                // guid and log strings are null-checked.
                supportSQLiteStatement.bindLong(3, (long) checkInLog.year);
                if (checkInLog.log == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, checkInLog.log);
                }
            }
        };
        this.logReplaceAdapter = new EntityInsertionAdapter<CheckInLog>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `check_in_log` (`uid`,`guid`,`year`,`log`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CheckInLog checkInLog) {
                if (checkInLog.uid == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, checkInLog.uid);
                }
                if (checkInLog.guid == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, checkInLog.guid);
                }
                supportSQLiteStatement.bindLong(3, (long) checkInLog.year);
                if (checkInLog.log == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, checkInLog.log);
                }
            }
        };
        this.itemDeleteAdapter = new EntityDeletionOrUpdateAdapter<CheckInItem>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `check_in_item` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CheckInItem checkInItem) {
                if (checkInItem.uid == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, checkInItem.uid);
                }
            }
        };
        this.itemUpdateAdapter = new EntityDeletionOrUpdateAdapter<CheckInItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // The WHERE placeholder is the seventh parameter, so bind must supply the uid
                // twice.
                return "UPDATE OR ABORT `check_in_item` SET `uid` = ?,`title` = ?,`status` = ?,`sort` = ?,`create_time` = ?,`finish_time` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CheckInItem checkInItem) {
                if (checkInItem.uid == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, checkInItem.uid);
                }
                if (checkInItem.title == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, checkInItem.title);
                }
                supportSQLiteStatement.bindLong(3, (long) checkInItem.status);
                supportSQLiteStatement.bindLong(4, (long) checkInItem.sort);
                supportSQLiteStatement.bindLong(5, checkInItem.createTime);
                supportSQLiteStatement.bindLong(6, checkInItem.finishTime);
                // Index 7 is the WHERE uid, bound from the same field as index 1, so this update
                // can change every column but never which row it targets.
                if (checkInItem.uid == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, checkInItem.uid);
                }
            }
        };
        this.updateTitleStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new title and 2 the uid, the reverse of updateItemTitle's
                // argument order.
                return "update check_in_item set title=? where uid = ?";
            }
        };
        this.deleteAllItemsStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from check_in_item";
            }
        };
        this.deleteAllLogsStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from check_in_log";
            }
        };
        this.deleteLogsByGuidStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from check_in_log where guid =?";
            }
        };
    }

    @Override
    public void insertItem(CheckInItem checkInItem) {
        // Fails fast if this thread is inside a suspending transaction, where this blocking write
        // must not run.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.itemInsertAdapter.insert(checkInItem);
            // Reached only after insert returns; if the OR ABORT insert throws on a conflict, this
            // is skipped and endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertItems(List<CheckInItem> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All items go in one transaction: if the third of five items conflicts, the exception
            // skips setTransactionSuccessful and the first two inserts are rolled back too. An
            // empty list inserts nothing.
            this.itemInsertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertLog(CheckInLog checkInLog) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Uses the OR REPLACE adapter, so a log that conflicts with an existing row replaces
            // it rather than throwing.
            this.logReplaceAdapter.insert(checkInLog);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertLogs(List<CheckInLog> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Uses the OR ABORT adapter, so one conflicting log throws and rolls back every log in
            // the list.
            this.logInsertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteItem(CheckInItem checkInItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of deleted rows that handle returns is discarded, so callers can't tell
            // whether the uid existed.
            this.itemDeleteAdapter.handle(checkInItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteItems(List<CheckInItem> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One shared statement is rebound and executed once per item, and it is released
            // even if an execute throws. An empty list runs no statement.
            this.itemDeleteAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateItem(CheckInItem checkInItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // As with delete, the affected-row count is dropped; updating an item whose uid is not
            // in the table changes nothing and reports nothing.
            this.itemUpdateAdapter.handle(checkInItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateItemTitle(String str, String str2) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateTitleStatement.acquire();
        // Arguments are bound in SQL order, not parameter order: str2 is the new title and str the
        // uid, so updateItemTitle("a1", "Run") sets title "Run" on the row with uid "a1".
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        // A null uid binds NULL, and uid = NULL is never true in SQL, so no row changes.
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.database.beginTransaction();
        try {
            acquire.execute();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction and inside finally, so the statement goes back whether
            // execute succeeded or threw.
            this.updateTitleStatement.release(acquire);
        }
    }

    @Override
    public void deleteAllItems() {
        this.database.assertNotSuspendingTransaction();
        // No arguments to bind, so the acquired statement runs as is and removes every row of
        // check_in_item.
        SupportSQLiteStatement acquire = this.deleteAllItemsStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.execute();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllItemsStatement.release(acquire);
        }
    }

    @Override
    public void deleteAllLogs() {
        this.database.assertNotSuspendingTransaction();
        // Like deleteAllItems but for check_in_log; nothing is bound before execute.
        SupportSQLiteStatement acquire = this.deleteAllLogsStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.execute();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllLogsStatement.release(acquire);
        }
    }

    @Override
    public void deleteLogsByGuid(String str) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteLogsByGuidStatement.acquire();
        // A null guid binds NULL; since guid = NULL is never true in SQL, no log is deleted.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.beginTransaction();
        try {
            acquire.execute();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteLogsByGuidStatement.release(acquire);
        }
    }

    @Override
    public List<CheckInItem> getPendingItems() {
        // Pending means status 0. Rows sort by sort ascending, then newest create_time first: rows
        // (sort 1, t 100), (sort 1, t 200), (sort 0, t 50) come back as sort 0/t 50, sort 1/t 200,
        // sort 1/t 100. The 0 is the number of bind arguments.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from check_in_item where status == 0 order by sort asc, create_time desc", 0);
        this.database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor and null passes no cancellation signal; the
        // cursor stays open until the finally block closes it.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so mapping does not
            // depend on the column order of select *; a missing column throws here.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "sort");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "finish_time");
            // getCount sizes the list up front; an empty result yields an empty list, never null.
            ArrayList<CheckInItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                CheckInItem checkInItem = new CheckInItem();
                // Text columns keep NULL as null; the numeric columns are read straight with
                // getInt and getLong.
                if (query.isNull(columnIndexOrThrow)) {
                    checkInItem.uid = null;
                } else {
                    checkInItem.uid = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    checkInItem.title = null;
                } else {
                    checkInItem.title = query.getString(columnIndexOrThrow2);
                }
                checkInItem.status = query.getInt(columnIndexOrThrow3);
                checkInItem.sort = query.getInt(columnIndexOrThrow4);
                checkInItem.createTime = query.getLong(columnIndexOrThrow5);
                checkInItem.finishTime = query.getLong(columnIndexOrThrow6);
                arrayList.add(checkInItem);
            }
            return arrayList;
        } finally {
            query.close();
            // Releasing returns the RoomSQLiteQuery to Room's shared pool, so it must not be
            // touched after this.
            acquire.release();
        }
    }

    @Override
    public List<CheckInItem> getItemsByStatus(int status) {
        // The 1 is the placeholder count and the status is bound as a long at index 1; there is no
        // ORDER BY, so row order is whatever SQLite returns.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from check_in_item where status = ?", 1);
        acquire.bindLong(1, (long) status);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "sort");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "finish_time");
            ArrayList<CheckInItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                CheckInItem checkInItem = new CheckInItem();
                if (query.isNull(columnIndexOrThrow)) {
                    checkInItem.uid = null;
                } else {
                    checkInItem.uid = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    checkInItem.title = null;
                } else {
                    checkInItem.title = query.getString(columnIndexOrThrow2);
                }
                checkInItem.status = query.getInt(columnIndexOrThrow3);
                checkInItem.sort = query.getInt(columnIndexOrThrow4);
                checkInItem.createTime = query.getLong(columnIndexOrThrow5);
                checkInItem.finishTime = query.getLong(columnIndexOrThrow6);
                arrayList.add(checkInItem);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public CheckInItem getItemByUid(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from check_in_item where uid = ?", 1);
        // A null uid binds NULL, which uid = NULL never matches, so the method then returns null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "sort");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "finish_time");
            // Only the first matching row is read; moveToFirst is false on an empty result, which
            // makes the method return null.
            CheckInItem item = query.moveToFirst() ? new CheckInItem() : null;
            if (item != null) {
                if (query.isNull(columnIndexOrThrow)) {
                    item.uid = null;
                } else {
                    item.uid = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    item.title = null;
                } else {
                    item.title = query.getString(columnIndexOrThrow2);
                }
                item.status = query.getInt(columnIndexOrThrow3);
                item.sort = query.getInt(columnIndexOrThrow4);
                item.createTime = query.getLong(columnIndexOrThrow5);
                item.finishTime = query.getLong(columnIndexOrThrow6);
            }
            return item;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<CheckInLog> getLogsByGuid(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from check_in_log where guid = ?", 1);
        // A null guid binds NULL, matching no rows, so the method returns an empty list.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "guid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "year");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "log");
            // Logs map four columns; year is read as an int and the three text columns keep NULL
            // as null.
            ArrayList<CheckInLog> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                CheckInLog checkInLog = new CheckInLog();
                if (query.isNull(columnIndexOrThrow)) {
                    checkInLog.uid = null;
                } else {
                    checkInLog.uid = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    checkInLog.guid = null;
                } else {
                    checkInLog.guid = query.getString(columnIndexOrThrow2);
                }
                checkInLog.year = query.getInt(columnIndexOrThrow3);
                if (query.isNull(columnIndexOrThrow4)) {
                    checkInLog.log = null;
                } else {
                    checkInLog.log = query.getString(columnIndexOrThrow4);
                }
                arrayList.add(checkInLog);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
