/*
 * Renders a fixed 2x2 analog clock widget whose root tap opens either a stored launch target or
 * the editor. createLayout picks a light or dark layout from the "analog_2222_style" flag. It
 * wraps the root, background image and clock views in holders that it keeps in the tew map by view
 * id, then colors the background and binds the root click. onBroadcast reads the settings again at
 * tap time, so the "launch" value it acts on can differ from the one createLayout saw. obtainView
 * inflates one fixed layout for previews and ignores the settings.
 */
package com.jalnezo.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClock2222DarkFixBinding;

import java.util.HashMap;

import unnamed.PrefStore;
import unnamed.AnalogClockHolder;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.Clock2222DesignFragment;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.ParentLayoutHolder;
import unnamed.RootHolder;
import unnamed.SettingsHost;
import unnamed.TextBuilder;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@WidgetInfo(
        widgetId = 74,
        searchId = 1074,
        widgetName = "时钟#2",
        needWidth = 2,
        needHeight = 2,
        previewViewApi = 24,
        canHorResize = false,
        canVerResize = false,
        previewWidth = 2,
        previewHeight = 2,
        widgetDescription = ""
)
@DesignPageAnnotation(Clock2222DesignFragment.class)
public class Clock2222Widget extends WidgetBase {

    public Clock2222Widget(Context context, int widgetId) {
        super(context, widgetId);
    }


    @Override
    public void onBroadcast(Context context, Intent intent, int clickId) {
        ExtrasJson settings = loadWidgetSettings();
        // Only taps on the root view are handled here. An empty or missing "launch" string falls
        // back to the editor, which is opened with no preset.
        if (clickId == R.id.parent_layout) {
            String url = settings.get("launch", String.class, null);
            if (!TextUtils.isEmpty(url)) {
                AppUtils.launchTarget(context, url);
            } else {
                openEditor(context, null);
            }
        }
    }

    @Override
    public View obtainView(WidgetContext widgetContext) {
        return AppwidgetClock2222DarkFixBinding
                .inflate(LayoutInflater.from(widgetContext.context))
                .getRoot();
    }

    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        PrefStore settings = widgetContext.extras;

        /*
         * 夜晚模式
         * 必须在 规定 widget 的 目标 默认样式
         * */
        if (widgetContext.night) {
            // Writing false into the shared extras forces the dark layout chosen below, and the
            // value stays in the settings object the caller passed in.
            settings.put("analog_2222_style", false);
        }

        // The background color follows SettingsHost.isNight on the stored settings, not the style
        // flag read on the next line.
        boolean isLight = !SettingsHost.isNight(settings);
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, settings.get("analog_2222_style", boolean.class, false) ? R.layout.appwidget_clock_2222_light : R.layout.appwidget_clock_2222_dark);

        HashMap tew = new HashMap<>();

        RootHolder root = new RootHolder(remoteViews, R.id.parent_layout);
        WidgetBackgroundView background = TextBuilder.buildRootBackground(R.id.parent_layout, tew, root, remoteViews, R.id.bg_img);
        tew.put(R.id.bg_img, background);
        ParentLayoutHolder analogClockLayout = new ParentLayoutHolder(remoteViews, R.id.analog_clock_layout);

        tew.put(R.id.analog_clock_layout, analogClockLayout);
        AnalogClockHolder analogClock = new AnalogClockHolder(remoteViews, R.id.analog_clock);
        tew.put(R.id.analog_clock, analogClock);

        String apkName = AppConstants.brand;
        // Light mode draws the background in opaque white, and night mode draws it in the accent
        // color.
        int itemColor = isLight ? 0xFFFFFFFF : AppConstants.accentColor;
        background.applyBackgroundColor(widgetContext, itemColor, 255, 15);
        root.applyGravityPadding(widgetContext.size, settings, true);

        // With the feature on, or with a launch target set, the root gets an empty fill-in intent
        // under its own view id, which is the id onBroadcast checks. Only when neither holds does
        // a tap go straight to the design page.
        if (isFeatureEnabled()) {
            Intent fillInIntent = new Intent();
            root.remoteViews.bindClickIntent(root.viewId, fillInIntent);
        } else {
            String clickUrl = settings.get("launch", String.class, null);
            if (TextUtils.isEmpty(clickUrl)) {
                root.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                Intent fillInIntent = new Intent();
                root.remoteViews.bindClickIntent(root.viewId, fillInIntent);
            }
        }

        return remoteViews;
    }
}
