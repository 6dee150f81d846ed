/*
 * Implements the category store over a Room database with raw SQL; writes go through a shared
 * execute helper, and reads map each row into a ListItem.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * sentence_category 表的读写
 */
public final class CategoryStoreImpl extends CategoryStore {

    public final RoomDatabase database;

    public CategoryStoreImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void insert(ListItem category) {
        // INSERT OR REPLACE makes inserting an existing id overwrite that row instead of failing.
        WidgetTableDao.execute(database, "INSERT OR REPLACE INTO `sentence_category` (`id`,`create_time`,`update_time`,`title`) VALUES (?,?,?,?)",
                category.id, category.createTime, category.updateTime, category.title);
    }

    @Override
    public List<ListItem> getAll() {
        // Room check that this blocking query is not run inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        List<ListItem> list = new ArrayList<>();
        // Ordered by create_time, oldest first; an empty table yields an empty list.
        Cursor cursor = database.query("select * from sentence_category order by create_time", null);
        try {
            while (cursor.moveToNext()) {
                ListItem category = new ListItem();
                category.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                // categoryId mirrors id, so the item can be used wherever a category id is read.
                category.categoryId = category.id;
                category.createTime = cursor.getLong(cursor.getColumnIndexOrThrow("create_time"));
                category.updateTime = cursor.getLong(cursor.getColumnIndexOrThrow("update_time"));
                category.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                list.add(category);
            }
        } finally {
            // Runs in finally, so the cursor closes even when a column lookup throws.
            cursor.close();
        }
        return list;
    }

    @Override
    public void delete(String categoryId) {
        WidgetTableDao.execute(database, "delete from sentence_category where id=?", categoryId);
    }
}
