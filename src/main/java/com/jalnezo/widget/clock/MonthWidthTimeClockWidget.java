/*
 * Builds a fixed 2x1 widget with two tappable blocks. On the left, a month and day block sits on a
 * tinted trapezoid; beside it is an hour:minute block. onSave registers a receiver for date
 * changes and onDestroy unregisters it. The receiver calls finishRefresh so that the month
 * abbreviation and day, which are formatted only when createLayout runs, catch up after the date
 * changes. createLayout builds holders into the tew map, loads the trapezoid bitmap synchronously,
 * applies colors from settings and binds the clicks. onBroadcast then routes taps on week_wrap to
 * "launch_0" and on time_wrap to "launch_1", and obtainView shows only a static preview image.
 */
package com.jalnezo.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.yqritc.scalableimageview.ScalableImageView;
import com.yqritc.scalableimageview.ScalableType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import unnamed.PrefStore;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.FeatureBgRadiusItem;
import unnamed.AppConstants;
import unnamed.BubbleLeftColorItem;
import unnamed.DateText;
import unnamed.IndexedTe;
import unnamed.MonthClockDesignFragment;
import unnamed.ReceiverRegistry;
import unnamed.RemoteViewsWrapper;
import unnamed.RootHolder;
import unnamed.SquareGravityFeature2;
import unnamed.TemplateColorFeature;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;
import unnamed.WidgetRemoteViews;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

@WidgetInfo(
        widgetId = 76,
        searchId = 1076,
        widgetName = "月份与时间",
        needWidth = 2,
        needHeight = 1,
        previewWidth = 2,
        previewHeight = 1,
        previewViewApi = 24,
        canHorResize = false,
        canVerResize = false,
        widgetDescription = ""
)
@DesignPageAnnotation(MonthClockDesignFragment.class)
public class MonthWidthTimeClockWidget extends WidgetBase {
    public MonthWidthTimeClockWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int clickId) {
        ExtrasJson settings = loadWidgetSettings();

        // Each block has its own key, and an empty or missing target opens the editor instead.
        // Taps on the root itself are not handled here.
        if (clickId == R.id.week_wrap) {
            String week = settings.get("launch_0", String.class, null);
            if (!TextUtils.isEmpty(week)) {
                AppUtils.launchTarget(context, week);
            } else {
                openEditor(context, null);
            }
        } else if (clickId == R.id.time_wrap) {
            String time = settings.get("launch_1", String.class, null);
            if (!TextUtils.isEmpty(time)) {
                AppUtils.launchTarget(context, time);
            } else {
                openEditor(context, null);
            }
        }

    }

    @Override
    public void onSave(PrefStore settings) {
        // The receiver goes into the shared registry on each save, and onDestroy removes it, so
        // the two calls must stay paired.
        IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        ReceiverRegistry.instance.register(filter, dateChangedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
    }

    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action delivered to this receiver is ignored, and only a date change
            // triggers a refresh.
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
                finishRefresh();
            }
        }
    };

    @Override
    public View obtainView(WidgetContext widgetContext) {
        ScalableImageView scalableImageView = new ScalableImageView(widgetContext.context);
        scalableImageView.setScalableType(ScalableType.FIT_CENTER);
        scalableImageView.setAdjustViewBounds(true);

        // The preview is a prerendered image in a day or night variant, so design settings have no
        // effect on it.
        scalableImageView.setImageResource(widgetContext.night ? R.drawable.appwidget_clock_img_preview_month_night : R.drawable.appwidget_clock_img_preview_month);

        return scalableImageView;
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        int dateTextColor, textColor;
        float itemAlpha;
        int bgRadius;
        ExtrasJson settings = widgetContext.extras;
        String weekClick;
        /*
         * 夜晚模式
         * 必须在 规定 widget 的 目标 默认样式
         * */
        if (widgetContext.night) {
            // Night rendering writes the theme font color as the time color and red 0xD03838 as
            // the trapezoid color into the settings. This replaces whatever was stored there
            // before those values are read further down.
            TemplateColorFeature.saveColor(settings, widgetContext.fontColor, 255);
            BubbleLeftColorItem.saveColor(settings, 0xD03838, 255);
        }

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_clock_month);
        HashMap tew = new HashMap<>();

        RootHolder root = new RootHolder(remoteViews, R.id.parent_layout);
        WidgetBackgroundView background = TextBuilder.buildBackground(R.id.parent_layout, tew, root, remoteViews, R.id.bg_img);
        // The trapezoid view week_bg hangs off bg_img, and week_wrap hangs off week_bg. Each
        // builder gets its parent holder and the tew map.
        WidgetBackgroundView view = TextBuilder.buildChildBackground(R.id.bg_img, tew, background, remoteViews, R.id.week_bg);
        RemoteViewsWrapper weekWrap = TextBuilder.buildWeekWrap(R.id.week_bg, tew, view, remoteViews, R.id.week_wrap);
        tew.put(R.id.week_wrap, weekWrap);
        TextHolder month = new TextHolder(remoteViews, R.id.month_en);
        tew.put(R.id.month_en, month);
        TextHolder date0 = new DateText(remoteViews, R.id.day_of_month);
        tew.put(R.id.day_of_month, date0);

        RemoteViewsWrapper timeWrap = new IndexedTe(remoteViews, R.id.time_wrap);

        tew.put(R.id.time_wrap, timeWrap);
        TextHolder hour = new DateText(remoteViews, R.id.hour);
        tew.put(R.id.hour, hour);
        WidgetBackgroundView pointView = new WidgetBackgroundView(remoteViews, R.id.split_point_top);
        WidgetBackgroundView pointView1 = TextBuilder.buildChildBackground(R.id.split_point_top, tew, pointView, remoteViews, R.id.split_point_bottom);
        tew.put(R.id.split_point_bottom, pointView1);
        TextHolder minute = new DateText(remoteViews, R.id.minute);
        tew.put(R.id.minute, minute);

        String brand = AppConstants.brand;

        // The same radius, 15 dp by default, rounds the widget background and, converted to
        // pixels, also rounds the trapezoid bitmap's corners.
        bgRadius = FeatureBgRadiusItem.loadRadius(settings, 15);
        background.applyBackgroundColor(widgetContext, widgetContext.bgColor, 255, bgRadius);
        root.setGravity(SquareGravityFeature2.readGravityOr(settings, Gravity.CENTER));

        // Locale.US keeps the short English month name, for example "Jan", whatever the device
        // language. The text changes only when the layout is rebuilt.
        month.setText(new SimpleDateFormat("MMM", Locale.US).format(new Date()));

        int r = UsageStatsUtils.dp2px(widgetContext.context, bgRadius);
        try {
            int height = UsageStatsUtils.dp2px(widgetContext.context, 56f);
            // GranularRoundedCorners takes the top-left, top-right, bottom-right and bottom-left
            // radii in that order, so only the left side is rounded to match the background edge.
            // The bitmap is 56 dp high and skips the memory cache, and get() blocks until decoding
            // finishes.
            Bitmap bitmap = Glide.with(widgetContext.context)
                    .asBitmap()
                    .load(R.drawable.appwidget_clock_drawable_month_trapezoid)
                    .override(-1, height)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(new GranularRoundedCorners(r, 0, 0, r))
                    .submit()
                    .get();
            view.setBitmap(bitmap);
        } catch (ExecutionException | InterruptedException e) {
            // If loading fails or is interrupted, the trace is printed and the layout is still
            // returned, with no bitmap set on week_bg.
            e.printStackTrace();
        }

        // The trapezoid tint reads the same color item that night mode may have just overwritten,
        // and defaults to 0xD03838 when nothing is stored.
        int itemColor = BubbleLeftColorItem.readColor(settings, 0xD03838, 255);
        view.setTintWithAlpha(itemColor);

        // Month and day share one color, which is white at full alpha by default.
        textColor = ColorUtils.computeColorWithAlpha(settings, 0xFFFFFF, 255);
        dateTextColor = textColor;
        month.setTextColor(textColor);
        date0.setTextColor(dateTextColor);


        itemColor = TemplateColorFeature.loadColor(settings, widgetContext.fontColor, 255);

        // Hour, minute and both split dots derive from this time color. The dots reuse
        // dateTextColor with the alpha capped at 127: for example, 0xFF333333 becomes 0x7F333333,
        // while a color with alpha 100 keeps its alpha.
        itemAlpha = Color.alpha(itemColor);
        // the split points are drawn at most half transparent
        dateTextColor = itemAlpha > 127 ? androidx.core.graphics.ColorUtils.setAlphaComponent(itemColor, 127) : itemColor;

        hour.setTextColor(itemColor);

        minute.setTextColor(itemColor);
        pointView.setTintWithAlpha(dateTextColor);
        pointView1.setTintWithAlpha(dateTextColor);
        // With the feature on, one fill-in intent is chained through the root and week_wrap
        // holders and then bound on time_wrap. Otherwise the root always opens the design page,
        // and each block gets an empty fill-in intent only when its launch key is set. These are
        // the same keys onBroadcast reads.
        if (isFeatureEnabled()) {
            Intent fillInIntent = new Intent();
            Intent intent = TextBuilder.chainIntent(root.remoteViews, root.viewId, fillInIntent);
            intent = TextBuilder.chainIntent(weekWrap.remoteViews, weekWrap.viewId, intent);
            timeWrap.remoteViews.bindClickIntent(timeWrap.viewId, intent);
        } else {
            root.setOnClickPendingIntent(getDesignPendingIntent());
            weekClick = settings.get("launch_0", String.class, null);
            if (TextUtils.isEmpty(weekClick)) {
                weekWrap.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                Intent fillInIntent = new Intent();
                weekWrap.remoteViews.bindClickIntent(weekWrap.viewId, fillInIntent);
            }
            // weekClick is reused here to hold the time block's key.
            weekClick = settings.get("launch_1", String.class, null);
            if (TextUtils.isEmpty(weekClick)) {
                timeWrap.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                Intent fillInIntent = new Intent();
                timeWrap.remoteViews.bindClickIntent(timeWrap.viewId, fillInIntent);
            }
        }
        return remoteViews;
    }
}
