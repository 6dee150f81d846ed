/*
 * A counter widget that inherits all counting, click handling and drawing from CardCountToolWidget
 * and differs only in the layout it returns.
 */
package com.jalnezo.widget.count.tool;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;

import unnamed.CountToolTabs;
import unnamed.DesignPageAnnotation;
import unnamed.WidgetInfo;

/**
 * 方块计数器：与卡片计数器相同，计数与按钮横排
 */
@DesignPageAnnotation(CountToolTabs.class)
@WidgetInfo(
        widgetId = 152,
        searchId = 1152,
        widgetName = "方块计数器",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 1,
        needWidth = 3,
        needHeight = 1,
        tags = {"计数器", "计数"}
)
public class BlockCountToolWidget extends CardCountToolWidget {

    public BlockCountToolWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    // Overriding this is enough to change the layout, because CardCountToolWidget.createLayout
    // builds its views from getLayoutId().
    @Override
    public int getLayoutId() {
        return R.layout.appwidget_count_tool_block;
    }
}
