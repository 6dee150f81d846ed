/*
 * Displays one random integer from the configured range with its range text and a tinted icon, and
 * rerolls when tapped. roll is the shared drawing routine, also used by BlockRandomWidget. The
 * instance keeps the last draw in value, so renders without a tap or a settings save show the same
 * number.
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
 * 卡片随机数：显示 [random_min, random_max] 中的一个随机整数，点击小部件重新抽取
 */
@DesignPageAnnotation(RandomStyleTabs.class)
@WidgetInfo(
        widgetId = 140,
        searchId = 1140,
        widgetName = "卡片随机数",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        tags = {"随机数", "抽签"}
)
public class CardRandomWidget extends WidgetBase {

    public final Random random = new Random();

    /**
     * 当前显示的随机数；null 表示还未抽取（首次显示或范围改变后）
     */
    public Integer value;

    public CardRandomWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * 两端都可取到；最小值大于最大值时两者互换
     */
    public static int roll(Random random, PrefStore store) {
        int min = RandomStyleFeature.readMin(store);
        int max = RandomStyleFeature.readMax(store);
        if (min > max) {
            int t = min;
            min = max;
            max = t;
        }
        // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, and taking it modulo the span max -
        // min + 1, computed in long so a wide span cannot overflow int, maps it onto 0 to span -
        // 1. Example: min 3 and max 10 give span 8, and a draw of 13 gives 13 % 8 = 5, so the
        // result is 8. Equal bounds give span 1 and always return min.
        return min + (int) (((long) random.nextInt(Integer.MAX_VALUE) % ((long) max - min + 1)));
    }

    @Override
    public void onSave(PrefStore config) {
        // 范围可能已改变：下次显示时重新抽取
        value = null;
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        if (viewId == R.id.parent_layout) {
            // finishRefresh is called only after value has been replaced, so the refresh sees the
            // new number.
            value = roll(random, loadWidgetSettings());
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
            value = roll(random, style);
        }
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_random_card);
        views.applyBackgroundFit(R.id.bg_img, widgetContext, false);
        int textColor = ColorUtils.getTextColor(widgetContext);
        views.setTextViewText(R.id.random_num_tv, String.valueOf(value));
        views.setTextColor(R.id.random_num_tv, textColor);
        views.setTextViewTextSize(R.id.random_num_tv, TypedValue.COMPLEX_UNIT_SP, FontSizeSlider.getFontSize(style, 32));
        views.setTextViewText(R.id.random_range_tv, context.getString(R.string.random_range_format, min, max));
        views.setTextColor(R.id.random_range_tv, textColor);
        // 图标颜色：默认与文字同色
        int iconColor = BubbleLeftColorItem.readColor(style, textColor & 0xFFFFFF, textColor >>> 24);
        // The icon tint is made opaque, and the top byte of iconColor goes to setImageAlpha
        // instead, so transparency is applied once, on the image.
        views.setTintColor(R.id.random_icon_img, 0xFF000000 | iconColor);
        views.setInt(R.id.random_icon_img, "setImageAlpha", iconColor >>> 24);
        views.bindClickIntent(R.id.parent_layout, new Intent());
        return views;
    }
}
