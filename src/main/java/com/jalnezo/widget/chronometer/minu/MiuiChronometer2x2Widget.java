/*
 * Implements a 2x2 stopwatch widget with the same stored keys and the same start, pause and reset
 * flow as the card stopwatch, but its start anchor is wall-clock time from
 * System.currentTimeMillis. onBroadcast updates the duration, running flag and anchor, then calls
 * finishRefresh. createLayout turns the anchor into elapsed milliseconds and then into a
 * SystemClock.elapsedRealtime base for the Chronometer. While paused, the Chronometer is stopped
 * and shows a fixed string built from the stored duration. The WidgetProviderInfo annotation links
 * the widget to MiuiChronometer2x2WidgetProvider.
 */
package com.jalnezo.widget.chronometer.minu;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.AppSizeSlider;
import unnamed.BubbleLeftColorItem;
import unnamed.ChronometerHolder;
import unnamed.ChronometerIconColorFeature;
import unnamed.DesignPageAnnotation;
import unnamed.FontSizeSlider;
import unnamed.Logger;
import unnamed.ParentLayoutHolder;
import unnamed.PrefStore;
import unnamed.RemoteViewsWrapper;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.TimerTabsFragment;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetProviderInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@WidgetInfo(
        widgetId = 82,
        searchId = 1082,
        widgetDescription = "",
        widgetName = "计时器",
        previewWidth = 2,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2
)
@DesignPageAnnotation(TimerTabsFragment.class)
@WidgetProviderInfo(MiuiChronometer2x2WidgetProvider.class)
public class MiuiChronometer2x2Widget extends WidgetBase {
    /**
     * Milliseconds counted up to the latest pause; read as 0 when absent.
     */
    private static final String DURATION = "duration";
    private static final String IS_RUNNING = "is_running";
    /**
     * Wall-clock millisecond value the running count is measured from, moved back by any earlier
     * paused duration.
     */
    private static final String CONTROL_TIME = "control_time";

    public MiuiChronometer2x2Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        Logger.debug(intent.toString());
        if (viewId == R.id.handle_btn){
            if (isRunning()) {
                long cur = System.currentTimeMillis();
                // A missing anchor defaults to the current time, which stores a duration of 0.
                // Example: anchor 1,000,000 and a pause at 1,018,000 store 18,000 ms.
                long time = layoutHelper.getLong(CONTROL_TIME,cur);
                time = cur - time;
                layoutHelper.putLong(DURATION, time);
                layoutHelper.putBoolean(IS_RUNNING, false);
            } else {
                // Moves the anchor back by the paused duration so counting resumes from it.
                // Example: 18,000 ms paused and now 2,000,000 give anchor 1,982,000.
                long time = System.currentTimeMillis() - getDuration();
                layoutHelper.putLong(CONTROL_TIME, time);
                layoutHelper.putBoolean(IS_RUNNING, true);
            }
            finishRefresh();
        }else if (viewId == R.id.reset_btn){
            // Clears only the duration. The reset button is shown only while paused.
            layoutHelper.putLong(DURATION, 0);
            finishRefresh();
        }
    }


    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        final PrefStore prefs = widgetContext.extras;
        // In night mode the font color overwrites the stored text and icon colors, so the reads
        // below return it.
        if (widgetContext.night) {
            BubbleLeftColorItem.saveColor(prefs, widgetContext.fontColor, 255);
            ChronometerIconColorFeature.putIconColor(prefs, widgetContext.fontColor);
        }
        final int color = BubbleLeftColorItem.readColor(prefs, widgetContext.fontColor, 255);
        // Fallback icon color for the handle button when no icon color is stored.
        final int greenColor = context.getResources().getColor(R.color.orange_700);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_chronometer_miui_card);

        // ------- BIND VIEW -----------
        Map<Integer, Object> map = new HashMap<>();

        // Padding and click handling apply to android.R.id.background, which the matching binding
        // treats as the layout root.
        RemoteViewsWrapper parentLayoutView = new ParentLayoutHolder(remoteViews, android.R.id.background);
        map.put(android.R.id.background, parentLayoutView);

        WidgetBackgroundView bgImgView = new WidgetBackgroundView(remoteViews, R.id.bg_img);
        map.put(R.id.bg_img, bgImgView);

        ChronometerHolder chronometerView = new ChronometerHolder(remoteViews, R.id.chronometer);
        map.put(R.id.chronometer, chronometerView);

        TextHolder tv = new TextHolder(remoteViews, R.id.tv);
        map.put(R.id.tv, tv);

        WidgetBackgroundView handleBtnView = new WidgetBackgroundView(remoteViews, R.id.handle_btn);
        map.put(R.id.handle_btn, handleBtnView);

        WidgetBackgroundView resetBtnView = new WidgetBackgroundView(remoteViews, R.id.reset_btn);
        map.put(R.id.reset_btn, resetBtnView);


        bgImgView.applyBackgroundConfig(widgetContext);
        parentLayoutView.applyGravityPadding(widgetContext.size, prefs, false);


        chronometerView.setTextColor(color);
        // Sizes here are set explicitly in dip; the chronometer defaults to 20.
        chronometerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, AppSizeSlider.readSize(prefs, 20));

        resetBtnView.setTintWithAlpha(color);

        tv.setTextColor(color);
        tv.setText((String) prefs.get("text_content", String.class, "摸鱼ing"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeSlider.getFontSize(prefs, 14));
        // OR-ing with 0xFF000000 makes the tint fully opaque.
        handleBtnView.setTint(ChronometerIconColorFeature.getIconColor(prefs, greenColor) | 0xFF000000);


        if (isRunning()) {
            // Converts the wall-clock anchor into elapsed milliseconds and moves it onto the
            // elapsedRealtime timeline. Example: anchor 1,000,000, now 1,060,000 and
            // elapsedRealtime 500,000 give an elapsed time of 60,000 and a base of 440,000, so the
            // chronometer shows one minute and keeps counting. A missing anchor gives an elapsed
            // time of 0.
            long time = layoutHelper.getLong(CONTROL_TIME,System.currentTimeMillis());
            time =System.currentTimeMillis() - time;
            long base = SystemClock.elapsedRealtime() - time;
            chronometerView.setBase(base, null, true);

            handleBtnView.setImageResource(R.drawable.appwidget_chronometer_ic_round_pause_circle_filled_24);
            // The content description tells accessibility services that the button now pauses the
            // count.
            handleBtnView.remoteViews.setContentDescription(handleBtnView.viewId, "暂停计时");
            resetBtnView.setVisibility(View.GONE);
        } else {
            chronometerView.setBase(SystemClock.elapsedRealtime() - getDuration(), null, false);
            long duration = getDuration();
            // hours counts whole 24-hour blocks and h2 the hours left over. Example: 3,723,000 ms
            // gives 01:02:03, while 90,061,000 ms gives 1:01:01 with the seconds dropped.
            int hours = (int) (duration / (1000 * 60 * 60 * 24));
            duration -= hours * (1000 * 60 * 60 * 24);
            int h2 = (int) (duration / (1000 * 60 * 60));
            duration -= h2 * (1000 * 60 * 60);
            int min = (int) (duration / (1000 * 60));
            duration -= min * (1000 * 60);
            int s = (int) (duration / 1000);
            chronometerView.setFormat(hours > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, h2, min)
                    : h2 > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", h2, min, s)
                    : String.format(Locale.getDefault(), "%02d:%02d", min, s));
            handleBtnView.setImageResource(R.drawable.appwidget_chronometer_ic_round_play_circle_filled_24);
            handleBtnView.remoteViews.setContentDescription(handleBtnView.viewId, "开始计时");
            resetBtnView.setVisibility(View.VISIBLE);
        }

        // With the feature enabled, the intent passes through createIntent for both buttons before
        // being bound to the background view. Otherwise a click on the background opens the design
        // page.
        if (isFeatureEnabled()) {
            Intent intent = new Intent();
            intent = TextBuilder.createIntent(handleBtnView.remoteViews, handleBtnView.viewId, intent);
            intent = TextBuilder.createIntent(resetBtnView.remoteViews, resetBtnView.viewId, intent);
            parentLayoutView.remoteViews.bindClickIntent(parentLayoutView.viewId, intent);
        } else {
            Intent intent = new Intent();
            intent = TextBuilder.createIntent(handleBtnView.remoteViews, handleBtnView.viewId, intent);
            resetBtnView.remoteViews.bindClickIntent(resetBtnView.viewId, intent);
            parentLayoutView.setOnClickPendingIntent(getDesignPendingIntent());
        }
        return remoteViews;
    }


    /**
     * Stored paused duration in milliseconds, or 0 when absent.
     */
    public final long getDuration() {
        return layoutHelper.getLong(DURATION, 0L);
    }

    /**
     * Parses the stored flag and treats an absent value as false.
     */
    public final boolean isRunning() {
        return Boolean.parseBoolean(layoutHelper.getString(IS_RUNNING, String.valueOf(false)));
    }
}
