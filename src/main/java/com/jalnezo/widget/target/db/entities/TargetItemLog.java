/*
 * A Room entity for one row of target_item_log: a single recorded increment of progress on a
 * target. The caller must supply a non-null id, since it is not generated. TargetWidget fetches
 * these rows by target id to compute each target's progress.
 */
package com.jalnezo.widget.target.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 目标的一次进度记录：给 targetId 的目标加了 addNum。
 */
@Entity(tableName = "target_item_log")
public class TargetItemLog implements Serializable {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "widget_serial_id")
    public String widgetSerialId;

    /**
     * Holds the id of the TargetItem this increment belongs to.
     */
    @ColumnInfo(name = "target_id")
    public String targetId;

    @ColumnInfo(name = "remark")
    public String remark;

    /**
     * The amount added in this record; the NOT NULL INTEGER column gives 0 rather than null when
     * unset.
     */
    @ColumnInfo(name = "add_num")
    public long addNum;

    /**
     * Set to the time the object is created, in milliseconds.
     */
    @ColumnInfo(name = "create_time")
    public long createTime = System.currentTimeMillis();
}
