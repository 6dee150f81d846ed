/*
 * Declares the abstract Room database whose three DAO accessors WidgetDatabase_Impl fills in,
 * together with the shared instance and the step from schema version 1 to 2.
 */
package com.jalnezo.comm.widget.sdk.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.SerialDao;
import unnamed.WidgetStoreDao;
import unnamed.WidgetTableDao;

/**
 * 小部件数据库：系统小部件映射(widget_mapping)、样式(widget_serial)、键值数据(widget_store)
 */
public abstract class WidgetDatabase extends RoomDatabase {

    /**
     * 由 App 建好后赋值
     */
    public static WidgetDatabase instance;

    /**
     * 版本 1 没有 widget_store 表
     */
    public static final Migration migration = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Reuses the statement the fresh-install path runs, so an upgraded database gets a
            // widget_store table with the same columns as a new one.
            database.execSQL(WidgetDatabase_Impl.CREATE_WIDGET_STORE);
        }
    };

    public abstract WidgetTableDao widgetTableDao();

    public abstract SerialDao serialDao();

    public abstract WidgetStoreDao configDao();
}
