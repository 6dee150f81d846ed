/*
 * Handles the reply to a current-weather request. On HTTP 200 with a body whose code is 0, it
 * caches the weather under the cache key, logs it as JSON, passes it to the widget callback with
 * true, and shows a success toast when toasts are enabled. Every other outcome only shows a
 * failure toast, when toasts are enabled, and never reaches the callback.
 */
package unnamed;

import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.global.app.bean.YKWeatherCurrentRespBody;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.weather.BaseWeatherWidget;
import com.xxxlin.core.utils.ToastUtils;

public class WeatherUpdateCallback implements Callback<YKWeatherCurrentRespBody> {
    public final String cacheKey;
    public final BaseWeatherWidget.WeatherCallback callback;
    /**
     * showToast gates every toast below, and cityName fills the city slot in each toast message.
     */
    public final boolean showToast;
    public final String cityName;

    public WeatherUpdateCallback(String cacheKey, BaseWeatherWidget.WeatherCallback callback, boolean showToast, String cityName) {
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.showToast = showToast;
        this.cityName = cityName;
    }

    @Override
    public void onResponse(ApiCall<YKWeatherCurrentRespBody> call, Response<YKWeatherCurrentRespBody> response) {
        try {
            // A non-200 reply and a 200 reply with a null body both fall through to the failure
            // toast that uses the HTTP message.
            if (response.code() == 200) {
                YKWeatherCurrentRespBody body = response.body;
                if (body != null) {
                    // A body code of 0 means success; any other code puts the body's own message
                    // into the failure toast.
                    if (body.getCode() == 0) {
                        Weather data = body.getData();
                        // The data is cached first, then logged, then passed on, so onResult runs
                        // only after the cache is written.
                        WeatherCache.saveWeather(cacheKey, data);
                        Logger.info("request weather success=" + new Gson().toJson(data));
                        callback.onResult(true, data);
                        if (showToast) {
                            ToastUtils.show(String.format(UsageStatsUtils.getAppContext().getString(R.string.weather_update_success_format), cityName), Toast.LENGTH_SHORT);
                        }
                    } else if (showToast) {
                        ToastUtils.show(String.format(UsageStatsUtils.getAppContext().getString(R.string.weather_update_fail_format), cityName, body.getMsg()), Toast.LENGTH_SHORT);
                    }
                    // Returns after any non-null body so that the HTTP-message toast below cannot
                    // also show.
                    return;
                }
            }
            if (showToast) {
                ToastUtils.show(String.format(UsageStatsUtils.getAppContext().getString(R.string.weather_update_fail_format), cityName, response.message()), Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (showToast) {
                ToastUtils.show(String.format(UsageStatsUtils.getAppContext().getString(R.string.weather_update_fail_format), cityName, e.getMessage()), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFailure(ApiCall<YKWeatherCurrentRespBody> call, Throwable t) {
        if (showToast) {
            ToastUtils.show(String.format(UsageStatsUtils.getAppContext().getString(R.string.weather_update_fail_format), cityName, t.getMessage()), Toast.LENGTH_SHORT);
        }
    }
}
