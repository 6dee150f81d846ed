/*
 * Shows the weather as a one-line chip beside a head image, built on ChipRemoteViews.
 * createWeatherViews fills the chip text from the cached Weather or from the prompt the base
 * createLayout supplies. A tap on the chip refreshes or opens the editor, and a tap on the head
 * image launches a configured target. obtainView builds a fixed sample for the design preview.
 */
package com.jalnezo.widget.weather;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsChipLeftPreviewBinding;

import unnamed.AppUtils;
import unnamed.ChipDesignFragment;
import unnamed.ChipRemoteViews;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews2;

/**
 * 天气芯片Widget
 */
@WidgetInfo(
        widgetId = 34,
        widgetName = "天气#2",
        widgetDescription = "",
        needWidth = 2,
        needHeight = 1,
        previewWidth = 4,
        previewHeight = 1,
        searchId = 1034)
@DesignPageAnnotation(ChipDesignFragment.class)
public class ChipWeatherWidget extends BaseWeatherWidget {

    public ChipWeatherWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * A chip tap without a city opens the weather design tab and returns; with a city it refreshes
     * with toasts. A head image tap launches "launch" only when it is non-empty.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        ExtrasJson extras = loadWidgetSettings();
        if (viewId == R.id.chip_layout) {
            if (!hasCityConfigured(extras)) {
                openEditorTab(context, this.context.getString(R.string.design_weather));
                return;
            }
            requestWeatherData(extras, true);
        } else if (viewId == R.id.head_img) {
            String target = extras.get("launch", String.class, null);
            if (!TextUtils.isEmpty(target)) {
                AppUtils.launchTarget(context, target);
            }
        }
    }

    /**
     * The preview takes text color, tint and alpha from the context. Otherwise the text is white
     * and the alpha is fixed at 48, while the tint still comes from the context.
     */
    @Override
    public View obtainView(WidgetContext context) {
        CommRemoteviewsChipLeftPreviewBinding binding = CommRemoteviewsChipLeftPreviewBinding.inflate(LayoutInflater.from(context.context));
        binding.headImg.setImageResource(R.drawable.img_raccoon_circle);
        binding.contentTv.setText("芜湖 6ºC 晴");
        if (context.preview) {
            binding.contentTv.setTextColor(context.textColor);
            binding.chipBgImg.setColorFilter(context.tintColor);
            binding.chipBgImg.setImageAlpha(context.getBgAlpha());
        } else {
            binding.contentTv.setTextColor(0xffffffff);
            binding.chipBgImg.setColorFilter(context.tintColor);
            binding.chipBgImg.setImageAlpha(48);
        }
        return binding.getRoot();
    }

    @Override
    public WidgetRemoteViews2 createWeatherViews(WidgetContext context, Weather weather, String content) {
        ChipRemoteViews remoteViews = new ChipRemoteViews(this, context);
        // Cached weather reads as "City TemºC Text", e.g. "Dali 6ºC Sunny". Otherwise the prompt
        // from createLayout is shown.
        if (weather != null) {
            remoteViews.setContent(String.format("%s %sºC %s",
                    weather.getCity(),
                    weather.getTem(),
                    weather.getWea()));
        } else {
            remoteViews.setContent(content);
        }
        // With the feature enabled, both views route through onBroadcast. Otherwise a city-less
        // chip opens the design tab directly, and the head image always goes through onBroadcast.
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.chip_layout, new Intent());
            remoteViews.bindClickIntent(R.id.head_img, new Intent());
        } else {
            if (!hasCityConfigured(loadWidgetSettings())) {
                remoteViews.setOnClickPendingIntent(R.id.chip_layout,
                        createTabPendingIntent(this.context.getString(R.string.design_weather)));
            } else {
                remoteViews.bindClickIntent(R.id.chip_layout, new Intent());
            }
            remoteViews.bindClickIntent(R.id.head_img, new Intent());
        }
        return remoteViews;
    }
}
