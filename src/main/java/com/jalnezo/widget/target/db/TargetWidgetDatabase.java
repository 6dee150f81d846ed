/*
 * A Room database holding two tables: the targets and the log records that add progress to them.
 * getInstance builds it lazily, once per process, in the widget_target.db file, using the
 * application context from UsageStatsUtils. The two DAOs come from abstract methods that Room's
 * generated subclass implements.
 */
package com.jalnezo.widget.target.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import unnamed.TargetDao;
import unnamed.TargetLogDao;

/**
 * 目标小部件的数据库：target_item（目标）和 target_item_log（每次增加的进度）。
 */
public abstract class TargetWidgetDatabase extends RoomDatabase {

    public static TargetWidgetDatabase instance;

    /**
     * Synchronized, so concurrent first calls cannot build two instances. Once instance is set,
     * later calls return it unchanged.
     */
    public static synchronized TargetWidgetDatabase getInstance() {
        if (null == instance) {
            RoomDatabase.Builder<TargetWidgetDatabase> builder = Room.databaseBuilder(
                    UsageStatsUtils.getInstance().getApplicationContext(),
                    TargetWidgetDatabase.class,
                    "widget_target.db");
            // Without this, Room throws when a query runs on the main thread. The widget code
            // calls the DAOs directly, for example while building list rows.
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }

    public abstract TargetDao targetDao();

    public abstract TargetLogDao targetItemLogDao();
}
