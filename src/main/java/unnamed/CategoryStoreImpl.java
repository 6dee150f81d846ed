package unnamed;

import androidx.room.RoomDatabase;

/**
 * sentence_category 表的读写
 */
public final class CategoryStoreImpl extends CategoryStore {

    public final RoomDatabase database;

    public CategoryStoreImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void delete(String categoryId) {
        WidgetTableDao.execute(database, "delete from sentence_category where id=?", categoryId);
    }
}
