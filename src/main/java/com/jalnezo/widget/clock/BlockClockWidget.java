/*
 * Builds a two-by-one desktop clock whose clock text and date area can each open their own target.
 * createLayout makes the remote layout: a background, then one text colour and one time zone
 * shared by the clock, date and week views, then the click wiring. obtainView inflates a local
 * preview, coloured either plain white or from the menu context. When a tap arrives, onBroadcast
 * reloads the saved settings and launches the stored target for the tapped view, or opens the
 * editor when none is stored. The keys launch_0 and launch_1 belong to the clock view and the date
 * area.
 */
package com.jalnezo.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockBlockPreviewBinding;

import unnamed.WidgetRemoteViews;
import unnamed.VolumeShortcutPage;
import unnamed.DeleteDialogHost;
import unnamed.ColorUtils;
import unnamed.DesignTabsFragment2;
import unnamed.DesignPageAnnotation;
import unnamed.WidgetInfo;
import unnamed.TimeZoneHost;
import unnamed.WidgetRemoteViews2;
import unnamed.AppUtils;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.PrefStore;

/**
 * widgetId 31 and searchId 1031 differ by 1000, as in the other clock widgets here (36/1036,
 * 46/1046, 37/1037, 81/1081).
 */
@WidgetInfo(widgetId = 31, widgetName = "桌面时间#5",
        needWidth = 2, needHeight = 1,
        previewWidth = 4, previewHeight = 1,
        widgetDescription = "",
        previewViewApi = Build.VERSION_CODES.N,
        searchId = 1031)
@DesignPageAnnotation(DesignTabsFragment2.class)
public class BlockClockWidget extends WidgetBase {

    public BlockClockWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        // onBroadcast receives no WidgetContext, so the per-widget settings are loaded here
        // instead of coming from menuContext.extras.
        PrefStore settings = loadWidgetSettings();
        // Only clock_tv and date_area_layout are handled; a tap on any other viewId falls through
        // both branches and does nothing.
        if (viewId == R.id.clock_tv) {
            String packageName = settings.get("launch_0", String.class, null);
            // TextUtils.isEmpty is true for both null and an empty string, so a missing or blank
            // launch_0 sends the tap to the editor.
            if (!TextUtils.isEmpty(packageName)) {
                AppUtils.launchTarget(context, packageName);
            } else {
                openEditor(context, null);
            }
        } else if (viewId == R.id.date_area_layout) {
            // Same rule as the clock branch, but keyed on launch_1 for the date area.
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
        // The preview is an ordinary inflated View rather than RemoteViews, so it is styled with
        // direct setters.
        AppwidgetClockBlockPreviewBinding binding = AppwidgetClockBlockPreviewBinding.inflate(LayoutInflater.from(menuContext.context));
        binding.bgImg.setImageResource(ColorUtils.getBubbleBgRes(15));
        // Without custom colours every text is white, and the white-tinted background is drawn at
        // alpha 48 of 255, about 19 percent.
        if (!menuContext.useCustomColor) {
            binding.clockTv.setTextColor(Color.WHITE);
            binding.dateTv.setTextColor(Color.WHITE);
            binding.weekTv.setTextColor(Color.WHITE);
            binding.bgImg.setColorFilter(Color.WHITE);
            binding.bgImg.setImageAlpha(48);
        } else {
            binding.clockTv.setTextColor(menuContext.textColor);
            binding.dateTv.setTextColor(menuContext.textColor);
            binding.weekTv.setTextColor(menuContext.textColor);
            binding.bgImg.setColorFilter(menuContext.tintColor);
        }
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext menuContext) {
        PrefStore settings = menuContext.extras;

        // The three text views share the colour from ColorUtils.getTextColor and the single time
        // zone read below, so clock, date and weekday agree.
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_clock_block);

        remoteViews.applyBackgroundFit(R.id.bg_img, menuContext, false);
        // 字体颜色设置
        int fontColor = ColorUtils.getTextColor(menuContext);
        remoteViews.setTextColor(R.id.clock_tv, fontColor);
        remoteViews.setTextColor(R.id.date_tv, fontColor);
        remoteViews.setTextColor(R.id.week_tv, fontColor);
        // 时区
        String timeZone = TimeZoneHost.getTimeZone(settings);
        remoteViews.applyTimeZone(R.id.clock_tv, timeZone);
        remoteViews.applyTimeZone(R.id.date_tv, timeZone);
        remoteViews.applyTimeZone(R.id.week_tv, timeZone);
        // 点击事件
        if (isFeatureEnabled()) {
            // Both views get a blank Intent; onBroadcast tells them apart by viewId and never
            // reads the Intent contents.
            remoteViews.bindClickIntent(R.id.clock_tv, new Intent());
            remoteViews.bindClickIntent(R.id.date_area_layout, new Intent());
        } else {
            // Otherwise a view with no launch target opens the design page directly, and a view
            // that has one gets its pending intent cleared.
            if (TextUtils.isEmpty(VolumeShortcutPage.getLaunch0(settings))) {
                remoteViews.setOnClickPendingIntent(R.id.clock_tv, getDesignPendingIntent());
            } else {
                // clear click pending intent
                TextBuilder.clearClickIntent(remoteViews, R.id.clock_tv);
            }
            // Decided independently of the clock, so the date area can open the design page while
            // the clock has a target, or the reverse.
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
