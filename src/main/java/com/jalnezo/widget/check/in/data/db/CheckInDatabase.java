/*
 * Lazily builds one process-wide Room database, stored in widget_check_in.db, and exposes its DAO.
 * Callers use getInstance, because Room supplies the concrete subclass.
 */
package com.jalnezo.widget.check.in.data.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import unnamed.CheckInDao;

public abstract class CheckInDatabase extends RoomDatabase {

    public static CheckInDatabase instance;

    /**
     * Synchronized, so concurrent first calls build only one instance.
     */
    public static synchronized CheckInDatabase getInstance() {
        if (null == instance) {
            RoomDatabase.Builder<CheckInDatabase> builder = Room.databaseBuilder(
                    UsageStatsUtils.getInstance().getApplicationContext(),
                    CheckInDatabase.class,
                    "widget_check_in.db");

            // Lets DAO calls run on the main thread, which CheckInFinishActivity relies on.
            builder.allowMainThreadQueries();
            instance = builder.build();
        }

        return instance;
    }

    public abstract CheckInDao getCheckInDao();

}
