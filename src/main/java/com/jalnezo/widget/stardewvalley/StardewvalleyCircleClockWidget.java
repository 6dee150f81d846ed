/*
 * Draws a fixed 2x2 analog clock widget with an optional background shape, configurable gravity
 * and padding, and a short sprite animation played after a tap. createView and createLayout read
 * the same three settings with the same defaults. createView puts them into an inflated View and
 * createLayout into remote views. A tap on parent_layout reaches onBroadcast, which starts
 * frameTicker. The ticker counts frameIndex down every 150 ms and calls finishRefresh each step,
 * and createLayout draws the frame that frameIndex selects.
 */
package com.jalnezo.widget.stardewvalley;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.stardewvalley.databinding.AppwidgetStardewvalleyClockCircleFixBinding;
import com.xxxlin.core.BaseApplication;

import java.util.HashMap;

import unnamed.CommonUtils;
import unnamed.WidgetRemoteViews;
import unnamed.AnalogClockView;
import unnamed.ClockCircleDesignPage;
import unnamed.AppSizeSlider;
import unnamed.DesignPageAnnotation;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetInfo;
import unnamed.RootHolder;
import unnamed.FeatureUtils;
import unnamed.SquareGravityFeature;
import unnamed.RemoteViewsWrapper;
import unnamed.WidgetRemoteViews2;
import unnamed.TextBuilder;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.PrefStore;

@WidgetInfo(widgetName = "星露谷时钟", widgetId = 103, widgetDescription = "", searchId = 1103, previewWidth = 2, previewHeight = 2, canHorResize = false, canVerResize = false, needHeight = 2, needWidth = 2)
@DesignPageAnnotation(ClockCircleDesignPage.class)
public class StardewvalleyCircleClockWidget extends WidgetBase {

    /**
     * The frames are stored in reverse name order. As frameIndex falls, index % 4 walks 3, 2, 1,
     * 0, which picks junimo_1, _2, _3 and then _4.
     */
    public final int[] junimoFrames = {
            R.drawable.appwidget_stardewvalley_junimo_4,
            R.drawable.appwidget_stardewvalley_junimo_3,
            R.drawable.appwidget_stardewvalley_junimo_2,
            R.drawable.appwidget_stardewvalley_junimo_1,
    };
    /**
     * A negative value means no animation is playing, and createLayout then clears the sprite.
     */
    public int frameIndex = -1;

    /**
     * Each run decrements first and reschedules only while the index is still zero or more, then
     * refreshes. The run that reaches -1 stops, and its refresh clears the sprite.
     */
    public final Runnable frameTicker = new Runnable() {
        @Override
        public void run() {
            frameIndex--;
            if (frameIndex >= 0) {
                BaseApplication.postToMainThread(this, 150);
            }
            finishRefresh();
        }
    };


    public StardewvalleyCircleClockWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public void onBroadcast(Context context, Intent intent, int id) {
        if (id == R.id.parent_layout) {
            // Removing a ticker that is still queued keeps two tickers from decrementing at once.
            BaseApplication.mainHandler.removeCallbacks(frameTicker);
            // 4 * 4 - 1 = 15, and the first tick already shows 14. Ticks 14 down to 0 show fifteen
            // frames, then the sixteenth tick clears the sprite about 2400 ms after the tap.
            frameIndex = junimoFrames.length * 4 -1;
            BaseApplication.postToMainThread(frameTicker, 150);
        }
    }

    @Override
    public View createView(WidgetContext context) {
        PrefStore config = context.extras;
        boolean isBgShown = FeatureUtils.isEnabled(config, true);
        int gravity = SquareGravityFeature.readGravity(config,Gravity.CENTER_HORIZONTAL);
        int padding = AppSizeSlider.readSize(config,10);
        Context appContext = context.context;


        AppwidgetStardewvalleyClockCircleFixBinding layout = AppwidgetStardewvalleyClockCircleFixBinding
                .inflate(LayoutInflater.from(appContext));
        layout.shape.setVisibility(isBgShown ? View.VISIBLE : View.GONE);
        layout.parentLayout.setGravity(gravity);

        // The padding setting, default 10, is converted from dp to pixels, and that pixel value is
        // what setPadding gets.
        int paddingInDp = (int) CommonUtils.dpToPx(appContext, padding);
        layout.analogClockLayout.setPadding(paddingInDp, paddingInDp, paddingInDp, paddingInDp);
        return layout.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext context) {
        PrefStore config = context.extras;
        boolean isBgShown = FeatureUtils.isEnabled(config, true);
        int gravity = SquareGravityFeature.readGravity(config,Gravity.CENTER_HORIZONTAL);
        int padding = AppSizeSlider.readSize(config,10);
        WidgetRemoteViews layout = new WidgetRemoteViews(this, R.layout.appwidget_stardewvalley_clock_circle);
        HashMap idHolderMap = new HashMap<>();

        RootHolder rootHolder = new RootHolder(layout, R.id.parent_layout);
        WidgetBackgroundView parentLayoutBgHolder = TextBuilder.bindBackground(R.id.parent_layout,idHolderMap, rootHolder,layout, R.id.shape);
        WidgetBackgroundView shapeViewHolder = TextBuilder.bindAlignedBackground(R.id.shape, idHolderMap, parentLayoutBgHolder,layout, R.id.bg_img);
        idHolderMap.put(R.id.bg_img, shapeViewHolder);

        RemoteViewsWrapper analogClockLayoutHolder = new RootHolder(layout, R.id.analog_clock_layout);
        idHolderMap.put(R.id.analog_clock_layout,analogClockLayoutHolder);

        AnalogClockView analogClockHolder = new AnalogClockView(layout, R.id.analog_clock);
        idHolderMap.put(R.id.analog_clock, analogClockHolder);

        WidgetBackgroundView junimoHolder = new WidgetBackgroundView(layout, R.id.junimo);
        idHolderMap.put(R.id.junimo, junimoHolder);

        // 全部绑定完成后赋值数据
        parentLayoutBgHolder.setVisibility(isBgShown?View.VISIBLE:View.GONE);
        rootHolder.setGravity(gravity);
        analogClockLayoutHolder.setPaddingAll((int) CommonUtils.dpToPx(context.context, padding));

        // frameIndex is shared with the ticker. For example, 14 % 4 = 2 picks junimo_2.
        if (frameIndex < 0) {
            junimoHolder.setBitmap(null);
        } else {
            junimoHolder.setImageResource(junimoFrames[frameIndex % junimoFrames.length]);
        }

        // The click intent goes on parent_layout, the id onBroadcast checks before it starts the
        // animation.
        Intent openIntent = new Intent();
        rootHolder.remoteViews.bindClickIntent(rootHolder.viewId, openIntent);
        return layout;
    }
}
