/*
 * Reuses the 4x2 widget's loading, rendering and tap handling and changes only the layout resource
 * and the row cap.
 */
package com.jalnezo.widget.todo.miui;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;

import unnamed.DesignPageAnnotation;
import unnamed.TodoSettingsFragment;
import unnamed.WidgetInfo;
import unnamed.WidgetProviderInfo;

/**
 * MIUI 4x4 待办：与 4x2 相同，行更高，字更大
 */
@DesignPageAnnotation(TodoSettingsFragment.class)
@WidgetProviderInfo(MiuiTodo4x4WidgetProvider.class)
@WidgetInfo(needWidth = 4,
        needHeight = 4,
        previewWidth = 4,
        previewHeight = 4,
        widgetId = 114,
        searchId = 1114,
        widgetName = "待办 4x4",
        tags = "TODO",
        widgetDescription = "")
public class MiuiTodo4x4Widget extends MiuiTodo4x2Widget {

    public MiuiTodo4x4Widget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appwidget_todo_miui_4x4;
    }

    @Override
    public int getMaxRows() {
        // The parent's loadItems reads this through getMaxRows(), so up to 6 sorted items show.
        return 6;
    }
}
