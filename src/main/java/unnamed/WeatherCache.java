/*
 * Caches weather per city as Gson JSON in a multi-process MMKV store, under keys made of
 * "city_id_" plus the city id.
 */
package unnamed;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.tencent.mmkv.MMKV;

public class WeatherCache {

    public static final MMKV cache = MMKV.mmkvWithID("widget_weather", MMKV.MULTI_PROCESS_MODE);

    public static Weather getWeather(String cityId) {
        // With no cached entry the JSON is null and Gson returns null, so callers must handle a
        // missing Weather.
        String json = cache.getString("city_id_" + cityId, null);
        Gson gson = new Gson();
        return gson.fromJson(json, Weather.class);
    }

    public static void saveWeather(String cityId, Weather weather) {
        Gson gson = new Gson();
        String json = gson.toJson(weather);
        cache.encode("city_id_" + cityId, json);
    }
}
