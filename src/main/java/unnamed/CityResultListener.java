/*
 * Handles the result returned by a city picker. It saves the chosen city id and name into the
 * weather feature's settings and immediately requests current weather for that city. The saved
 * settings and the request both use the same cityId and cityName values.
 */
package unnamed;

import android.content.Intent;

import java.util.HashMap;

public final class CityResultListener implements ResultCallback2 {
    public final DwWeatherServerFeature presenter;

    public CityResultListener(DwWeatherServerFeature dwWeatherServerFeature) {
        this.presenter = dwWeatherServerFeature;
    }

    @Override
    public final void onResult(Object obj, Object obj2) {
        DwWeatherServerFeature feature = this.presenter;
        // Both casts assume the caller passes an Integer code and an Intent; any other type throws
        // ClassCastException, and a null code throws on intValue.
        Integer code = (Integer) obj;
        Intent data = (Intent) obj2;
        // Only code -1 with non-null data is acted on; every other combination is ignored
        // silently.
        if (code.intValue() == -1 && data != null) {
            String cityId = data.getStringExtra("cityId");
            String cityName = data.getStringExtra("cityName");
            Logger.log("cityId=" + cityId + ",cityName=" + cityName);
            // Zeroing the last-update marker before storing the new city keeps old weather data
            // from counting as current for it.
            feature.buildWidgetInfo().putLong("weather_data_update", 0L);
            HashMap<String, Object> kv = new HashMap<>();
            kv.put("dw_city_id", cityId);
            kv.put("dw_city_name", cityName);
            feature.setSettings(kv);
            WeatherUpdateListener callback = new WeatherUpdateListener(feature);
            Logger.log("requestDwWeatherData begin request");
            // The request is queued asynchronously; its callback gets the same id and name that
            // were just saved.
            ApiHolder.api.getWeatherCurrent(cityId, cityName).enqueue(new WeatherUpdateCallback(cityId, callback, true, cityName));
        }
    }
}
