/*
 * Draws a counter on a layout with a count text, an add image and a reset image, and changes the
 * count when those images are clicked. createLayout gets the text from CountToolData.formatText
 * and binds click intents on the two images; onBroadcast receives the view id of a click and
 * passes it to CountToolData, which saves the new count and refreshes the widget.
 */
package com.jalnezo.widget.count.tool;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;

import unnamed.ColorUtils;
import unnamed.CountToolTabs;
import unnamed.DesignPageAnnotation;
import unnamed.FontSizeSlider;
import unnamed.PrefStore;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 卡片计数器：按显示规则显示计数，点击 + 计数加一，点击重置回到初始值
 */
@DesignPageAnnotation(CountToolTabs.class)
@WidgetInfo(
        widgetId = 150,
        searchId = 1150,
        widgetName = "卡片计数器",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        tags = {"计数器", "计数"}
)
public class CardCountToolWidget extends WidgetBase {

    public CardCountToolWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // Only the two image ids change the count; any other id, including count_tv, does nothing
        // here.
        if (viewId == R.id.count_add_img) {
            CountToolData.increase(this);
        } else if (viewId == R.id.count_reset_img) {
            CountToolData.reset(this);
        }
    }

    // Not marked @Override; it exists so subclasses such as BlockCountToolWidget can swap the
    // layout while keeping createLayout.
    public int getLayoutId() {
        return R.layout.appwidget_count_tool_card;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore style = widgetContext.extras;
        // Builds on getLayoutId() rather than a fixed layout, so an override changes what is
        // drawn.
        WidgetRemoteViews views = new WidgetRemoteViews(this, getLayoutId());
        views.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        // One color is used for the text and both tints, so the icons match the count text.
        int textColor = ColorUtils.getTextColor(widgetContext);
        views.setTextViewText(R.id.count_tv, CountToolData.formatText(style));
        views.setTextColor(R.id.count_tv, textColor);
        // The size in sp comes from FontSizeSlider.getFontSize, with 20 passed as its second
        // argument.
        views.setTextViewTextSize(R.id.count_tv, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(style, 20));
        views.setTintColor(R.id.count_add_img, textColor);
        views.setTintColor(R.id.count_reset_img, textColor);
        // These two click bindings cover the ids that onBroadcast checks, so removing one leaves
        // its button with no effect.
        views.bindClickIntent(R.id.count_add_img, new Intent());
        views.bindClickIntent(R.id.count_reset_img, new Intent());
        // Tapping the count text opens the design page instead of changing the count.
        views.setOnClickPendingIntent(R.id.count_tv, getDesignPendingIntent());
        return views;
    }
}
