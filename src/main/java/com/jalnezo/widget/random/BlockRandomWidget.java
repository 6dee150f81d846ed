/*
 * Renders a random integer from the configured range with the range text and a tinted icon, and
 * draws a fresh number when the widget is tapped. The drawn number lives in value between renders:
 * onSave clears it, onBroadcast replaces it before calling finishRefresh, and createLayout rolls
 * only when value is null or outside the current range. Rolling goes through
 * CardRandomWidget.roll, so both random widgets share the same inclusive, order-insensitive range
 * rule.
 */
package com.jalnezo.widget.random;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;

import java.util.Random;

import unnamed.BubbleLeftColorItem;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.FontSizeSlider;
import unnamed.PrefStore;
import unnamed.RandomStyleFeature;
import unnamed.RandomStyleTabs;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 方块随机数：横排显示图标与 [random_min, random_max] 中的一个随机整数，点击小部件重新抽取
 */
@DesignPageAnnotation(RandomStyleTabs.class)
@WidgetInfo(
        widgetId = 141,
        searchId = 1141,
        widgetName = "方块随机数",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 1,
        needWidth = 3,
        needHeight = 1,
        tags = {"随机数", "抽签"}
)
public class BlockRandomWidget extends WidgetBase {

    public final Random random = new Random();

    /**
     * 当前显示的随机数；null 表示还未抽取（首次显示或范围改变后）
     */
    public Integer value;

    public BlockRandomWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onSave(PrefStore config) {
        // 范围可能已改变：下次显示时重新抽取
        value = null;
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.parent_layout) {
            // Only taps on parent_layout, the view given a click intent in createLayout, reroll;
            // the range is read from loadWidgetSettings() here rather than from the render extras.
            value = CardRandomWidget.roll(random, loadWidgetSettings());
            finishRefresh();
        }
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore style = widgetContext.extras;
        int min = RandomStyleFeature.readMin(style);
        int max = RandomStyleFeature.readMax(style);
        // 范围改变后，超出新范围的数重新抽取
        if (value == null || value < Math.min(min, max) || value > Math.max(min, max)) {
            value = CardRandomWidget.roll(random, style);
        }
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_random_block);
        views.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        int textColor = ColorUtils.getTextColor(widgetContext);
        views.setTextViewText(R.id.random_num_tv, String.valueOf(value));
        views.setTextColor(R.id.random_num_tv, textColor);
        views.setTextViewTextSize(R.id.random_num_tv, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(style, 32));
        // The range text shows min and max as stored, so a reversed setting is displayed reversed
        // even though roll swaps them.
        views.setTextViewText(R.id.random_range_tv, context.getString(R.string.random_range_format, min, max));
        views.setTextColor(R.id.random_range_tv, textColor);
        // 图标颜色：默认与文字同色
        int iconColor = BubbleLeftColorItem.readColor(style, textColor & 0xFFFFFF, textColor >>> 24);
        // The tint is forced opaque and the top byte of iconColor goes to setImageAlpha instead.
        // For example, a text color of 0x80FFFFFF with no saved icon color gives a white tint at
        // image alpha 128.
        views.setTintColor(R.id.random_icon_img, 0xFF000000 | iconColor);
        views.setInt(R.id.random_icon_img, "setImageAlpha", iconColor >>> 24);
        views.bindClickIntent(R.id.parent_layout, new Intent());
        return views;
    }
}
