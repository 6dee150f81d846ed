/*
 * Read-only version record with no setters. code is an int, while name and detail are strings.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * 最新版本信息（应用配置中的 version）：版本号、版本名、更新说明
 */
public class VersionMeta {
    private int code;
    private String name;
    private String detail;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
