/*
 * Shows a two-by-two card with clock, date and weekday text, whose sizes all come from one
 * font-size setting. createLayout sets the background, padding, a shared colour, three scaled text
 * sizes and one time zone, then wires clicks for the card, the clock and the date area. obtainView
 * repeats the same size scaling in a local preview. onBroadcast sends the card to the editor and
 * the clock and date area to the targets under launch_0 and launch_1, each falling back to the
 * editor. The size offsets appear in both obtainView and createLayout, so changing only one makes
 * the preview differ from the placed widget.
 */
package com.jalnezo.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockCardFixBinding;

import unnamed.WidgetRemoteViews;
import unnamed.VolumeShortcutPage;
import unnamed.FontSizeSlider;
import unnamed.DeleteDialogHost;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.DesignTabFragment2;
import unnamed.WidgetInfo;
import unnamed.TimeZoneHost;
import unnamed.WidgetRemoteViews2;
import unnamed.AppUtils;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.PrefStore;

@WidgetInfo(widgetId = 46, widgetName = "桌面时间#6",
        needWidth = 2, needHeight = 2,
        previewWidth = 4, previewHeight = 2,
        widgetDescription = "",
        previewViewApi = Build.VERSION_CODES.N,
        searchId = 1046)
@DesignPageAnnotation(DesignTabFragment2.class)
public class CardClockWidget extends WidgetBase {

    public CardClockWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        PrefStore settings = loadWidgetSettings();
        // The card itself always opens the editor; the clock and date area each try their own
        // launch key first.
        if (viewId == R.id.parent_layout) {
            openEditor(context, null);
        } else if (viewId == R.id.clock_tv) {
            String packageName = settings.get("launch_0", String.class, null);
            if (!TextUtils.isEmpty(packageName)) {
                AppUtils.launchTarget(context, packageName);
            } else {
                openEditor(context, null);
            }
        } else if (viewId == R.id.date_area_layout) {
            String packageName = settings.get("launch_1", String.class, null);
            if (!TextUtils.isEmpty(packageName)) {
                AppUtils.launchTarget(context, packageName);
            } else {
                openEditor(context, null);
            }
        }
    }

    @Override
    public View obtainView(WidgetContext menuContext) {
        PrefStore settings = menuContext.extras;
        AppwidgetClockCardFixBinding binding = AppwidgetClockCardFixBinding.inflate(LayoutInflater.from(menuContext.context));
        // When custom colours are off this value is replaced with white below, so ColorUtils only
        // decides the colour on the custom branch.
        int fontColor = ColorUtils.getTextColor(menuContext);
        // 字体大小设置
        int fontSize = FontSizeSlider.getFontSize(settings, 14);
        // All three sizes come from one base. The default 14 gives a clock of 24, a date of 14 and
        // a weekday of 12.
        int clockSize = fontSize + 10;
        int dateSize = fontSize;
        int weekSize = fontSize - 2;
        // 设置颜色
        if (!menuContext.useCustomColor) {
            fontColor = Color.WHITE;
            // 0x30ffffff is ARGB white with alpha 0x30, 48 of 255, the same faint level as the
            // block clock preview.
            binding.bgImg.setImageTintList(ColorStateList.valueOf(0x30ffffff));
        } else {
            binding.bgImg.setImageTintList(ColorStateList.valueOf(menuContext.tintColor));
        }
        binding.clockTv.setTextColor(fontColor);
        // Sizes use DIP here and in createLayout, not SP, so they do not grow with the system font
        // scale.
        binding.clockTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, clockSize);
        binding.dateTv.setTextColor(fontColor);
        binding.dateTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dateSize);
        binding.weekTv.setTextColor(fontColor);
        binding.weekTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, weekSize);

        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext menuContext) {
        PrefStore settings = menuContext.extras;

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_clock_card);

        remoteViews.applyBackgroundFit(R.id.bg_img, menuContext, false);
        // 内边距设置
        remoteViews.applyPadding(R.id.parent_layout, menuContext);
        // 字体颜色设置
        int fontColor = ColorUtils.getTextColor(menuContext);
        // 字体大小设置
        int fontSize = FontSizeSlider.getFontSize(settings, 14);
        // These offsets (+10, 0, −2) must match obtainView, or the preview and the placed widget
        // show different proportions.
        int clockSize = fontSize + 10;
        int dateSize = fontSize;
        int weekSize = fontSize - 2;
        remoteViews.setTextColor(R.id.clock_tv, fontColor);
        remoteViews.setTextViewTextSize(R.id.clock_tv, TypedValue.COMPLEX_UNIT_DIP, clockSize);
        remoteViews.setTextColor(R.id.date_tv, fontColor);
        remoteViews.setTextViewTextSize(R.id.date_tv, TypedValue.COMPLEX_UNIT_DIP, dateSize);
        remoteViews.setTextColor(R.id.week_tv, fontColor);
        remoteViews.setTextViewTextSize(R.id.week_tv, TypedValue.COMPLEX_UNIT_DIP, weekSize);
        //  时区
        String timeZone = TimeZoneHost.getTimeZone(settings);
        // One time zone value drives all three text views, so date and weekday roll over together
        // with the clock.
        remoteViews.applyTimeZone(R.id.clock_tv, timeZone);
        remoteViews.applyTimeZone(R.id.date_tv, timeZone);
        remoteViews.applyTimeZone(R.id.week_tv, timeZone);
        // 点击事件
        if (isFeatureEnabled()) {
            // Three blank intents; onBroadcast tells the card, clock and date area apart by
            // viewId.
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
            remoteViews.bindClickIntent(R.id.clock_tv, new Intent());
            remoteViews.bindClickIntent(R.id.date_area_layout, new Intent());
        } else {
            // In this branch the card always opens the design page. The clock and date area each
            // open it only when their launch getter returns empty, and otherwise have their
            // pending intent cleared.
            remoteViews.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
            if (TextUtils.isEmpty(VolumeShortcutPage.getLaunch0(settings))) {
                remoteViews.setOnClickPendingIntent(R.id.clock_tv, getDesignPendingIntent());
            } else {
                // clear click pending intent
                TextBuilder.clearClickIntent(remoteViews, R.id.clock_tv);
            }
            if (TextUtils.isEmpty(DeleteDialogHost.getLaunch1(settings))) {
                remoteViews.setOnClickPendingIntent(R.id.date_area_layout, getDesignPendingIntent());
            } else {
                // clear click pending intent
                TextBuilder.clearClickIntent(remoteViews, R.id.date_area_layout);
            }
        }
        return remoteViews;
    }
}
