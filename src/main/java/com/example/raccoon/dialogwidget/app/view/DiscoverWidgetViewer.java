/*
 * Preview view used on the discover page, behaving exactly like HomeWidgetViewer with both of its
 * constructors.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 发现页的小部件效果预览，与首页的预览相同
 */
public class DiscoverWidgetViewer extends HomeWidgetViewer {

    public DiscoverWidgetViewer(Context context) {
        super(context);
    }

    public DiscoverWidgetViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
