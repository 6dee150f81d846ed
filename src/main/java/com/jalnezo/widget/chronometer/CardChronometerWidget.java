/*
 * Implements a stopwatch home-screen widget that keeps its state in layoutHelper under three keys:
 * the paused duration in milliseconds, a running flag, and a start anchor on the
 * SystemClock.elapsedRealtime timeline. onBroadcast switches between running and paused when the
 * handle button is pressed, or zeroes the duration on reset, and then calls finishRefresh.
 * createLayout rebuilds the remote views from that stored state. While running, the Chronometer
 * counts up from the anchor; while paused, it is stopped and given a fixed format string built
 * from the stored duration.
 */
package com.jalnezo.widget.chronometer;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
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
import unnamed.FeatureBgRadiusItem;
import unnamed.FontSizeSlider;
import unnamed.Logger;
import unnamed.ParentLayoutHolder;
import unnamed.PrefStore;
import unnamed.RemoteViewsWrapper;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.TimerDesignTabs;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@WidgetInfo(
        widgetId = 67,
        searchId = 1067,
        widgetDescription = "",
        widgetName = "计时器",
        previewWidth = 2,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2
)
@DesignPageAnnotation(TimerDesignTabs.class)
public class CardChronometerWidget extends WidgetBase {
    /**
     * Milliseconds counted up to the most recent pause; read as 0 when nothing is stored.
     */
    private static final String DURATION = "duration";
    private static final String IS_RUNNING = "is_running";
    /**
     * elapsedRealtime value the running count is measured from, already moved back by any earlier
     * paused duration.
     */
    private static final String CONTROL_TIME = "control_time";

    public CardChronometerWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        Logger.debug(intent.toString());
        if (viewId == R.id.handle_btn){
            if (isRunning()) {
                long cur = SystemClock.elapsedRealtime();
                long time = layoutHelper.getLong(CONTROL_TIME,-1L);
                // A missing anchor (-1) falls back to the current clock, so the stored duration
                // becomes about 0. Example: anchor 10,000 and a pause at 25,000 store a duration
                // of 15,000 ms.
                time = cur - (time ==-1L?SystemClock.elapsedRealtime(): time);
                layoutHelper.putLong(DURATION, time);
                layoutHelper.putBoolean(IS_RUNNING, false);
            } else {
                // Moves the anchor back by the paused duration so the count resumes where it
                // stopped. Example: duration 15,000 and now 40,000 give anchor 25,000, and the
                // chronometer restarts at 15 s.
                long time = SystemClock.elapsedRealtime() - getDuration();
                layoutHelper.putLong(CONTROL_TIME, time);
                layoutHelper.putBoolean(IS_RUNNING, true);
            }
            finishRefresh();
        }else if (viewId == R.id.reset_btn){
            // Only the duration is cleared and the running flag is left as is. The reset button is
            // visible only while paused.
            layoutHelper.putLong(DURATION, 0);
            finishRefresh();
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        // Stores a zero background radius in the widget preferences before the preview view is
        // built.
        FeatureBgRadiusItem.saveRadius(widgetContext.extras, 0);
        return createView(widgetContext);
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        final PrefStore prefs = widgetContext.extras;
        // In night mode the font color is written over the stored text and icon colors, so the
        // reads below return it.
        if (widgetContext.night) {
            BubbleLeftColorItem.saveColor(prefs, widgetContext.fontColor, 255);
            ChronometerIconColorFeature.putIconColor(prefs, widgetContext.fontColor);
        }
        final int color = BubbleLeftColorItem.readColor(prefs, widgetContext.fontColor, 255);
        // Fallback icon color for the handle button when no icon color is stored.
        final int greenColor = context.getResources().getColor(R.color.orange_700);

        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_chronometer_card);

        // ------- BIND VIEW -----------
        Map<Integer, Object> map = new HashMap<>();

        RemoteViewsWrapper parentLayoutView = new ParentLayoutHolder(remoteViews, R.id.parent_layout);
        map.put(R.id.parent_layout, parentLayoutView);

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


        bgImgView.applyDefaultBackground(widgetContext);
        parentLayoutView.applyGravityPadding(widgetContext.size, prefs, false);


        chronometerView.setTextColor(color);
        chronometerView.setTextSize(AppSizeSlider.readSize(prefs, 30));

        resetBtnView.setTintWithAlpha(color);

        tv.setTextColor(color);
        tv.setText((String) prefs.get("text_content", String.class, context.getString(R.string.touch_fish_ing)));
        tv.setTextSize(FontSizeSlider.getFontSize(prefs, 14));
        // OR-ing with 0xFF000000 sets the alpha byte to fully opaque, whatever alpha the stored
        // color had.
        handleBtnView.setTint(ChronometerIconColorFeature.getIconColor(prefs, greenColor) | 0xFF000000);


        if (isRunning()) {
            // Uses the same -1 fallback as onBroadcast, so a missing anchor makes the chronometer
            // start from the current time and show zero.
            long time = layoutHelper.getLong(CONTROL_TIME,-1L);
            time = (time == -1L? SystemClock.elapsedRealtime():time);
            chronometerView.setBase(time, null, true);

            handleBtnView.setImageResource(R.drawable.appwidget_chronometer_ic_round_pause_circle_filled_24);
            resetBtnView.setVisibility(View.GONE);
        } else {
            // The base is placed so the stopped chronometer matches the stored duration. The
            // format string set below supplies the frozen text.
            chronometerView.setBase(SystemClock.elapsedRealtime() - getDuration(), null, false);
            long duration = getDuration();
            // hours counts whole 24-hour blocks and h2 the hours left over. Example: 90,061,000 ms
            // gives hours 1, h2 1, min 1, s 1, so the text is 1:01:01 with the seconds left out.
            // 3,723,000 ms gives 01:02:03, and 75,000 ms gives 01:15.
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
            resetBtnView.setVisibility(View.VISIBLE);
        }

        // With the feature enabled, the intent passes through createIntent for both buttons and is
        // then bound to the parent layout. Otherwise a click on the parent layout opens the design
        // page through getDesignPendingIntent.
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
