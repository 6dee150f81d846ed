/*
 * Draws a live preview of a widget type by having that widget build its own view. setWidget looks
 * the class up in AppWidgetCenter, makes a preview instance, wraps its id, serial id, saved
 * settings and size into a WidgetContext, and adds the view it returns to fill this frame. Any
 * failure is logged and leaves the frame empty.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.Item;
import unnamed.Logger;
import unnamed.WidgetBase;
import unnamed.WidgetContext;

/**
 * 小部件类型的效果预览：由该小部件自己的代码按默认样式画出
 */
public class HomeWidgetViewer extends FrameLayout {
    public Class<? extends WidgetBase> widgetClass;

    public HomeWidgetViewer(Context context) {
        super(context);
    }

    public HomeWidgetViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 同一类型再次设置时保留已有的预览
     */
    public void setWidget(Class<? extends WidgetBase> widgetClass) {
        // Recycled list rows call this on every bind; skipping when the class and an existing
        // child match avoids rebuilding the same preview.
        if (widgetClass == this.widgetClass && getChildCount() > 0) {
            return;
        }
        this.widgetClass = widgetClass;
        // Old children are removed before the lookup, so an unregistered class or a failed build
        // leaves an empty frame rather than the previous widget's preview.
        removeAllViews();
        Item item = AppWidgetCenter.instance.findWidgetInfoByClass(widgetClass);
        if (item == null) {
            Logger.log("preview widget un register " + widgetClass);
            return;
        }
        try {
            WidgetBase widget = AppWidgetCenter.instance.createItemPreview(item).value;
            // The application context is used instead of this view's context, so the widget's view
            // is not tied to the hosting activity.
            WidgetContext config = new WidgetContext(getContext().getApplicationContext(), widget.widgetId, widget.serialId,
                    widget.loadWidgetSettings(), new Point(widget.size), true);
            View view = widget.obtainView(config);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            Logger.error("create widget preview err:" + e.getMessage());
        }
    }
}
