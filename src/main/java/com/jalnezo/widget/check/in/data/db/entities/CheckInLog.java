/*
 * Room entity for one row of check_in_log: a generated uid key, a guid text, a year, and a log
 * string that starts as initLog.
 */
package com.jalnezo.widget.check.in.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import unnamed.DeviceIdUtils;

@Entity(tableName = "check_in_log",
        indices = {@Index(value = {"uid"}, unique = true)})
public class CheckInLog implements Serializable {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "uid")
    public String uid = DeviceIdUtils.newId();

    @ColumnInfo(name = "guid")
    public String guid;

    @NonNull
    @ColumnInfo(name = "year")
    public int year;

    // NO_CHECK_IN is the same character that fills initLog, so a fresh log holds only NO_CHECK_IN
    // entries between its commas.
    public static char NO_CHECK_IN = '0';
    public static char CHECK_IN = '1';
    // Twelve comma-separated runs of '0' characters. The field is static and not final, so
    // reassigning it changes the default log of every CheckInLog created afterwards.
    public static String initLog = "00000000000000000000000000000000,00000000000000000000000000000000,00000000000000000000000000000000," +
            "00000000000000000000000000000000,00000000000000000000000000000000,00000000000000000000000000000000,00000000000000000000000000000000," +
            "00000000000000000000000000000000,00000000000000000000000000000000,00000000000000000000000000000000,00000000000000000000000000000000," +
            "00000000000000000000000000000000";

    @ColumnInfo(name = "log")
    public String log = initLog;
}
