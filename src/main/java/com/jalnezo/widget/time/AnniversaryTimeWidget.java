/*
 * Renders a day counter into a widget layout: a title, the number of days since a stored date, and
 * that date as yyyy/MM/dd. A receiver for the system date-change broadcast is registered by onSave
 * and removed by onDestroy. Each time it fires it calls finishRefresh, so the count is rebuilt.
 * createLayout reads every setting from the widget's PrefStore, styles the views and fills the
 * text, then wires clicks for the whole layout and for the tips bubble.
 */
package com.jalnezo.widget.time;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AnniversaryDesignPage;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.DesignPageAnnotation;
import unnamed.FeatureBgRadiusItem;
import unnamed.FeatureUtils;
import unnamed.FontSizeSlider;
import unnamed.ColorUtils;
import unnamed.PrefStore;
import unnamed.ReceiverRegistry;
import unnamed.SquareGravityFeature;
import unnamed.TargetDateWidget;
import unnamed.TextPresenter;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@WidgetInfo(
        widgetName = "纪念日",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        needVip = true,
        searchId = 1108,
        widgetId = 108,
        tags = {"计时", "纪念", "情侣"}
)
@DesignPageAnnotation(AnniversaryDesignPage.class)
public class AnniversaryTimeWidget extends WidgetBase {
    // Passes the context and widget id straight to WidgetBase and sets no state of its own.
    public AnniversaryTimeWidget(Context context, int mAppWidgetId) {
        super(context, mAppWidgetId);
    }

    // Clicks routed back to this widget are ignored, because nothing here reacts to a view id.
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {

    }

    @Override
    public void onSave(PrefStore prefStore) {
        // Only ACTION_DATE_CHANGED is listened for, so the day count moves forward when the
        // calendar day rolls over rather than on a timer.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        ReceiverRegistry.instance.register(intentFilter, dateChangedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same object registered in onSave; because the receiver is a final field,
        // both calls refer to one instance.
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
    }

    // Shared by onSave and onDestroy; the action check makes any other intent delivered to it do
    // nothing.
    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver
            = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) finishRefresh();
        }
    };

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore prefStore = widgetContext.extras;
        // Falls back to top-left alignment when no gravity is stored.
        int gravity = SquareGravityFeature.readGravity(prefStore, Gravity.LEFT | Gravity.TOP);
        boolean isShowShape = FeatureUtils.isEnabled(prefStore, false);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_time_anniversary);
        String brand = AppConstants.brand;
        remoteViews.applyBackground(R.id.bg_img, widgetContext, 16773872, 255, 15);
        remoteViews.setInt(R.id.parent_layout, "setGravity", gravity);
        remoteViews.setViewVisibility(R.id.shape, isShowShape ? View.VISIBLE : View.GONE);
        int textColor = ColorUtils.getTextColor(widgetContext);
        remoteViews.setTextColor(R.id.time_name_tv, textColor);
        remoteViews.setTextColor(R.id.day_num_tv, textColor);
        remoteViews.setTextColor(R.id.day_tv, textColor);
        remoteViews.setTextColor(R.id.time_detail_tv, textColor);
        int fontSize = FontSizeSlider.getFontSize(prefStore, 22);
        remoteViews.setTextViewTextSize(R.id.time_name_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 8);
        remoteViews.setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize);
        remoteViews.setTextViewTextSize(R.id.day_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 10);
        remoteViews.setTextViewTextSize(R.id.time_detail_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 10);

        remoteViews.setTextViewText(R.id.time_name_tv, TextPresenter.format(prefStore, context.getString(R.string.we_are_in_this_together)));

        // When no date is stored, the fixed default epoch-milliseconds value is used, so a count
        // is always shown.
        long target = TargetDateWidget.getTargetDate(prefStore, 1589904000000L);
        long days = AppUtils.daysSince(target);
        remoteViews.setTextViewText(R.id.day_num_tv, String.valueOf(days));
        // The date line formats the same target that feeds the count, using the device's default
        // locale.
        remoteViews.setTextViewText(R.id.time_detail_tv, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(target)));
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
        } else {
            remoteViews.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        }
        // When isDueForRefresh(1) is true, the tips bubble is shown with a background chosen from
        // the stored corner radius (15 if none); otherwise it is hidden.
        if (isDueForRefresh(1)) {
            remoteViews.setViewVisibility(R.id.wrap_vip_tips, View.VISIBLE);
            int bgRadis = FeatureBgRadiusItem.loadRadius(widgetContext.extras, 15);
            remoteViews.setInt(R.id.wrap_vip_tips, "setBackgroundResource", ColorUtils.getBubbleBgRes(bgRadis));
        } else {
            remoteViews.setViewVisibility(R.id.wrap_vip_tips, View.GONE);
        }
        // The purchase click is bound in both branches, so it takes effect whenever the bubble is
        // visible.
        remoteViews.setOnClickPendingIntent(R.id.wrap_vip_tips, createActivityPendingIntent(AppUtils.buildPurchaseIntent()));
        return remoteViews;
    }
}
