/*
 * Hand-written Room access to widget_mapping, which links a system widget id to a widget type id
 * and serialId along with size bounds and timestamps. Reads go through query, which maps every row
 * to a new UsageRecord; writes go through execute, which binds arguments by position and runs one
 * statement inside its own transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * widget_mapping 表的读写
 */
public class WidgetTableDao {

    public final RoomDatabase database;

    public WidgetTableDao(RoomDatabase database) {
        this.database = database;
    }

    public UsageRecord findByWidgetId(int systemWidgetId) {
        List<UsageRecord> list = query("select * from widget_mapping where system_widget_id=?", systemWidgetId);
        // Returns the first matching row, or null when the id has no mapping.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<UsageRecord> findBySerialId(String serialId) {
        return query("select * from widget_mapping where serial_id=?", serialId);
    }

    public List<UsageRecord> getAll() {
        return query("select * from widget_mapping");
    }

    public void insert(UsageRecord record) {
        // created is stored as 1 or 0 because execute would bind a Boolean as its string form; OR
        // REPLACE overwrites an existing row that clashes on a unique column instead of failing.
        execute("INSERT OR REPLACE INTO `widget_mapping` (`system_widget_id`,`widget_id`,`serial_id`,`created`,`last_used`,`min_width`,`min_height`,`max_width`,`max_height`) VALUES (?,?,?,?,?,?,?,?,?)",
                record.systemWidgetId, record.widgetId, record.serialId, record.created ? 1 : 0, record.lastUsed,
                record.minWidth, record.minHeight, record.maxWidth, record.maxHeight);
    }

    public void update(UsageRecord record) {
        // system_widget_id is passed last because it fills the WHERE placeholder; the argument
        // order must follow the placeholders exactly.
        execute("UPDATE `widget_mapping` SET `widget_id`=?,`serial_id`=?,`created`=?,`last_used`=?,`min_width`=?,`min_height`=?,`max_width`=?,`max_height`=? WHERE `system_widget_id`=?",
                record.widgetId, record.serialId, record.created ? 1 : 0, record.lastUsed,
                record.minWidth, record.minHeight, record.maxWidth, record.maxHeight, record.systemWidgetId);
    }

    public void delete(int systemWidgetId) {
        execute("delete from widget_mapping where system_widget_id=?", systemWidgetId);
    }

    public final List<UsageRecord> query(String sql, Object... args) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        List<UsageRecord> list = new ArrayList<>();
        Cursor cursor = database.query(sql, args);
        try {
            while (cursor.moveToNext()) {
                UsageRecord record = new UsageRecord();
                record.systemWidgetId = cursor.getInt(cursor.getColumnIndexOrThrow("system_widget_id"));
                record.widgetId = cursor.getInt(cursor.getColumnIndexOrThrow("widget_id"));
                int serialIndex = cursor.getColumnIndexOrThrow("serial_id");
                // serial_id may be null, so it is read only after an isNull check.
                record.serialId = cursor.isNull(serialIndex) ? null : cursor.getString(serialIndex);
                // Any non-zero stored value reads back as true.
                record.created = cursor.getInt(cursor.getColumnIndexOrThrow("created")) != 0;
                record.lastUsed = cursor.getLong(cursor.getColumnIndexOrThrow("last_used"));
                record.minWidth = cursor.getInt(cursor.getColumnIndexOrThrow("min_width"));
                record.minHeight = cursor.getInt(cursor.getColumnIndexOrThrow("min_height"));
                record.maxWidth = cursor.getInt(cursor.getColumnIndexOrThrow("max_width"));
                record.maxHeight = cursor.getInt(cursor.getColumnIndexOrThrow("max_height"));
                list.add(record);
            }
        } finally {
            // Closed in finally so a mapping failure, such as getColumnIndexOrThrow on a missing
            // column, doesn't leak the cursor.
            cursor.close();
        }
        return list;
    }

    public final void execute(String sql, Object... args) {
        execute(database, sql, args);
    }

    /**
     * 在事务中执行一条写语句，参数按顺序绑定
     */
    public static void execute(RoomDatabase database, String sql, Object... args) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // Binding rules: null binds NULL, any Number is bound as a long (so 2.7 becomes 2),
            // and everything else is bound as its toString text; indices start at 1.
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof Number) {
                statement.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                statement.bindString(i + 1, arg.toString());
            }
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marked successful only after the statement runs; if it throws, endTransaction rolls
            // the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
