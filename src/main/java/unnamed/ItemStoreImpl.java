/*
 * Keeps search history as rows of id, create_time and text. Reads go through query, which maps
 * each cursor row to a StoreItem, and writes go through WidgetTableDao.execute. The full list and
 * the limited list are ordered newest first by create_time.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * widget_search_history 表的读写，新记录在前
 */
public final class ItemStoreImpl extends ItemStore {

    public final RoomDatabase database;

    public ItemStoreImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Column indexes are looked up by name for each row; a missing column throws
     * IllegalArgumentException.
     */
    private List<StoreItem> query(String sql, Object... args) {
        database.assertNotSuspendingTransaction();
        List<StoreItem> list = new ArrayList<>();
        // args are bound in order to the ? marks.
        Cursor cursor = database.query(sql, args);
        try {
            while (cursor.moveToNext()) {
                StoreItem item = new StoreItem();
                item.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                item.createTime = cursor.getLong(cursor.getColumnIndexOrThrow("create_time"));
                item.text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
                list.add(item);
            }
        } finally {
            // Closed in finally, so an error while mapping does not leave the cursor open.
            cursor.close();
        }
        return list;
    }

    @Override
    public List<StoreItem> getAll() {
        return query("select * from widget_search_history order by create_time desc");
    }

    @Override
    public int size() {
        // Counts by loading every row.
        return getAll().size();
    }

    /**
     * 同一文字只保留一条，再次搜索时更新时间
     */
    @Override
    public void add(StoreItem item) {
        // item.id is not written; only create_time and text come from the item.
        WidgetTableDao.execute(database, "INSERT OR REPLACE INTO `widget_search_history` (`create_time`,`text`) VALUES (?,?)",
                item.createTime, item.text);
    }

    @Override
    public StoreItem findByKey(String key) {
        // Only the first match is returned; no match gives null.
        List<StoreItem> list = query("select * from widget_search_history where text=?", key);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 最近的 count 条
     */
    @Override
    public List<StoreItem> getByType(int count) {
        // count is bound as the LIMIT, e.g. 5 gives the five newest; in SQLite a negative limit
        // means no limit.
        return query("select * from widget_search_history order by create_time desc limit ?", count);
    }

    @Override
    public void remove(StoreItem item) {
        // Deletes every row with the same text, whatever its id.
        WidgetTableDao.execute(database, "delete from widget_search_history where text=?", item.text);
    }

    @Override
    public void clear() {
        WidgetTableDao.execute(database, "delete from widget_search_history");
    }
}
