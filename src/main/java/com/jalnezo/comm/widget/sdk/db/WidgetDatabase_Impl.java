/*
 * Implements the widget database by hand in the shape Room expects. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates or drops the three tables, records the identity hash and
 * starts invalidation tracking on open. The DDL constants are shared with WidgetDatabase's
 * migration, so a fresh install and an upgrade from version 1 run the same widget_store statement.
 * DAOs are built lazily, once per database instance, and clearAllTables empties every table in one
 * transaction before compacting the file.
 */
package com.jalnezo.comm.widget.sdk.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import unnamed.SerialDao;
import unnamed.WidgetStoreDao;
import unnamed.WidgetStoreDaoImpl;
import unnamed.WidgetTableDao;

/**
 * WidgetDatabase 的实现（Room 按类名 WidgetDatabase_Impl 查找），版本 2
 */
public final class WidgetDatabase_Impl extends WidgetDatabase {

    /**
     * Every statement is CREATE ... IF NOT EXISTS, so an existing database keeps its old table and
     * a column change here reaches it only through a Migration.
     */
    static final String CREATE_WIDGET_MAPPING = "CREATE TABLE IF NOT EXISTS `widget_mapping` (`system_widget_id` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `serial_id` TEXT, `created` INTEGER NOT NULL DEFAULT 0, `last_used` INTEGER NOT NULL DEFAULT 0, `min_width` INTEGER NOT NULL DEFAULT 0, `min_height` INTEGER NOT NULL DEFAULT 0, `max_width` INTEGER NOT NULL DEFAULT 0, `max_height` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`system_widget_id`))";
    static final String CREATE_WIDGET_SERIAL = "CREATE TABLE IF NOT EXISTS `widget_serial` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_id` TEXT NOT NULL, `widget_id` INTEGER NOT NULL DEFAULT 0, `flag` INTEGER NOT NULL DEFAULT 0, `remark` TEXT, `style` TEXT, `update_time` INTEGER NOT NULL DEFAULT 0)";
    static final String CREATE_WIDGET_SERIAL_INDEX = "CREATE UNIQUE INDEX IF NOT EXISTS `index_widget_serial_serial_id` ON `widget_serial` (`serial_id`)";
    static final String CREATE_WIDGET_STORE = "CREATE TABLE IF NOT EXISTS `widget_store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_id` TEXT, `key` TEXT, `val` TEXT)";
    static final String CREATE_WIDGET_STORE_INDEX = "CREATE UNIQUE INDEX IF NOT EXISTS `index_widget_store_serial_id_key` ON `widget_store` (`serial_id`, `key`)";
    /**
     * Written into room_master_table on create and passed to RoomOpenHelper as both the current
     * and the legacy hash; on later opens Room compares the stored value with it and refuses a
     * database whose hash matches neither.
     */
    static final String IDENTITY_HASH = "c1d2a8f0e6b34f7aa0d95e1e2b7c4d10";

    /**
     * volatile so that the double-checked locking in the DAO getters publishes a fully built DAO
     * to other threads.
     */
    private volatile WidgetTableDao widgetTableDao;
    private volatile SerialDao serialDao;
    private volatile WidgetStoreDao widgetStoreDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 must match the end version of WidgetDatabase.migration, which is what opening
        // a version 1 file runs.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_WIDGET_MAPPING);
                db.execSQL(CREATE_WIDGET_SERIAL);
                db.execSQL(CREATE_WIDGET_SERIAL_INDEX);
                db.execSQL(CREATE_WIDGET_STORE);
                db.execSQL(CREATE_WIDGET_STORE_INDEX);
                // The master table is created in the same pass, so a fresh install gets the tables
                // and the identity hash together.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the widget tables; room_master_table stays and is rewritten by the
                // INSERT OR REPLACE in createAllTables when the schema is rebuilt.
                db.execSQL("DROP TABLE IF EXISTS `widget_mapping`");
                db.execSQL("DROP TABLE IF EXISTS `widget_serial`");
                db.execSQL("DROP TABLE IF EXISTS `widget_store`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Hands the opened connection to RoomDatabase and starts invalidation tracking on
                // it, so observers of the tracked tables hear about writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports the schema valid without reading it, so the identity hash check is the
                // only comparison made on open.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; observers fire only for the three
        // table names listed, so a table added to the schema must be added here too.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0),
                "widget_mapping", "widget_serial", "widget_store");
    }

    @Override
    public void clearAllTables() {
        // Clearing does disk work, so it is refused on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The three deletes commit together or not at all.
            beginTransaction();
            db.execSQL("DELETE FROM `widget_mapping`");
            db.execSQL("DELETE FROM `widget_serial`");
            db.execSQL("DELETE FROM `widget_store`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the transaction ends, a full WAL checkpoint moves the changes into the main
            // file and VACUUM shrinks it; VACUUM is skipped while an outer transaction is still
            // open, because SQLite does not allow it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public WidgetTableDao widgetTableDao() {
        // The unsynchronized read keeps later calls lock-free, and the second check inside the
        // lock stops two threads from each building a DAO.
        if (widgetTableDao == null) {
            synchronized (this) {
                if (widgetTableDao == null) {
                    widgetTableDao = new WidgetTableDao(this);
                }
            }
        }
        return widgetTableDao;
    }

    @Override
    public SerialDao serialDao() {
        if (serialDao == null) {
            synchronized (this) {
                if (serialDao == null) {
                    serialDao = new SerialDao(this);
                }
            }
        }
        return serialDao;
    }

    @Override
    public WidgetStoreDao configDao() {
        if (widgetStoreDao == null) {
            synchronized (this) {
                if (widgetStoreDao == null) {
                    // configDao hands out a WidgetStoreDaoImpl, cached in the widgetStoreDao
                    // field.
                    widgetStoreDao = new WidgetStoreDaoImpl(this);
                }
            }
        }
        return widgetStoreDao;
    }
}
