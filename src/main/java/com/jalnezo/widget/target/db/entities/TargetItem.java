/*
 * A Room entity for one row of target_item: a goal with a title, an encouragement, a unit and a
 * target amount, owned by one widget instance. id has no auto-generation, so the caller must set a
 * non-null key before inserting. The class is Serializable, so it can be put into a Bundle or an
 * Intent extra.
 */
package com.jalnezo.widget.target.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 一个目标：要达到 targetNum（单位 unit），已完成 currentNum。
 */
@Entity(tableName = "target_item")
public class TargetItem implements Serializable {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String id;

    /**
     * Links the target to a widget instance; TargetWidget lists targets by that instance's
     * serialId.
     */
    @ColumnInfo(name = "widget_serial_id")
    public String widgetSerialId;

    @ColumnInfo(name = "title")
    public String title;

    /* 鼓励语 */
    @ColumnInfo(name = "encourage")
    public String encourage;

    @ColumnInfo(name = "unit")
    public String unit;

    @ColumnInfo(name = "target_num")
    public long targetNum;

    @ColumnInfo(name = "current_num")
    public long currentNum;

    /**
     * Defaults to the construction time in milliseconds. Rows loaded from the table carry their
     * stored value instead.
     */
    @ColumnInfo(name = "create_time")
    public long createTime = System.currentTimeMillis();
}
