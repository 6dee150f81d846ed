package com.jalnezo.widget.todo.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 日历待办的一条事项。serialId 是所属小部件，calendarTime 是事项所在那天 0 点的时间戳。
 */
@Entity(tableName = "todo_item")
public class ToDoItem implements Serializable {

    /* 主键，0 时由数据库分配 */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    /**
     * Items of every widget share this one table and are told apart by this text key.
     */
    @ColumnInfo(name = "serial_id")
    public String serialId;

    @ColumnInfo(name = "title")
    public String title;

    /* 0：待完成，1：已完成 */
    @ColumnInfo(name = "status")
    public int status;

    @ColumnInfo(name = "create_time")
    public long createTime;

    @ColumnInfo(name = "calendar_time")
    public long calendarTime;

    @ColumnInfo(name = "finish_time")
    public long finishTime;
}
