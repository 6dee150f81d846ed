/*
 * Keeps one Room database, stored in "widget_news.db", for the whole process and builds it on
 * first use. The getter is synchronized, so concurrent first calls still build it only once.
 */
package com.jalnezo.widget.news.data;

import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import androidx.room.Room;
import unnamed.RssDao;

public abstract class NewsDatabase extends RoomDatabase {
    public static NewsDatabase instance;

    public synchronized static NewsDatabase getInstance(){
        if (instance == null) {
            // With destructive fallback, Room drops and recreates the tables when it finds no
            // migration path, so stored rows are lost.
            instance = Room.databaseBuilder(UsageStatsUtils.getInstance().getApplicationContext(),NewsDatabase.class,"widget_news.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
    public abstract RssDao getRssDao();
}
