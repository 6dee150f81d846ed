/*
 * Declares the hook run with the database after an automatic Room migration.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 自动迁移的附加步骤（迁移完成后回调）。room-runtime 2.2.5 还没有这个类型，生成的 *_Impl 用它声明
 * getAutoMigrations / getRequiredAutoMigrationSpecs。
 */
public interface AutoMigrationSpec {
    void onPostMigrate(SupportSQLiteDatabase db);
}
