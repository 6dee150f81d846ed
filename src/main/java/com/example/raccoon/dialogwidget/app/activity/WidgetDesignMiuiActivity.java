/*
 * Subclasses WidgetDesignActivity without adding or overriding anything.
 */
package com.example.raccoon.dialogwidget.app.activity;

public class WidgetDesignMiuiActivity extends WidgetDesignActivity {
}
