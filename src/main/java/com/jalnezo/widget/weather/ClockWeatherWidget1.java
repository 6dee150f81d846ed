/*
 * Builds a two-by-two clock and weather card from the per-widget settings in ExtrasJson.
 * obtainView writes fixed sample values into the extras and hands off to the inherited createView.
 * createWeatherViews fills the remote layout: a root with a background image, a date area holding
 * a clock text, and a weather area with an icon, weather text and a custom summary line. Holders
 * are recorded in viewMap under their view ids as they are created. Clicks bound in
 * createWeatherViews come back through onBroadcast, which dispatches on the clicked view id; in
 * both methods the date area uses the "launch_0" key and the weather area uses "launch_1".
 */
package com.jalnezo.widget.weather;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.xxxlin.core.utils.ToastUtils;

import java.util.HashMap;

import unnamed.BooleanSetting;
import unnamed.AppSizeSlider;
import unnamed.AppUtils;
import unnamed.ColorUtils;
import unnamed.DateText;
import unnamed.DesignPageAnnotation;
import unnamed.DesignSettingsPage;
import unnamed.ExtrasJson;
import unnamed.FeatureBgRadiusItem;
import unnamed.FontSizeSlider;
import unnamed.AreaLayoutHolder;
import unnamed.RemoteViewsWrapper;
import unnamed.RootHolder;
import unnamed.TextBuilder;
import unnamed.TextHolder;
import unnamed.TextPresenter;
import unnamed.TimeZoneHost;
import unnamed.WeatherIconMapper;
import unnamed.WeatherServerHelper;
import unnamed.WidgetBackgroundView;
import unnamed.WidgetContext;
import unnamed.WidgetInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRemoteViews2;

@WidgetInfo(needHeight = 2, needWidth = 2, previewHeight = 2, previewWidth = 4, searchId = 1015, tags = {"天气", "时钟"}
        , widgetId = 15, widgetName = "桌面时间#1", widgetDescription = "")
@DesignPageAnnotation(DesignSettingsPage.class)
public class ClockWeatherWidget1 extends BaseWeatherWidget {

    public ClockWeatherWidget1(Context service, int appWidgetId) {
        super(service, appWidgetId);
    }

    // A card click refreshes weather only once a city is set; otherwise the user gets a toast and
    // is sent to the weather tab of the editor. An area click launches the package stored under
    // that area's key. A null or empty value, which TextUtils.isEmpty treats alike, shows a toast
    // and opens the touch-event tab instead. Ids matching none of the three views are ignored.
    @Override
    public void onBroadcast(Context context, Intent intent, int clickViewId) {
        // Settings are read fresh on every broadcast rather than taken from a widget context, so a
        // click sees what is currently stored.
        ExtrasJson extrasJson = loadWidgetSettings();
        if (clickViewId == R.id.parent_layout) {
            if (!hasCityConfigured(extrasJson)) {
                ToastUtils.show(R.string.not_set_weather_city);
                openEditorTab(context, context.getString(R.string.design_weather));
            } else {
                requestWeatherData(extrasJson, true);
            }
        } else if (clickViewId == R.id.date_area_layout) {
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

    // The radius and sample text are written into the passed ExtrasJson, so the caller's extras
    // are changed in place. Outside preview mode the alpha and font color keys are also forced to
    // fixed values before createView renders.
    @Override
    public View obtainView(WidgetContext widgetContext) {
        ExtrasJson extrasJson = widgetContext.extras;
        FeatureBgRadiusItem.saveRadius(extrasJson, 0);
        extrasJson.put("text_content", "海上月是天上月");
        if (!widgetContext.preview) {
            extrasJson.put("bg_alpha", 64);
            extrasJson.put("font_color", 16777215);
        }
        return createView(widgetContext);
    }

    // Fills the remote views in layout order and returns them; the text argument is not read here.
    @Override
    public WidgetRemoteViews2 createWeatherViews(WidgetContext widgetContext, Weather weather,String text) {
        ExtrasJson extrasJson = widgetContext.extras;
        WidgetRemoteViews views = new WidgetRemoteViews(this, R.layout.appwidget_weather_clock_card1);
        HashMap viewMap = new HashMap<>();
        /** 1.parentLayout*/
        RootHolder parentLayoutHolder = new RootHolder(views, R.id.parent_layout);
        WidgetBackgroundView parentLayoutBgImg = TextBuilder.createBackgroundView(R.id.parent_layout, viewMap, parentLayoutHolder, views, R.id.bg_img);
        viewMap.put(R.id.bg_img, parentLayoutBgImg);


        RemoteViewsWrapper dateAreaLayoutHolder = new AreaLayoutHolder(views, R.id.date_area_layout);
        viewMap.put(R.id.date_area_layout, dateAreaLayoutHolder);
        DateText clockTextView = new DateText(views, R.id.date_time_tv);
        viewMap.put(R.id.date_time_tv, clockTextView);

        RemoteViewsWrapper weatherAreaLayoutHolder = new AreaLayoutHolder(views, R.id.weather_area_layout);
        viewMap.put(R.id.weather_area_layout, weatherAreaLayoutHolder);
        WidgetBackgroundView weatherIcon = new WidgetBackgroundView(views, R.id.weather_icon_img);
        viewMap.put(R.id.weather_icon_img, weatherIcon);
        TextHolder weatherTv = new TextHolder(views, R.id.weather_tv);
        // weatherTv and marqueeSummaryTv are passed into the chained createTextHolder calls rather
        // than put into viewMap here; only summaryTv is added explicitly.
        TextHolder marqueeSummaryTv = TextBuilder.createTextHolder(R.id.weather_tv, viewMap, weatherTv, views, R.id.marquee_summary_tv);
        TextHolder summaryTv = TextBuilder.createTextHolder(R.id.marquee_summary_tv, viewMap, marqueeSummaryTv, views, R.id.summary_tv);
        viewMap.put(R.id.summary_tv, summaryTv);


        int textColor = ColorUtils.getTextColor(widgetContext);
        // One size, default 20, drives both the weather text and the clock. The summary lines use
        // the separate app size, default 14.
        int weatherTextSize = FontSizeSlider.getFontSize(extrasJson,20);
        int textSize = AppSizeSlider.readSize(extrasJson,14);
        boolean marqueeText = BooleanSetting.readValue(extrasJson, false);
        String textContent = TextPresenter.resolveText(extrasJson, context.getString(R.string.custom_text_tip));


        weatherTv.setTextColor(textColor);
        weatherTv.setTextSize(weatherTextSize);

        parentLayoutBgImg.applyDefaultBackground(widgetContext);
        clockTextView.setTextColor(textColor);
        clockTextView.setTextSize(weatherTextSize);
        // The clock's zone comes from the stored settings via TimeZoneHost.
        clockTextView.setTimeZone(TimeZoneHost.getTimeZone(extrasJson));




        // Both summary views get identical text, size and color, so switching the marquee flag
        // only needs a visibility change; exactly one of them is visible after the if below.
        marqueeSummaryTv.setTextSize(textSize);
        marqueeSummaryTv.setTextColor(textColor);
        marqueeSummaryTv.setText(textContent);

        summaryTv.setTextSize(textSize);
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
        // With weather present the text is the city, a space and the temperature, for example city
        // "A" and tem "21" give "A 21ºC".
        if (weather != null) {
            weaImg = weather.getWea_img();
            String city = weather.getCity();
            String weatherServer = WeatherServerHelper.getWeatherServer(extrasJson);
            if ("dw".equals(weatherServer)) {
                preTxt = String.format("%s %sºC",city,weather.getTem());
            } else {
                preTxt = String.format("%s %sºC",city,weather.getTem());
            }
        } else {
            // Without weather the icon key becomes "*" and the text a fixed placeholder; the icon
            // mapper still runs with that key.
            weaImg = "*";
            preTxt = "unknown *ºC/";
        }
        weatherTv.setText(preTxt);

        int weatherIconRes = WeatherIconMapper.getIconRes(
                WeatherServerHelper.getWeatherServer(extrasJson), weaImg);
        weatherIcon.setImageResource(weatherIconRes);



        // With the feature flag on, each chainIntent call takes the intent returned by the
        // previous one, root first and date area second. Only the last result is bound to the
        // weather area, so the calls depend on this order.
        if (isFeatureEnabled()) {
            /* parentLayout */
            Intent parentLayIntent = new Intent();

            Intent latestIntent = TextBuilder.chainIntent(parentLayoutHolder.remoteViews, parentLayoutHolder.viewId, parentLayIntent);
            latestIntent = TextBuilder.chainIntent(dateAreaLayoutHolder.remoteViews, dateAreaLayoutHolder.viewId, latestIntent);

            weatherAreaLayoutHolder.remoteViews.bindClickIntent(weatherAreaLayoutHolder.viewId, latestIntent);
        } else {
            // Otherwise each target is bound on its own. The root gets a plain click intent only
            // when a city is set, and otherwise opens the weather tab, the same choice onBroadcast
            // makes.
            if (hasCityConfigured(extrasJson)) {
                Intent intent2 = new Intent();
                parentLayoutHolder.remoteViews.bindClickIntent(parentLayoutHolder.viewId, intent2);
            } else {
                parentLayoutHolder.setOnClickPendingIntent(createTabPendingIntent(context.getString(R.string.design_weather)));
            }
            /* Date */
            String packageName = extrasJson.get("launch_0", String.class, null);
            // An empty "launch_0" binds the design page; a set one binds a plain intent, the key
            // onBroadcast reads to launch the package.
            if (TextUtils.isEmpty(packageName)) {
                dateAreaLayoutHolder.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                Intent intent0 = new Intent();
                dateAreaLayoutHolder.remoteViews.bindClickIntent(dateAreaLayoutHolder.viewId, intent0);
            }
            /* Weather */
            String weatherPkgName = extrasJson.get("launch_1", String.class, null);
            // The same rule applies to the weather area, using "launch_1".
            if (TextUtils.isEmpty(weatherPkgName)) {
                weatherAreaLayoutHolder.setOnClickPendingIntent(getDesignPendingIntent());
            } else {
                Intent intent1 = new Intent();
                weatherAreaLayoutHolder.remoteViews.bindClickIntent(weatherAreaLayoutHolder.viewId, intent1);
            }
        }
        return views;
    }

}
