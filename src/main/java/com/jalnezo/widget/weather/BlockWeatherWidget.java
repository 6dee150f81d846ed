/*
 * A weather block with an icon and two text lines: the city on top, temperature details below,
 * both sized from the font size setting. onBroadcast turns a tap on the layout into either a
 * refresh or opening the editor, and a tap on the icon into launching a configured target.
 * obtainView builds a fixed sample for the design preview, while createWeatherViews fills the real
 * RemoteViews from the Weather that the base createLayout reads from the cache.
 */
package com.jalnezo.widget.weather;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherBlockBinding;

import unnamed.AlphaConfig;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.BgColorFeature;
import unnamed.ColorUtils;
import unnamed.CommonUtils;
import unnamed.DesignPageAnnotation;
import unnamed.DesignWeatherTabsFragment;
import unnamed.ExtrasJson;
import unnamed.PrefStore;
import unnamed.FontFamilyPage;
import unnamed.FontSizeSlider;
import unnamed.WeatherIconMapper;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

/**
 * 天气块Widget
 * 展示天气图标 + 双行文字（城市 + 温度/风力/空气）
 */
@WidgetInfo(
        widgetId = 26,
        widgetName = "天气#3",
        widgetDescription = "",
        needWidth = 2,
        needHeight = 1,
        previewWidth = 4,
        previewHeight = 1,
        searchId = 1026)
@DesignPageAnnotation(DesignWeatherTabsFragment.class)
public class BlockWeatherWidget extends BaseWeatherWidget {

    public BlockWeatherWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * A layout tap without a configured city opens the weather design tab instead of refreshing;
     * with a city it refreshes with toasts. An icon tap launches the "launch" setting only when it
     * is non-empty.
     */
    @Override
    public void onBroadcast(Context context, Intent intent, int viewId) {
        ExtrasJson extras = loadWidgetSettings();
        if (viewId == R.id.parent_layout) {
            if (!hasCityConfigured(extras)) {
                openEditorTab(context, this.context.getString(R.string.design_weather));
                return;
            }
            requestWeatherData(extras, true);
        } else if (viewId == R.id.weather_icon_img) {
            String target = extras.get("launch", String.class, null);
            if (!TextUtils.isEmpty(target)) {
                AppUtils.launchTarget(context, target);
            }
        }
    }

    /**
     * Defaults (white background, alpha 64, white text) are used unless context.preview is set, in
     * which case the stored color, alpha and text color replace them. City, data and icon are
     * fixed sample values.
     */
    @Override
    public View obtainView(WidgetContext context) {
        ExtrasJson params = context.extras;
        int color = 0xffffff;
        int alpha = 64;
        int textColor = 0xffffffff;
        if (context.preview) {
            color = BgColorFeature.getColor(params, 0xffffff);
            alpha = AlphaConfig.readAlpha(params, 64);
            textColor = FontFamilyPage.getTextColor(params, 0xffffffff);
        }

        AppwidgetWeatherBlockBinding binding = AppwidgetWeatherBlockBinding.inflate(LayoutInflater.from(context.context));
        binding.weatherCityTv.setText("大理");
        binding.weatherCityTv.setTextColor(textColor);
        binding.weatherDataTv.setText("6ºC 晴");
        binding.weatherDataTv.setTextColor(textColor);
        binding.weatherIconImg.setImageResource(R.drawable.appwidget_weather_ic_weather_8_2x);
        binding.bgImg.setImageResource(R.drawable.drawable_bubble_bg_radius_08dp_white);
        binding.bgImg.setImageAlpha(alpha);
        // Forces the tint fully opaque by putting 0xff in the top byte, so transparency comes only
        // from setImageAlpha. Example: color 0x123456 becomes 0xff123456.
        binding.bgImg.setColorFilter(0xff << 24 | (color & 0x00FFFFFF));
        int padding = (int) (context.context.getResources().getDimension(R.dimen.widget_preview_padding_block));
        binding.parentLayout.setPadding(padding, 0, padding, 0);
        return binding.getRoot();
    }

    /**
     * content is not displayed here. Without weather the city reads the placeholder and the data
     * line shows asterisks.
     */
    @Override
    public WidgetRemoteViews2 createWeatherViews(WidgetContext context, Weather weather, String content) {
        PrefStore extras = context.extras;
        WidgetRemoteViews remoteViews = new WidgetRemoteViews(this, R.layout.appwidget_weather_block);
        // Background
        String brand = AppConstants.brand;
        remoteViews.setColorBackgroundFromConfig(R.id.bg_img, extras,
                0xffffff, 255, 15);
        // Text color and font size
        int textColor = ColorUtils.getTextColor(context);
        int fontSize = FontSizeSlider.getFontSize(extras, 14);
        remoteViews.setTextColor(R.id.weather_city_tv, textColor);
        remoteViews.setTextViewTextSize(R.id.weather_city_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize);
        remoteViews.setTextColor(R.id.weather_data_tv, textColor);
        // The data line is two units smaller than the city: fontSize 14 gives 14 dp for the city
        // and 12 dp for the data.
        remoteViews.setTextViewTextSize(R.id.weather_data_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 2);
        // Weather data
        String code = "*";
        String city = "未知";
        String wind = "*";
        String airLevel = "*";
        String data = String.format("%sºC/%s/%s", wind, wind, airLevel);
        if (weather != null) {
            code = weather.getWea_img();
            city = weather.getCity();
            String weatherServer = extras.get("weather_server", String.class, "dw");
            // dw data shows temperature, wind and air level, e.g. "6ºC/W3/Good". Any other server
            // shows temperature and condition text, e.g. "6ºC/Sunny".
            if ("dw".equals(weatherServer)) {
                wind = weather.getWin();
                airLevel = weather.getAir_level();
                data = String.format("%sºC/%s/%s", weather.getTem(), wind, airLevel);
            } else {
                data = String.format("%sºC/%s", weather.getTem(), weather.getWea());
            }
        }
        remoteViews.setTextViewText(R.id.weather_city_tv, city);
        remoteViews.setTextViewText(R.id.weather_data_tv, data);
        // Weather icon
        String weatherServer = extras.get("weather_server", String.class, "dw");
        // With no weather the code stays "*", and that is what the mapper receives.
        int iconRes = WeatherIconMapper.getIconRes(weatherServer, code);
        remoteViews.setImageViewResource(R.id.weather_icon_img, iconRes);
        // Click handling
        if (isFeatureEnabled()) {
            remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
            remoteViews.bindClickIntent(R.id.weather_icon_img, new Intent());
        } else {
            if (!hasCityConfigured(loadWidgetSettings())) {
                PendingIntent pendingIntent = createTabPendingIntent(this.context.getString(R.string.design_weather));
                remoteViews.setOnClickPendingIntent(R.id.parent_layout, pendingIntent);
            } else {
                remoteViews.bindClickIntent(R.id.parent_layout, new Intent());
            }
            remoteViews.bindClickIntent(R.id.weather_icon_img, new Intent());
        }
        return remoteViews;
    }
}
