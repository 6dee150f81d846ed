/*
 * Room entity for one row of check_in_item. Each new object gets a fresh uid from
 * DeviceIdUtils.newId(), and that uid is both the primary key and a unique index.
 */
package com.jalnezo.widget.check.in.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import unnamed.DeviceIdUtils;

@Entity(tableName = "check_in_item",
        indices = {@Index(value = {"uid"}, unique = true)})
public class CheckInItem implements Serializable {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "uid")
    public String uid = DeviceIdUtils.newId();

    @ColumnInfo(name = "title")
    public String title;

    // onValidateSchema in CheckInDatabase_Impl expects exactly this default of "0", and
    // CheckInFinishActivity lists the rows whose status is 1.
    @NonNull
    @ColumnInfo(name = "status",
            defaultValue = "0"/** 0: 在进行中,  1：已完成 */)
    public int status;

    @NonNull
    @ColumnInfo(name = "sort")
    public int sort;

    // Both time fields are non-null INTEGER columns, so an unfinished item still stores a number,
    // which is 0 unless it is set.
    @NonNull
    @ColumnInfo(name = "create_time")
    public long createTime;

    @NonNull
    @ColumnInfo(name = "finish_time")
    public long finishTime;
}
