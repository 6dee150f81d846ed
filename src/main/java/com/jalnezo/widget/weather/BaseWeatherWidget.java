/*
 * Fetches current weather for the city stored in a widget's settings and caches it, while
 * subclasses build the actual layout through createWeatherViews. A refresh enters through
 * requestWeatherData. It reads "weather_server" (default "dw"), checks login or the private key
 * plus the city id, and skips the network while the data is still fresh: 60 seconds for dw, ten
 * minutes for seniverse. createLayout never fetches; it only reads WeatherCache by city id to pick
 * the text and Weather it passes down. The shared updateListener stamps "weather_data_update" in
 * layoutHelper on success, and both freshness checks compare against that timestamp.
 */
package com.jalnezo.widget.weather;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.xxxlin.core.utils.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import unnamed.ApiCall;
import unnamed.ApiHolder;
import unnamed.Callback;
import unnamed.CommonUtils;
import unnamed.DwWeatherServerFeature;
import unnamed.ExtrasJson;
import unnamed.Logger;
import unnamed.Response;
import unnamed.SeniverseClient;
import unnamed.SeniverseWeatherFeature;
import unnamed.WeatherCache;
import unnamed.WeatherNowResponse;
import unnamed.WeatherUpdateCallback;
import unnamed.TextBuilder;
import unnamed.PrefStore;
import unnamed.WeatherServerHelper;
import unnamed.WidgetApiService;
import unnamed.WidgetBase;
import unnamed.WidgetContext;
import unnamed.WidgetRemoteViews2;

/**
 * 天气Widget抽象基类
 * 提供通用的天气数据请求逻辑，子类实现具体布局
 */
public abstract class BaseWeatherWidget extends WidgetBase {

    /**
     * Shared by both server paths. Only its success branch records the refresh time, so a request
     * that fails leaves the previous timestamp and the next refresh is not blocked by the
     * freshness window.
     */
    public final WeatherUpdateListener updateListener = new WeatherUpdateListener();

    public BaseWeatherWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * Asynchronous: the result arrives in one of the two overrides below. Only the first results
     * item is read and copied into a Weather. The callback is invoked only on success; error
     * responses and transport failures just show a toast when isToast is set, so callers get no
     * result at all in those cases.
     */
    public static void requestSeniverseWeather(final String cityId, final String cityName, String priKey, final boolean isToast, final WeatherCallback callback) {
        ApiCall<WeatherNowResponse> call = SeniverseClient.getService().getWeatherNow(priKey, cityId);
        call.enqueue(new Callback<WeatherNowResponse>() {
            @Override
            public void onResponse(ApiCall<WeatherNowResponse> call, Response<WeatherNowResponse> response) {
                WeatherNowResponse body = response.body;
                WidgetApiService api = ApiHolder.api;
                String errorInfo = null;
                // The error body is read before the success check so its text can go into the
                // failure toast; an IOException while reading leaves errorInfo null and the toast
                // falls back to the HTTP message.
                ResponseBody errorBody = response.errorBody;
                if (errorBody != null) {
                    try {
                        errorInfo = errorBody.string();
                    } catch (IOException ignored) {
                    }
                }
                if (response.isSuccessful() && body != null) {
                    WeatherNowResponse.WeatherItem weatherItem = body.getResults().get(0);
                    Weather weather = new Weather()
                            .setCityid(weatherItem.getLocation().getCityId())
                            .setCity(weatherItem.getLocation().getCityName())
                            .setTem(weatherItem.getNow().getTemperature())
                            .setWea(weatherItem.getNow().getWeatherText())
                            .setWea_img(weatherItem.getNow().getIconCode());
                    // Cached under the requested cityId rather than the id in the response,
                    // because that is the key createLayout and the freshness checks look up.
                    WeatherCache.saveWeather(cityId, weather);
                    Logger.log("request weather success=" + new Gson().toJson(weather));
                    callback.onResult(true, weather);
                    if (isToast) {
                        ToastUtils.show(String.format(UsageStatsUtils.getAppContext().getString(R.string.weather_update_success_format), cityName), Toast.LENGTH_SHORT);
                    }
                } else if (!TextUtils.isEmpty(errorInfo)) {
                    if (isToast) {
                        ToastUtils.show(String.format(UsageStatsUtils.getAppContext().getString(R.string.weather_update_fail_format), cityName, errorInfo), Toast.LENGTH_SHORT);
                    }
                } else {
                    if (isToast) {
                        ToastUtils.show(String.format(UsageStatsUtils.getAppContext().getString(R.string.weather_update_fail_format), cityName, response.message()), Toast.LENGTH_SHORT);
                    }
                }
            }

            // Transport or conversion failure: the callback is not called, so layoutHelper's
            // timestamp and finishRefresh are untouched.
            @Override
            public void onFailure(ApiCall<WeatherNowResponse> call, Throwable t) {
                if (isToast) {
                    ToastUtils.show(String.format(UsageStatsUtils.getAppContext().getString(R.string.weather_update_fail_format), cityName, t.getMessage()), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Starts a silent refresh with no toasts and returns true in every case.
     */
    @Override
    public boolean shouldIntercept(PrefStore extras) {
        requestWeatherData(extras, false);
        return true;
    }

    /**
     * Reads the cache only and never requests. Text is chosen in order: no city id gives the "not
     * set" prompt, a city with nothing cached gives the "please update" prompt, otherwise city,
     * temperature and condition, e.g. city "Dali", tem "6", wea "Sunny" gives "Dali 6ºC Sunny".
     * Weather stays null in the first two cases.
     */
    @Override
    public WidgetRemoteViews2 createLayout(WidgetContext widgetContext) {
        ExtrasJson extras = widgetContext.extras;
        String weatherServer = WeatherServerHelper.getWeatherServer(extras);
        String cityId;
        if ("dw".equals(weatherServer)) {
            cityId = DwWeatherServerFeature.getDwCityId(extras);
        } else {
            cityId = SeniverseWeatherFeature.getSeniverseCityId(extras);
        }
        String content;
        Weather weather = null;
        if (TextUtils.isEmpty(cityId)) {
            content = context.getString(R.string.not_set_weather_city);
            // A widgetId of -1 shows fixed sample text in place of the setup prompt.
            if (widgetId == -1) {
                content = "芜湖 6ºC 晴";
            }
        } else {
            weather = WeatherCache.getWeather(cityId);
            Logger.log(TextBuilder.of("store weather=").append(new Gson().toJson(weather)).toString());
            if (weather == null) {
                content = context.getString(R.string.please_update_weather);
            } else {
                content = String.format("%s %sºC %s", weather.getCity(), weather.getTem(), weather.getWea());
            }
        }
        return createWeatherViews(widgetContext, weather, content);
    }

    /**
     * Reads the raw extras keys with "dw" as the default server. Any server value other than "dw"
     * checks the seniverse id, and the result is true only when that branch's id is non-empty.
     */
    public boolean hasCityConfigured(ExtrasJson extras) {
        String weatherServer = extras.get("weather_server", String.class, "dw");
        if ("dw".equals(weatherServer)) {
            String cityId = extras.get("dw_city_id", String.class, null);
            return !TextUtils.isEmpty(cityId);
        } else {
            String cityId = extras.get("seniverse_city_id", String.class, null);
            return !TextUtils.isEmpty(cityId);
        }
    }

    /**
     * weather is null when no city is set or nothing is cached, and defaultText then holds the
     * prompt from createLayout.
     */
    public abstract WidgetRemoteViews2 createWeatherViews(WidgetContext widgetContext, Weather weather, String defaultText);

    /**
     * isToast gates every user-facing message and also whether finishRefresh runs on the
     * already-fresh path, so silent calls return without feedback. A server value that is neither
     * "dw" nor "seniverse" does nothing.
     */
    public void requestWeatherData(final ExtrasJson extras, final boolean isToast) {
        String weatherServer = extras.get("weather_server", String.class, "dw");
        Logger.log("requestWeatherData server=" + weatherServer);
        if ("dw".equals(weatherServer)) {
            // Login is checked before the city id, so a logged-out user sees the login prompt even
            // if no city is set.
            if (!RaccoonComm.isLogin()) {
                Logger.log("requestDwWeatherData not login");
                if (isToast) {
                    ToastUtils.show(R.string.please_login);
                }
                return;
            }
            String cityId = extras.get("dw_city_id", String.class, null);
            String cityName = extras.get("dw_city_name", String.class, null);
            if (TextUtils.isEmpty(cityId)) {
                Logger.log("requestDwWeatherData city id is null");
                if (isToast) {
                    ToastUtils.show(R.string.not_set_weather_city);
                }
                return;
            }
            long weatherDataUpdate = layoutHelper.getLong("weather_data_update", 0L);
            // Skips the request only if this city has cached weather and the last recorded success
            // was under 60 seconds ago. Example: stored 1,000,000 and now 1,030,000 gives 30,000 <
            // 60,000, so no request is made. Math.abs makes a timestamp in the future count as
            // recent too.
            if (WeatherCache.getWeather(cityId) != null && Math.abs(System.currentTimeMillis() - weatherDataUpdate) < 60000L) {
                Logger.log("requestDwWeatherData data is newest");
                if (isToast) {
                    // On the fetch paths finishRefresh runs later, from updateListener on success.
                    finishRefresh();
                    ToastUtils.show(R.string.already_the_latest_data);
                }
            } else {
                WeatherUpdateListener listener = this.updateListener;
                Logger.log("requestDwWeatherData begin request");
                // WeatherUpdateCallback receives the same updateListener together with the city
                // and the toast flag.
                ApiHolder.api.getWeatherCurrent(cityId, cityName).enqueue(new WeatherUpdateCallback(cityId, listener, isToast, cityName));
            }
        } else if ("seniverse".equals(weatherServer)) {
            String cityId = extras.get("seniverse_city_id", String.class, null);
            String cityName = extras.get("seniverse_city_name", String.class, null);
            // The key is checked before the city id, so a missing key is reported first.
            String priKey = SeniverseWeatherFeature.getPrivateKey();
            if (TextUtils.isEmpty(priKey)) {
                if (isToast) {
                    ToastUtils.show(R.string.not_set_seniverse_pri_key_tip);
                }
                return;
            }
            if (TextUtils.isEmpty(cityId)) {
                if (isToast) {
                    ToastUtils.show(R.string.not_set_weather_city);
                }
                return;
            }
            long weatherDataUpdate = layoutHelper.getLong("weather_data_update", 0L);
            Weather weatherInStore = WeatherCache.getWeather(cityId);
            long delts = Math.abs(System.currentTimeMillis() - weatherDataUpdate);
            // Fetches when nothing is cached or delts is at least 600,000 ms (ten minutes).
            // Example: delts 599,999 still counts as fresh and shows "already the latest" when
            // toasting.
            if (weatherInStore == null || delts >= 10 * 60 * 1000) {
                requestSeniverseWeather(cityId, cityName, priKey, isToast, updateListener);
            } else {
                if (isToast) {
                    finishRefresh();
                    ToastUtils.show(R.string.already_the_latest_data);
                }
            }
        }
    }

    /**
     * Inner class, so it writes the owning widget's layoutHelper and calls its finishRefresh. A
     * false result is ignored.
     */
    public class WeatherUpdateListener implements WeatherCallback {
        @Override
        public void onResult(boolean success, Weather data) {
            if (success) {
                layoutHelper.putLong("weather_data_update", System.currentTimeMillis());
                finishRefresh();
            }
        }
    }

    public interface WeatherCallback {
        void onResult(boolean success, Weather data);
    }
}
