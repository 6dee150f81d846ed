/*
 * Renders a battery card widget: the level as a number and as a ring drawn into a bitmap, a label,
 * a temperature/voltage/technology line and a bolt icon shown while charging. A battery-changed
 * receiver stores the intent's extras, including the charging status, in the shared batteryInfo
 * and triggers a refresh. createLayout reads those fields, draws the ring and fills the remote
 * views. The receiver is registered in onSave and removed in onDestroy. obtainView sets the
 * background radius in the extras to zero before building the preview.
 */
package com.jalnezo.widget.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.Locale;

import unnamed.BackgroundTabs;
import unnamed.BatteryInfo2;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.PrefStore;
import unnamed.FeatureBgRadiusItem;
import unnamed.FontSizeSlider;
import unnamed.Logger;
import unnamed.ReceiverRegistry;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@DesignPageAnnotation(BackgroundTabs.class)
@WidgetInfo(
        searchId = 1049,
        widgetId = 49,
        widgetName = "电池信息#1",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        tags = {"电池", "电量"}
)
public class CardBatteryWidget extends WidgetBase {

    // Handles only battery-changed intents. It reads the same level, voltage, temperature and
    // technology extras as the block widget, with the same unit conversions, and also tracks the
    // charging status.
    public final ReceiverRegistry.BatteryReceiver batteryReceiver = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int status;

                batteryInfo.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                batteryInfo.batCapacity = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) + "";
                batteryInfo.voltage = BatteryInfo2.decimalFormat.format(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0);
                batteryInfo.temperature = BatteryInfo2.decimalFormat.format(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0);

                // A missing status extra reads as unknown. statusChanged has to be computed before
                // the next line overwrites the old value, or it would always be false.
                status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                boolean statusChanged = batteryInfo.status != status;
                batteryInfo.status = status;
                if (!hasStateFlags() && statusChanged) {
                    finishRefresh();
                }

                finishRefresh();
            }
        }
    };

    public CardBatteryWidget(@NonNull Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int intentId) {
    }

    // Written by the receiver and read by createLayout. createLayout parses batCapacity back to an
    // int, so it has to hold a plain integer string.
    public final BatteryInfo2 batteryInfo = new BatteryInfo2();

    @Override
    public void onSave(PrefStore newConfig) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        ReceiverRegistry.instance.register(intentFilter, batteryReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(batteryReceiver);
    }

    @Override
    public View obtainView(@NonNull WidgetContext context) {
        // Writes a radius of 0 into the shared extras before createView builds the preview from
        // the same context.
        FeatureBgRadiusItem.saveRadius(context.extras, 0);
        return createView(context);
    }

    @Override
    public WidgetRemoteViews2 createLayout(@NonNull WidgetContext context) {
        ExtrasJson extras = context.extras;

        Logger.log("style:" + extras);

        WidgetRemoteViews widgetRemoteViews = new WidgetRemoteViews(this, R.layout.appwidget_battery_card);
        widgetRemoteViews.applyPadding(R.id.parent_layout, context);
        widgetRemoteViews.applyBackgroundFit(R.id.bg_img, context, false);

        // The text colour is computed from the extras. Its alpha byte is reused further down,
        // where it sets the bolt image's alpha.
        int color = ColorUtils.computeColorWithAlpha(extras, 0, 255);
        // The default size is 24 sp. The tail text uses 0.6 of it, so 24 gives 14.4.
        int textSize = FontSizeSlider.getFontSize(extras, 24);

        widgetRemoteViews.setTextColor(R.id.battery_num_tv, color);
        widgetRemoteViews.setTextColor(R.id.battery_tail_tv, color);
        widgetRemoteViews.setTextColor(R.id.battery_tv, color);
        widgetRemoteViews.setTextColor(R.id.battery_info_tv, color);


        widgetRemoteViews.setTextViewText(R.id.battery_num_tv, batteryInfo.batCapacity);
        widgetRemoteViews.setTextViewTextSize(R.id.battery_num_tv, TypedValue.COMPLEX_UNIT_SP, textSize);
        widgetRemoteViews.setTextViewTextSize(R.id.battery_tail_tv, TypedValue.COMPLEX_UNIT_SP, textSize * 0.6f);

        int battery = Integer.parseInt(batteryInfo.batCapacity);
        // The ring bitmap's side is a quarter of the shorter screen edge. For example, 1080x2400
        // pixels gives 270; the stroke is 10% of that (27), and the end-dot radius is half the
        // stroke (13.5).
        int bitmapSize = Math.min(this.context.getResources().getDisplayMetrics().widthPixels, this.context.getResources().getDisplayMetrics().heightPixels) / 4;

        float strokeWidth = bitmapSize * 0.10f;
        float circleRadius = strokeWidth / 2;
        // The ring's bounds are inset by half the stroke plus these 2 px so the whole stroke stays
        // inside the bitmap. With a side of 270 the rect spans 15.5 to 254.5 on both axes.
        float padding = 2;

        // The ring colour depends on the level: 20 or below is red, 21 to 39 is yellow, and 40 and
        // up is green.
        int mainColor = battery <= 20 ? this.context.getResources().getColor(R.color.red_300) : battery < 40 ? this.context.getResources().getColor(R.color.yellow_300) : this.context.getResources().getColor(R.color.green_300);
        // The mask keeps the grey's RGB bits but limits its alpha to the bits set in 0x2F, so an
        // opaque grey becomes faint enough to serve as the track.
        int otherColor = (this.context.getResources().getColor(R.color.grey_500) & 0x2fffffff);

        String key = String.format(Locale.getDefault(), "BlockBatteryView_%d_%d_%f_%d_%d_%d", battery, bitmapSize, strokeWidth, 2, mainColor, otherColor);
        UsageStatsUtils.digest(key.getBytes());

        Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(mainColor);
        paint.setStrokeWidth(strokeWidth);
        RectF circleBounds = new RectF(
                circleRadius + padding,
                circleRadius + padding,
                bitmapSize - circleRadius - padding,
                bitmapSize - circleRadius - padding);

        // The full circle is drawn first as the track, then the level arc on top of it. The arc
        // starts at -90 degrees, which is 12 o'clock, and runs clockwise; 75% gives a sweep of 270
        // degrees.
        paint.setColor(otherColor);
        canvas.drawArc(circleBounds, -90, 360, false, paint);
        paint.setColor(mainColor);
        float angle = 360 * ((float) battery / 100);
        canvas.drawArc(circleBounds, -90, angle, false, paint);

        // Filled dots with the stroke's radius, still in mainColor, round off both ends of the
        // arc. The first sits at the top, where the arc starts. The second is the same point
        // rotated by the arc's angle around the centre, so it lands on the arc's end. save and
        // restore keep the rotation from affecting anything drawn later.
        paint.setStyle(Paint.Style.FILL);
        float circleX = bitmapSize / 2f;
        float circleY = circleRadius + padding;
        canvas.drawCircle(circleX, circleY, circleRadius, paint);
        canvas.save();
        canvas.rotate(angle, bitmapSize / 2f, bitmapSize / 2f);
        canvas.drawCircle(circleX, circleY, circleRadius, paint);
        canvas.restore();

        widgetRemoteViews.setImageViewBitmap(R.id.iv_percent, bitmap);

        widgetRemoteViews.setTextViewText(R.id.battery_tv, this.context.getString(R.string.battery_info));
        widgetRemoteViews.setTextViewText(R.id.battery_info_tv, String.format("%s℃/%sV/%s", batteryInfo.temperature, batteryInfo.voltage, batteryInfo.technology));

        // The bolt shows only while charging. Its tint is forced opaque, and the text colour's own
        // alpha is applied through setImageAlpha instead.
        if (batteryInfo.status == BatteryManager.BATTERY_STATUS_CHARGING) {
            widgetRemoteViews.setViewVisibility(R.id.bolt_img, View.VISIBLE);
            widgetRemoteViews.setTintColor(R.id.bolt_img, 0xFF000000 | color);
            widgetRemoteViews.setInt(R.id.bolt_img, "setImageAlpha", Color.alpha(color));
        } else {
            widgetRemoteViews.setViewVisibility(R.id.bolt_img, View.GONE);
        }

        TextBuilder.bindClickIntent(widgetRemoteViews, R.id.parent_layout, new Intent());

        return widgetRemoteViews;
    }
}
