/*
 * Room database holding the calendar and quadrant to-do tables; it hands out one shared instance
 * and its two DAOs.
 */
package com.jalnezo.widget.todo.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import unnamed.ItemDao;
import unnamed.ToDoDao;

/**
 * 待办小部件的数据库：todo_item（日历待办）和 quadrant_item（四象限待办）。
 */
public abstract class WidgetTodoDatabase extends RoomDatabase {

    public static WidgetTodoDatabase instance;

    /**
     * Builds widget_todo.db on the first call, using the application context from UsageStatsUtils;
     * synchronized keeps concurrent first calls from building two instances.
     */
    public static synchronized WidgetTodoDatabase getInstance() {
        if (null == instance) {
            RoomDatabase.Builder<WidgetTodoDatabase> builder = Room.databaseBuilder(
                    UsageStatsUtils.getInstance().getApplicationContext(),
                    WidgetTodoDatabase.class,
                    "widget_todo.db");
            // Stops Room from throwing when a query runs on the main thread.
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }

    public abstract ToDoDao todoDao();

    public abstract ItemDao itemDao();
}
