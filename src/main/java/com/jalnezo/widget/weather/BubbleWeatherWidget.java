/*
 * Shows the weather as a one-line chat bubble beside an image, built on BubbleRemoteViews.
 * createWeatherViews sets the bubble text from the Weather when the cache has one, and otherwise
 * uses the prompt text from the base class. onBroadcast maps taps on the bubble text to a refresh,
 * taps on the image to a launch target, and taps on the layout to the editor when no city is set.
 */
package com.jalnezo.widget.weather;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsBubbleLeftPreviewBinding;

import unnamed.AppUtils;
import unnamed.BubbleDesignFragment;
import unnamed.BubbleRemoteViews;
import unnamed.ColorUtils;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;

/**
 * 天气气泡Widget
 */
@WidgetInfo(
        widgetId = 4,
        widgetName = "天气#1",
        widgetDescription = "",
        needWidth = 2,
        needHeight = 1,
        previewWidth = 4,
        previewHeight = 1,
        searchId = 1004)
@DesignPageAnnotation(BubbleDesignFragment.class)
public class BubbleWeatherWidget extends BaseWeatherWidget {

    public BubbleWeatherWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * Tapping the layout only opens the editor; with a city set it does nothing. Tapping the
     * bubble text opens the editor or refreshes with toasts. Tapping the image launches the
     * "launch" setting when it is non-empty.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        ExtrasJson extras = loadWidgetSettings();
        if (viewId == R.id.parent_layout) {
            if (!hasCityConfigured(extras)) {
                openEditorTab(context, this.context.getString(R.string.design_weather));
            }
        } else if (viewId == R.id.chat_content) {
            if (!hasCityConfigured(extras)) {
                openEditorTab(context, this.context.getString(R.string.design_weather));
                return;
            }
            requestWeatherData(extras, true);
        } else if (viewId == R.id.chat_img) {
            String target = extras.get("launch", String.class, null);
            if (!TextUtils.isEmpty(target)) {
                AppUtils.launchTarget(context, target);
            }
        }
    }

    @Override
    public View obtainView(WidgetContext context) {
        // Preview styling comes from the shared bubble preview builder; only the sample text and
        // image are set here.
        CommRemoteviewsBubbleLeftPreviewBinding binding = ColorUtils.createBubbleLeftPreview(context);
        binding.chatContent.setText("曹县 6ºC 晴");
        binding.chatImg.setImageResource(R.drawable.img_raccoon_circle);
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createWeatherViews(WidgetContext context, Weather weather, String content) {
        BubbleRemoteViews remoteViews = new BubbleRemoteViews(this, context);
        // Cached weather is formatted as "City TemºC Text", e.g. "Dali 6ºC Sunny". Without it the
        // prompt from createLayout is shown.
        if (weather != null) {
            remoteViews.setContent(String.format("%s %sºC %s",
                    weather.getCity(),
                    weather.getTem(),
                    weather.getWea()));
        } else {
            remoteViews.setContent(content);
        }
        // With the feature enabled, all three views route through onBroadcast whether or not a
        // city is set.
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
            remoteViews.bindClickIntent(R.id.chat_content, new Intent());
            remoteViews.bindClickIntent(R.id.chat_img, new Intent());
        } else {
            // Without a city, the layout and text open the design tab directly. Once a city is
            // set, the text gets a click intent, so a tap refreshes through onBroadcast.
            if (!hasCityConfigured(loadWidgetSettings())) {
                remoteViews.setOnClickPendingIntent(R.id.parent_layout,
                        createTabPendingIntent(this.context.getString(R.string.design_weather)));
                remoteViews.setOnClickPendingIntent(R.id.chat_content,
                        createTabPendingIntent(this.context.getString(R.string.design_weather)));
            } else {
                remoteViews.bindClickIntent(R.id.chat_content, new Intent());
            }
            // The image goes through onBroadcast in both city cases, so its launch target still
            // works before setup.
            remoteViews.bindClickIntent(R.id.chat_img, new Intent());
        }
        return remoteViews;
    }
}
