/*
 * Declares the app's Room database, with three DAO accessors and a lazily built process-wide
 * instance. getInstance builds it once from the application context. It allows queries on the main
 * thread, enables multi-instance invalidation so that changes made through other instances of the
 * same file notify observers, and registers the version 1 to 2 migration. The generated subclass
 * supplies the table definitions and DAO objects.
 */
package com.jalnezo.comm.widget.global.db;

import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import unnamed.CategoryStore;
import unnamed.ItemStore;
import androidx.room.migration.Migration;
import unnamed.RecordStore;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.Room;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase INSTANCE;
    /**
     * Brings a version-1 file to version 2 by creating the sentence and sentence_category tables
     * with their unique id indexes. Column types, NOT NULL flags, defaults and index names must
     * match the schema check in AppDatabase_Impl, or opening fails after migrating. check is
     * quoted because it is an SQL keyword.
     */
    public static final Migration MIGRATION_1_2 =
            new Migration(1, 2) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    database.execSQL("create table if not exists sentence(" +
                            "id text not null primary key, " +
                            "create_time integer not null default 0, " +
                            "update_time integer not null default 0, " +
                            "content text not null, " +
                            "author text, " +
                            "category_id text, " +
                            "list_sort integer not null default 0, " +
                            "'check' integer not null default 0" +
                            ");");
                    database.execSQL("create unique index if not exists index_sentence_id on sentence(id);");
                    database.execSQL("create table if not exists sentence_category(" +
                            "id text not null primary key, " +
                            "create_time integer not null default 0, " +
                            "update_time integer not null default 0, " +
                            "title text not null" +
                            ");");
                    database.execSQL("create unique index if not exists index_sentence_category_id on sentence_category(id);");
                }
            };

    /**
     * synchronized stops two threads from each building a separate instance on first use; later
     * calls just return the stored one.
     */
    public static synchronized AppDatabase getInstance() {
        if (INSTANCE == null) {
            Builder<AppDatabase> builder =
                    Room.databaseBuilder(UsageStatsUtils.getContext().getApplicationContext(),
                                    AppDatabase.class, "app.db");
            builder.allowMainThreadQueries();
            builder.enableMultiInstanceInvalidation();
            builder.addMigrations(MIGRATION_1_2);
            INSTANCE = builder.build();
        }
        return INSTANCE;
    }

    public abstract ItemStore getWidgetSearchHistoryDao();

    public abstract RecordStore getSentenceDao();

    public abstract CategoryStore getSentenceCategoryDao();
}
