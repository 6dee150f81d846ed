/*
 * Builds a second clock and weather card with separate time and date texts, a divider line, a
 * weather area and a custom summary line, all driven by ExtrasJson settings. obtainView inflates a
 * preview layout through view binding and styles it directly. createWeatherViews fills the remote
 * layout and records holders in viewMap under their view ids. Clicks bound in createWeatherViews
 * are resolved by onBroadcast. The weather server key defaults to "dw" and is read once for the
 * text and again for the icon.
 */
package com.jalnezo.widget.weather;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherClockCard2PreviewBinding;
import com.xxxlin.core.utils.ToastUtils;

import java.util.HashMap;

import unnamed.AppSizeSlider;
import unnamed.AppUtils;
import unnamed.BgColorFeature;
import unnamed.BooleanSetting;
import unnamed.ClockDesignSettingsPage;
import unnamed.ColorUtils;
import unnamed.DateText;
import unnamed.DesignPageAnnotation;
import unnamed.ExtrasJson;
import unnamed.FontSizeSlider;
import unnamed.AreaLayoutHolder;
import unnamed.ParentLayoutHolder;
import unnamed.RemoteViewsWrapper;
import unnamed.RootHolder;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.TimeZoneHost;
import unnamed.WeatherIconMapper;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@WidgetInfo(needHeight = 2, needWidth = 2, previewHeight = 2, previewWidth = 4, searchId = 1023, tags = {"天气", "时钟"}
        , widgetId = 23, widgetName = "桌面时间#2", widgetDescription = "", previewViewApi = Build.VERSION_CODES.N)
@DesignPageAnnotation(ClockDesignSettingsPage.class)
public class ClockWeatherWidget2 extends BaseWeatherWidget {

    public ClockWeatherWidget2(Context service, int appWidgetId) {
        super(service, appWidgetId);
    }


    // Dispatches by clicked view: card, time text, date text or weather area. Here time and date
    // read "launch_0" and the weather area reads "launch_1", as createLayout decides. Null or
    // empty keys open the touch-event tab.
    @Override
    public void onBroadcast(Context context, Intent intent, int clickViewId) {
        // Settings are read on every broadcast rather than taken from a widget context, so the
        // lookup reflects what is currently stored.
        ExtrasJson extrasJson = loadWidgetSettings();
        // A card click without a city gives a toast and opens the weather tab of the editor; with
        // a city, weather is requested with the flag set to true.
        if (clickViewId == R.id.parent_layout) {
            if (!hasCityConfigured(extrasJson)) {
                ToastUtils.show(R.string.not_set_weather_city);
                openEditorTab(context, context.getString(R.string.design_weather));
            } else {
                requestWeatherData(extrasJson, true);
            }
        } else if (clickViewId == R.id.time_tv) {
            String packageName = extrasJson.get("launch_0", String.class, null);
            if (!TextUtils.isEmpty(packageName)) {
                AppUtils.launchTarget(context, packageName);
            } else {
                ToastUtils.show(R.string.not_set_click_action);
                openEditorTab(context, context.getString(R.string.design_touch_event));
            }
        } else if (clickViewId == R.id.date_tv) {
            String packageName = extrasJson.get("launch_0", String.class, null);
            if (!TextUtils.isEmpty(packageName)) {
                AppUtils.launchTarget(context, packageName);
            } else {
                ToastUtils.show(R.string.not_set_click_action);
                openEditorTab(context, context.getString(R.string.design_touch_event));
            }
        } else if (clickViewId == R.id.weather_area_layout) {
            String packageName = extrasJson.get("launch_1", String.class, null);
            if (!TextUtils.isEmpty(packageName)) {
                AppUtils.launchTarget(context, packageName);
            } else {
                ToastUtils.show(R.string.not_set_click_action);
                openEditorTab(context, context.getString(R.string.design_touch_event));
            }
        }
    }

    // Text color and background come from the settings, with widgetContext.bgColor as the fallback
    // background. Outside preview mode both are replaced by fixed values. The weather and summary
    // texts are fixed samples; the weather one equals the null-weather placeholder of
    // createWeatherViews.
    @Override
    public View obtainView(WidgetContext widgetContext) {
        int color = ColorUtils.getTextColor(widgetContext);
        int bgColor = BgColorFeature.getColor(widgetContext.extras, widgetContext.bgColor);
        if (!widgetContext.preview) {
            color = Color.WHITE;
            bgColor = 1090519039;
        }
        AppwidgetWeatherClockCard2PreviewBinding binding = AppwidgetWeatherClockCard2PreviewBinding.inflate(LayoutInflater.from(widgetContext.context));
        binding.parentLayout.setBackgroundColor(bgColor);
        binding.timeTv.setTextColor(color);
        binding.dateTv.setTextColor(color);
        binding.weatherTv.setText("unknown\n*ºC/");
        binding.weatherTv.setTextColor(color);
        binding.summaryTv.setText("眼前人是心上人");
        binding.summaryTv.setTextColor(color);
        return binding.getRoot();
    }

    // Returns the filled remote views; the location argument is not read. Null weather gives the
    // "*" icon key and a two-line placeholder.
    @Override
    public WidgetRemoteViews2 createWeatherViews(WidgetContext widgetContext, Weather weatherEntry, String location) {
        ExtrasJson extrasJson = widgetContext.extras;
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_weather_clock_card2);
        HashMap viewMap = new HashMap<>();
        /** 1.parentLayout*/
        RootHolder parentLayoutHolder = new RootHolder(views, R.id.parent_layout);
        // The background image is built by TextBuilder from the root holder and then stored under
        // bg_img.
        WidgetBackgroundView parentLayoutBgImg = TextBuilder.createBackgroundView(R.id.parent_layout, viewMap, parentLayoutHolder, views, R.id.bg_img);
        viewMap.put(R.id.bg_img, parentLayoutBgImg);
        /** 2.clock-time*/

        DateText timeTvHolder = new DateText(views, R.id.time_tv);
        viewMap.put(R.id.time_tv, timeTvHolder);

        DateText dateTvHolder = new DateText(views, R.id.date_tv);
        viewMap.put(R.id.date_tv, dateTvHolder);
        /** 3.break_line*/
        RemoteViewsWrapper breakLineHolder = new ParentLayoutHolder(views, R.id.break_line);
        viewMap.put(R.id.break_line, breakLineHolder);
        /** 4.weather_area_layout*/
        RemoteViewsWrapper weatherAreaLayoutHolder = new AreaLayoutHolder(views, R.id.weather_area_layout);
        viewMap.put(R.id.weather_area_layout, weatherAreaLayoutHolder);
        WidgetBackgroundView weatherIcon = new WidgetBackgroundView(views, R.id.weather_icon_img);
        viewMap.put(R.id.weather_icon_img, weatherIcon);
        TextHolder weatherTv = new TextHolder(views, R.id.weather_tv);
        // weatherTv and marqueeSummaryTv are passed into the chained createTextHolder calls rather
        // than put into viewMap directly; only summaryTv is added here.
        TextHolder marqueeSummaryTv = TextBuilder.createTextHolder(R.id.weather_tv, viewMap, weatherTv, views, R.id.marquee_summary_tv);
        TextHolder summaryTv = TextBuilder.createTextHolder(R.id.marquee_summary_tv, viewMap, marqueeSummaryTv, views, R.id.summary_tv);
        viewMap.put(R.id.summary_tv, summaryTv);
        int textColor = ColorUtils.getTextColor(widgetContext);
        // The clock defaults to 36. The date and weather text sizes are derived as clock size
        // minus 24, so 36 gives 12. A clock size of 24 or less uses the clock size itself.
        int clockTextSize = FontSizeSlider.getFontSize(extrasJson, 36);
        int appSize = AppSizeSlider.readSize(extrasJson, 14);
        // Near the threshold, 25 gives 1 and 30 gives 6, while 24 stays 24. The date size
        // therefore drops from 24 to 1 as the clock size crosses 24.
        int weatherTextSize = clockTextSize > 24 ? clockTextSize - 24 : clockTextSize;
        boolean marqueeText = BooleanSetting.readValue(extrasJson, false);
        // The format, default "HH:mm", is applied to time_tv only; date_tv gets color, size and
        // zone from this method but no format.
        String timeFormat = extrasJson.get("clock_format_second", String.class, "HH:mm");
        // The zone string is read straight from "time_zone" with TimeZoneHost's default and is
        // given to both clock texts.
        String timeZone = extrasJson.get("time_zone", String.class, TimeZoneHost.DEFAULT_TIME_ZONE);
        // A missing "text_content" key falls back to the custom-text tip string.
        String textContent = extrasJson.get("text_content", String.class, context.getString(R.string.custom_text_tip));



        parentLayoutBgImg.applyDefaultBackground(widgetContext);

        timeTvHolder.setTextColor(textColor);
        timeTvHolder.setTextSize(clockTextSize);
        timeTvHolder.remoteViews.setClockFormat(timeTvHolder.viewId, timeFormat);
        timeTvHolder.setTimeZone(timeZone);

        dateTvHolder.setTextColor(textColor);
        dateTvHolder.setTextSize(weatherTextSize);
        dateTvHolder.setTimeZone(timeZone);
        weatherTv.setTextSize(weatherTextSize);
        weatherTv.setTextColor(textColor);
        // The divider takes the text color, so it follows any color change of the texts.
        breakLineHolder.setBackgroundColor(textColor);


        // Both summary views get identical settings, so the marquee flag below only swaps
        // visibility; exactly one is visible afterwards.
        marqueeSummaryTv.setTextSize(appSize);
        marqueeSummaryTv.setTextColor(textColor);
        marqueeSummaryTv.setText(textContent);

        summaryTv.setTextSize(appSize);
        summaryTv.setTextColor(textColor);
        summaryTv.setText(textContent);

        if (marqueeText) {
            marqueeSummaryTv.setVisibility(View.VISIBLE);
            summaryTv.setVisibility(View.GONE);
        } else {
            marqueeSummaryTv.setVisibility(View.GONE);
            summaryTv.setVisibility(View.VISIBLE);
        }

        String weaImg;
        String preTxt;
        if (weatherEntry != null) {
            weaImg = weatherEntry.getWea_img();
            String city = weatherEntry.getCity();
            String weatherServer = extrasJson.get("weather_server", String.class, "dw");
            // With weather present the city and temperature sit on two lines; city "A" and tem
            // "21" give "A" above "21ºC".
            if ("dw".equals(weatherServer)) {
                preTxt = String.format("%s\n%sºC", city, weatherEntry.getTem());
            } else {
                preTxt = String.format("%s\n%sºC", city, weatherEntry.getTem());
            }
        } else {
            // The placeholder is the same text the preview in obtainView shows.
            weaImg = "*";
            preTxt = "unknown\n*ºC/";
        }
        weatherTv.setText(preTxt);

        // The server key is read again with the same "dw" default, so the icon is mapped for the
        // same server the text branch saw.
        int weatherIconRes = WeatherIconMapper.getIconRes(
                extrasJson.get("weather_server", String.class, "dw"), weaImg);
        weatherIcon.setImageResource(weatherIconRes);


        // With the feature flag on, chainIntent runs for the root, then the time text, then the
        // date text, each taking the previous result. Only the last intent is bound to the weather
        // area.
        if (isFeatureEnabled()) {
            /* parentLayout */
            Intent parentLayIntent = new Intent();

            Intent latestIntent = TextBuilder.chainIntent(parentLayoutHolder.remoteViews, parentLayoutHolder.viewId, parentLayIntent);
            /* time_tv */
            latestIntent = TextBuilder.chainIntent(timeTvHolder.remoteViews, timeTvHolder.viewId, latestIntent);
            /* date_tv */
            latestIntent = TextBuilder.chainIntent(dateTvHolder.remoteViews, dateTvHolder.viewId, latestIntent);
            /* weather_area_layout */
            weatherAreaLayoutHolder.remoteViews.bindClickIntent(weatherAreaLayoutHolder.viewId, latestIntent);
        } else {
            /* parentLayout */
            if (hasCityConfigured(extrasJson)) {
                // With a city set the root gets a plain click intent; otherwise it opens the
                // weather tab, the same split onBroadcast makes.
                Intent intent0 = new Intent();
                parentLayoutHolder.remoteViews.bindClickIntent(parentLayoutHolder.viewId, intent0);
            } else {
                parentLayoutHolder.setOnClickPendingIntent(createTabPendingIntent(context.getString(R.string.design_weather)));
            }
            /* date_tv */
            String packageName0 = extrasJson.get("launch_0", String.class, null);
            // Date and time each read "launch_0" separately, so both bind the design page or both
            // bind a plain intent.
            if (TextUtils.isEmpty(packageName0)) {
                dateTvHolder.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                Intent intent1 = new Intent();
                dateTvHolder.remoteViews.bindClickIntent(dateTvHolder.viewId, intent1);
            }
            /* time_tv */
            String packageName1 = extrasJson.get("launch_0", String.class, null);
            if (TextUtils.isEmpty(packageName1)) {
                timeTvHolder.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                Intent intent2 = new Intent();
                timeTvHolder.remoteViews.bindClickIntent(timeTvHolder.viewId, intent2);
            }
            /* weather_area_layout */
            String packageName2 = extrasJson.get("launch_1", String.class, null);
            // The weather area follows the same rule with "launch_1".
            if (TextUtils.isEmpty(packageName2)) {
                weatherAreaLayoutHolder.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                Intent intent3 = new Intent();
                weatherAreaLayoutHolder.remoteViews.bindClickIntent(weatherAreaLayoutHolder.viewId, intent3);
            }
        }
        return views;
    }
}
