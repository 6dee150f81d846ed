/*
 * Reads and writes rows of the widget_serial table through Room's database object. Queries map
 * columns by name into a SerialRecord. Writes go through WidgetTableDao.execute with positional
 * arguments in the same order as the column list. Booleans are stored as 0 or 1.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

/**
 * widget_serial 表的读写
 */
public class SerialDao {

    public final RoomDatabase database;

    public SerialDao(RoomDatabase database) {
        this.database = database;
    }

    public SerialRecord findBySerialId(String serialId) {
        // Room's check that this blocking query is not run inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query("select * from widget_serial where serial_id=?", new Object[]{serialId});
        try {
            // No row for the serialId gives null. With several matching rows, only the first is
            // read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            SerialRecord record = new SerialRecord();
            record.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            record.serialId = cursor.getString(cursor.getColumnIndexOrThrow("serial_id"));
            record.widgetId = cursor.getInt(cursor.getColumnIndexOrThrow("widget_id"));
            // flag is stored as an integer, and any nonzero value reads as true.
            record.flag = cursor.getInt(cursor.getColumnIndexOrThrow("flag")) != 0;
            int remarkIndex = cursor.getColumnIndexOrThrow("remark");
            // remark and style may be NULL in the table, so they are checked before reading to
            // keep null rather than a converted value.
            record.remark = cursor.isNull(remarkIndex) ? null : cursor.getString(remarkIndex);
            int styleIndex = cursor.getColumnIndexOrThrow("style");
            record.style = cursor.isNull(styleIndex) ? null : cursor.getString(styleIndex);
            record.updateTime = cursor.getLong(cursor.getColumnIndexOrThrow("update_time"));
            return record;
        } finally {
            // Closing in finally releases the cursor on both the null return and a thrown column
            // lookup.
            cursor.close();
        }
    }

    public void insert(SerialRecord record) {
        // id is not written, so the database decides it. On a constraint conflict the existing row
        // is replaced rather than the insert failing.
        WidgetTableDao.execute(database, "INSERT OR REPLACE INTO `widget_serial` (`serial_id`,`widget_id`,`flag`,`remark`,`style`,`update_time`) VALUES (?,?,?,?,?,?)",
                record.serialId, record.widgetId, record.flag ? 1 : 0, record.remark, record.style, record.updateTime);
    }

    /**
     * 按 id 更新，serialId 也可以改
     */
    public void update(SerialRecord record) {
        // The row is matched by record.id, so a record that was never read or inserted has id 0
        // and matches no existing row unless one has id 0.
        WidgetTableDao.execute(database, "UPDATE `widget_serial` SET `serial_id`=?,`widget_id`=?,`flag`=?,`remark`=?,`style`=?,`update_time`=? WHERE `id`=?",
                record.serialId, record.widgetId, record.flag ? 1 : 0, record.remark, record.style, record.updateTime, record.id);
    }

    public void deleteBySerialId(String serialId) {
        WidgetTableDao.execute(database, "delete from widget_serial where serial_id=?", serialId);
    }
}
