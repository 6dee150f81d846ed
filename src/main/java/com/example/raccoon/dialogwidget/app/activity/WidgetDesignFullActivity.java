package com.example.raccoon.dialogwidget.app.activity;

/**
 * 桌面上已放置的小部件的设计页（从桌面打开时使用），与 WidgetDesignActivity 相同，
 * 另用一个 Activity 类名使其在单独的任务中打开
 */
public class WidgetDesignFullActivity extends WidgetDesignActivity {
}
