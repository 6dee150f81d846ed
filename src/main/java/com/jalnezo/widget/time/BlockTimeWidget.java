/*
 * Shows a title, a day count from a stored date, and a progress bar for the part of a stored day
 * total that remains. The date-change receiver follows the same pattern as the other counters: it
 * is registered in onSave, removed in onDestroy, and calls finishRefresh on each date change.
 * obtainView draws a preview from a fixed sample, while createLayout builds the live widget. The
 * nested ProgressStyle enum maps a stored colour tag to one of five progress bar views in the
 * layout.
 */
package com.jalnezo.widget.time;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.time.databinding.AppwidgetTimeBlockPreviewBinding;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.DesignTabsPage2;
import unnamed.DesignPageAnnotation;
import unnamed.FontSizeSlider;
import unnamed.PrefStore;
import unnamed.ProgressColorPage;
import unnamed.ReceiverRegistry;
import unnamed.TargetDateWidget;
import unnamed.TextPresenter;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@WidgetInfo(
        widgetName = "倒/正计时#3",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 1,
        needWidth = 2,
        needHeight = 1,
        searchId = 1027,
        widgetId = 27,
        tags = {"倒计时"}
)
@DesignPageAnnotation(DesignTabsPage2.class)
public class BlockTimeWidget extends WidgetBase {

    public BlockTimeWidget(Context context, int mAppWidgetId) {
        super(context, mAppWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {

    }

    @Override
    public void onSave(PrefStore prefStore) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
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
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) finishRefresh();
        }
    };

    @Override
    public View obtainView(WidgetContext widgetContext) {
        Context mContext = widgetContext.context;
        AppwidgetTimeBlockPreviewBinding layout = AppwidgetTimeBlockPreviewBinding.inflate(LayoutInflater.from(mContext));
        String brand = AppConstants.brand;
        // The preview background uses the bubble resource for a corner radius of 15.
        layout.bgImg.setImageResource(ColorUtils.getBubbleBgRes(15));
        layout.timeNameTv.setText(com.example.raccoon.dialogwidget.R.string.we_are_in_this_together);
        // The preview counts from a fixed epoch-milliseconds value, not from the stored date.
        long target = 1570723200000L;
        long days = AppUtils.daysSince(target);
        layout.dayNumTv.setText(String.valueOf(days));
        // With custom colour, the text and background tint follow the widget context. Otherwise
        // all text is white and the white-tinted background is drawn at alpha 64 of 255, so it
        // stays faint behind the text.
        if (widgetContext.useCustomColor) {
            layout.dayNumTv.setTextColor(widgetContext.textColor);
            layout.timeNameTv.setTextColor(widgetContext.textColor);
            layout.dayTv.setTextColor(widgetContext.textColor);
            layout.bgImg.setColorFilter(widgetContext.tintColor);
        } else {
            layout.dayNumTv.setTextColor(Color.WHITE);
            layout.timeNameTv.setTextColor(Color.WHITE);
            layout.dayTv.setTextColor(Color.WHITE);
            layout.bgImg.setColorFilter(Color.WHITE);
            layout.bgImg.setImageAlpha(64);
        }
        return layout.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore prefStore = widgetContext.extras;

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_time_block);
        // Default 14 dp: the number is 6 larger and the unit 4 smaller, so 14 gives 20 for the
        // number, 10 for the unit and 14 for the title.
        int fontSize = FontSizeSlider.getFontSize(prefStore, 14);
        String brand = AppConstants.brand;
        remoteViews.applyBackground(R.id.bg_img, widgetContext, 16777215, 255, 15);
        remoteViews.applyPadding(R.id.parent_layout, widgetContext);
        int textColor = ColorUtils.getTextColor(widgetContext);
        remoteViews.setTextColor(R.id.day_num_tv, textColor);
        remoteViews.setTextColor(R.id.day_tv, textColor);
        remoteViews.setTextColor(R.id.time_name_tv, textColor);
        remoteViews.setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize + 6);
        remoteViews.setTextViewTextSize(R.id.day_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 4);
        remoteViews.setTextViewTextSize(R.id.time_name_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize);

        remoteViews.setTextViewText(R.id.time_name_tv, TextPresenter.format(prefStore, context.getString(R.string.we_are_in_this_together)));

        // Long.MIN_VALUE serves as the marker for no stored date, and the branch below replaces it
        // with the fixed fallback date for counting.
        long target = TargetDateWidget.getTargetDate(prefStore, Long.MIN_VALUE);
        // dayNum starts at 1 and keeps that value if daysSince throws, so the number view is
        // always filled.
        long dayNum = 1L;
        try {
            if (target == Long.MIN_VALUE) {
                dayNum = AppUtils.daysSince(1570723200000L);
            } else {
                dayNum = AppUtils.daysSince(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        remoteViews.setTextViewText(R.id.day_num_tv, String.valueOf(dayNum));
        // The total is cast to int for the bar and progress is what remains; for example, a total
        // of 100 after 30 days gives a bar of 70 out of 100.
        long totalDay = TargetDateWidget.getTotalDay(prefStore);
        int totalProgress = (int) totalDay;
        int progress = (int) (totalDay - dayNum);
        // The last argument is true once the current time is past the stored target. With the
        // no-date marker it is always true, since any time exceeds Long.MIN_VALUE.
        remoteViews.setProgressBar(ProgressStyle.showProgress(remoteViews, ProgressColorPage.readColor(prefStore)), totalProgress, progress, System.currentTimeMillis() > target);
        // The whole layout gets a bound intent when isFeatureEnabled is true; otherwise a click
        // opens the design page.
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
        } else {
            remoteViews.setOnClickPendingIntent(R.id.parent_layout, getDesignPendingIntent());
        }
        return remoteViews;
    }

    // Each constant pairs a progress bar view id in the block layout with the tag string stored
    // for that colour.
    public enum ProgressStyle {
        TEAL(R.id.teal_progress_bar, "teal"),
        BLUE(R.id.blue_progress_bar, "blue"),
        RED(R.id.red_progress_bar, "red"),
        WHITE(R.id.white_progress_bar, "white"),
        GREY(R.id.grey_progress_bar, "grey");

        public int viewId;
        public String tag;

        ProgressStyle(int viewId, String tag) {
            this.viewId = viewId;
            this.tag = tag;
        }


        public static ProgressStyle find(int tag) {
            for (ProgressStyle style : values()) {
                if (style.tag.equals(tag)) return style;
            }
            return TEAL;
        }

        // Shows only the progress bar matching the tag (TEAL if none) and returns its view id
        public static int showProgress(RemoteViews remoteViews, String tag) {
            // TEAL only supplies the returned fallback id: when no tag matches, every bar, TEAL's
            // included, is set GONE.
            ProgressStyle showStyle = TEAL;
            for (ProgressStyle style : values()) {
                if (style.tag.equals(tag)) {
                    // Every style's visibility is set on each call, so a bar shown for an earlier
                    // tag is hidden again when the tag changes.
                    remoteViews.setViewVisibility(style.viewId, View.VISIBLE);
                    showStyle = style;
                } else {
                    remoteViews.setViewVisibility(style.viewId, View.GONE);
                }
            }
            return showStyle.viewId;
        }

    }
}
