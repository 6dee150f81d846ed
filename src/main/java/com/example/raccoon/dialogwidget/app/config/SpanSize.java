/*
 * Grid cells a widget preview takes in the 6-column discover and home grids, with w columns and h
 * rows.
 */
package com.example.raccoon.dialogwidget.app.config;

/**
 * 发现页/首页网格中小部件预览占用的格数（网格共 6 列），w 为列数，h 为行数
 */
public enum SpanSize {
    D2x2(2, 2),
    D3x3(3, 3),
    D4x2(4, 2),
    D6x2(6, 2),
    D6x3(6, 3),
    D6x6(6, 6),
    NULL(0, 0);

    public final int w;
    public final int h;

    SpanSize(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
