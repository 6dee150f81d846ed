/*
 * Renders the card timer: a name, a day count since a stored target date and a progress bar, with
 * an optional square shape. createLayout reads everything from the style store in
 * widgetContext.extras. Because the shown count depends on the current day, onSave registers
 * dateChangedReceiver for date changes, onDestroy unregisters it, and the receiver calls
 * finishRefresh when the date changes. obtainView builds a separate inflated preview with fixed
 * sample values instead of RemoteViews. The progress bar reuses BlockTimeWidget.ProgressStyle and
 * the total day count stored with the target date.
 */
package com.jalnezo.widget.time;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.time.databinding.AppwidgetTimeCardBinding;

import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.FeatureUtils;
import unnamed.FontSizeSlider;
import unnamed.PrefStore;
import unnamed.ProgressColorPage;
import unnamed.ProgressTimerSettingsFragment;
import unnamed.ReceiverRegistry;
import unnamed.TargetDateWidget;
import unnamed.TextPresenter;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 卡片计时：名称、天数和进度条，可选方形
 */
@WidgetInfo(
        widgetName = "倒/正计时#2",
        widgetDescription = "",
        previewWidth = 2,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        searchId = 1123,
        widgetId = 123,
        tags = {"倒计时"}
)
@DesignPageAnnotation(ProgressTimerSettingsFragment.class)
public class CardTimeWidget extends WidgetBase {

    public CardTimeWidget(Context context, int mAppWidgetId) {
        super(context, mAppWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {

    }

    @Override
    public void onSave(PrefStore prefStore) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        // Registration happens on every save; onDestroy is where the receiver is removed again.
        ReceiverRegistry.instance.register(intentFilter, dateChangedReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverRegistry.instance.unregister(dateChangedReceiver);
    }

    public final ReceiverRegistry.BatteryReceiver dateChangedReceiver
            = new ReceiverRegistry.BatteryReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_DATE_CHANGED triggers finishRefresh; other actions are ignored.
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) finishRefresh();
        }
    };

    /**
     * The preview counts from a fixed date and shows the default teal bar.
     */
    @Override
    public View obtainView(WidgetContext widgetContext) {
        AppwidgetTimeCardBinding layout = AppwidgetTimeCardBinding.inflate(LayoutInflater.from(widgetContext.context));
        layout.bgImg.setImageResource(ColorUtils.getBubbleBgRes(15));
        layout.timeNameTv.setText(R.string.we_are_in_this_together);
        // The sample count uses the same fixed timestamp that createLayout falls back to when no
        // target date is stored.
        layout.dayNumTv.setText(String.valueOf(AppUtils.daysSince(1570723200000L)));
        // The shape and four of the colour bars are hidden, leaving only the default bar visible.
        layout.shape.setVisibility(View.GONE);
        layout.blueProgressBar.setVisibility(View.GONE);
        layout.redProgressBar.setVisibility(View.GONE);
        layout.whiteProgressBar.setVisibility(View.GONE);
        layout.greyProgressBar.setVisibility(View.GONE);
        // At night the user's font colour is used; by day the text is white.
        int textColor = widgetContext.night ? widgetContext.fontColor : Color.WHITE;
        layout.dayNumTv.setTextColor(textColor);
        layout.timeNameTv.setTextColor(textColor);
        layout.dayTv.setTextColor(textColor);
        if (widgetContext.night) {
            layout.bgImg.setColorFilter(widgetContext.bgColor);
        } else {
            layout.bgImg.setColorFilter(Color.WHITE);
            // By day the background is tinted white and drawn at alpha 64 of 255, which gives a
            // faint white card.
            layout.bgImg.setImageAlpha(64);
        }
        return layout.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore prefStore = widgetContext.extras;
        // The square shape defaults to off. The same flag is passed to applyBackgroundFit and
        // toggles the shape view.
        boolean isShowShape = FeatureUtils.isEnabled(prefStore, false);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_time_card);
        remoteViews.applyBackgroundFit(R.id.bg_img, widgetContext, isShowShape);
        remoteViews.applyPadding(R.id.parent_layout, widgetContext);
        remoteViews.setViewVisibility(R.id.shape, isShowShape ? View.VISIBLE : View.GONE);
        int textColor = ColorUtils.getTextColor(widgetContext);
        remoteViews.setTextColor(R.id.day_num_tv, textColor);
        remoteViews.setTextColor(R.id.day_tv, textColor);
        remoteViews.setTextColor(R.id.time_name_tv, textColor);
        // With the default 16 the count is 32dp, the unit 12dp and the name 16dp.
        int fontSize = FontSizeSlider.getFontSize(prefStore, 16);
        // Sizes are in dp, not sp. With a stored 20, the count is 40dp, the unit 16dp and the name
        // 20dp.
        remoteViews.setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize * 2);
        remoteViews.setTextViewTextSize(R.id.day_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 4);
        remoteViews.setTextViewTextSize(R.id.time_name_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize);
        remoteViews.setTextViewText(R.id.time_name_tv, TextPresenter.format(prefStore, context.getString(R.string.we_are_in_this_together)));

        // Without a stored target date, the same fixed timestamp as the preview is used.
        long target = TargetDateWidget.getTargetDate(prefStore, 1570723200000L);
        long dayNum = AppUtils.daysSince(target);
        remoteViews.setTextViewText(R.id.day_num_tv, String.valueOf(dayNum));
        // Same bar as the block timer: total_day is the count stored when the date was picked
        long totalDay = TargetDateWidget.getTotalDay(prefStore);
        // The bar's max is totalDay and its progress is totalDay minus dayNum. With totalDay 100
        // and dayNum 30 it shows 70 of 100. The last argument is true once the current time has
        // passed the target. Both counts are narrowed from long to int.
        remoteViews.setProgressBar(BlockTimeWidget.ProgressStyle.showProgress(remoteViews, ProgressColorPage.readColor(prefStore)),
                (int) totalDay, (int) (totalDay - dayNum), System.currentTimeMillis() > target);
        // When isFeatureEnabled is true, the card is bound as a broadcast to onBroadcast;
        // otherwise a tap opens the design page.
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
        } else {
            remoteViews.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        }
        return remoteViews;
    }
}
