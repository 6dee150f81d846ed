/*
 * Handles the result of a city picker for the Seniverse weather feature. Only RESULT_OK with data
 * is processed. In that case the "cityId" and "cityName" extras are logged, saved together on the
 * widget, and then used to request weather with cityKey. The result of that request goes to a
 * WeatherUpdateListener2.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.jalnezo.widget.weather.BaseWeatherWidget;

import java.util.HashMap;
import java.util.Objects;

/**
 * 城市选择结果回调
 */
public final class WeatherCityPickListener implements ResultCallback2 {
    public final SeniverseWeatherFeature widget;
    public final String cityKey;

    public WeatherCityPickListener(SeniverseWeatherFeature widget, String cityKey) {
        this.widget = widget;
        this.cityKey = cityKey;
    }

    @Override
    public final void onResult(Object value1, Object value2) {
        // value1 must be the Integer result code; null would fail on unboxing, and value2 must be
        // an Intent or null.
        int resultCode = (int) value1;
        Intent data = (Intent) value2;

        Objects.requireNonNull(widget);
        if (resultCode == Activity.RESULT_OK && data != null) {
            String cityId = data.getStringExtra("cityId");
            String cityName = data.getStringExtra("cityName");
            Logger.log("cityId=" + cityId + ",cityName=" + cityName);

            // Both keys go into one map so that a single setSettings call stores them together.
            HashMap<String, Object> settings = new HashMap<>();
            settings.put("seniverse_city_id", cityId);
            settings.put("seniverse_city_name", cityName);
            widget.setSettings(settings);

            // 保存后立刻刷新小组件
            BaseWeatherWidget.requestSeniverseWeather(
                    cityId, cityName, cityKey, true, new WeatherUpdateListener2(widget));
        }
    }
}
