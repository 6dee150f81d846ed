/*
 * Shows the counter inside a chip layout and changes the count on clicks. createLayout fills the
 * chip text from CountToolData.formatText and binds clicks on the text and the head image;
 * onBroadcast increases on a text click and resets on an image click, and CountToolData saves and
 * refreshes each time.
 */
package com.jalnezo.widget.count.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.example.raccoon.dialogwidget.R;

import unnamed.BooleanSetting;
import unnamed.ChipRemoteViews;
import unnamed.DesignFullTabsFragment;
import unnamed.DesignPageAnnotation;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;

/**
 * 弹幕计数器：弹幕中按显示规则显示计数，点击文字计数加一（"计数时振动" boolean_0 默认开，振动一下），点击头像回到初始值
 */
@DesignPageAnnotation(DesignFullTabsFragment.class)
@WidgetInfo(
        widgetId = 151,
        searchId = 1151,
        widgetName = "弹幕计数器",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 1,
        needWidth = 3,
        needHeight = 1,
        tags = {"计数器", "计数"}
)
public class ChipCountToolWidget extends WidgetBase {

    public ChipCountToolWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // A text click always increases the count first; the vibration setting only decides
        // whether a 50 ms vibration follows.
        if (viewId == R.id.content_tv) {
            CountToolData.increase(this);
            // The boolean setting is read from the widget's saved settings with true as its
            // default, so the widget vibrates unless the setting is turned off.
            if (BooleanSetting.readValue(loadWidgetSettings(), true)) {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
            }
        } else if (viewId == R.id.head_img) {
            CountToolData.reset(this);
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        // The chip layout comes from ChipRemoteViews rather than a layout id, so this widget does
        // not use getLayoutId.
        ChipRemoteViews views = new ChipRemoteViews(this, widgetContext);
        views.setContent(CountToolData.formatText(widgetContext.extras));
        // These bindings match the two ids handled in onBroadcast.
        views.bindClickIntent(R.id.content_tv, new Intent());
        views.bindClickIntent(R.id.head_img, new Intent());
        return views;
    }
}
