/*
 * Room-backed access to the sentence table. insert writes one ListItem, getAll maps every row back
 * into ListItem objects, and delete removes by id. Writes go through WidgetTableDao.execute with
 * bound arguments; reads use a raw cursor.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * sentence 表的读写
 */
public final class RecordStoreImpl extends RecordStore {

    public final RoomDatabase database;

    public RecordStoreImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void insert(ListItem item) {
        // INSERT OR REPLACE overwrites an existing row on a key conflict instead of failing; null
        // content is stored as "" and the boolean check as 1 or 0.
        WidgetTableDao.execute(database, "INSERT OR REPLACE INTO `sentence` (`id`,`create_time`,`update_time`,`content`,`author`,`category_id`,`list_sort`,`check`) VALUES (?,?,?,?,?,?,?,?)",
                item.id, item.createTime, item.updateTime, item.content == null ? "" : item.content,
                item.author, item.categoryId, item.listSort, item.check ? 1 : 0);
    }

    @Override
    public List<ListItem> getAll() {
        // Room check that throws if this blocking read is called inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        List<ListItem> list = new ArrayList<>();
        // Ties on list_sort are ordered by create_time, oldest first.
        Cursor cursor = database.query("select * from sentence order by list_sort, create_time", null);
        try {
            while (cursor.moveToNext()) {
                ListItem item = new ListItem();
                item.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                item.createTime = cursor.getLong(cursor.getColumnIndexOrThrow("create_time"));
                item.updateTime = cursor.getLong(cursor.getColumnIndexOrThrow("update_time"));
                item.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                // author and category_id may be NULL, so they are tested with isNull and come back
                // as Java null.
                int author = cursor.getColumnIndexOrThrow("author");
                item.author = cursor.isNull(author) ? null : cursor.getString(author);
                int category = cursor.getColumnIndexOrThrow("category_id");
                item.categoryId = cursor.isNull(category) ? null : cursor.getString(category);
                item.listSort = cursor.getInt(cursor.getColumnIndexOrThrow("list_sort"));
                // Any nonzero value reads as checked, matching the 1 or 0 written by insert.
                item.check = cursor.getInt(cursor.getColumnIndexOrThrow("check")) != 0;
                list.add(item);
            }
        } finally {
            // Closed in finally so the cursor is released even when a column lookup throws.
            cursor.close();
        }
        return list;
    }

    @Override
    public void delete(ListItem item) {
        WidgetTableDao.execute(database, "delete from sentence where id=?", item.id);
    }
}
