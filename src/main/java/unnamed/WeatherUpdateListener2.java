/*
 * On a successful weather fetch, records the current time in milliseconds under
 * "weather_data_update" in the host's widget info and saves the settings. A failed result changes
 * nothing.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.widget.weather.BaseWeatherWidget;

import java.util.Objects;

public final class WeatherUpdateListener2 implements BaseWeatherWidget.WeatherCallback {
    public final SeniverseWeatherFeature host;

    public WeatherUpdateListener2(final SeniverseWeatherFeature host) {
        this.host = host;
    }

    @Override
    public final void onResult(boolean success, Weather weather) {
        final SeniverseWeatherFeature widgetHost = this.host;
        Objects.requireNonNull(widgetHost);
        if (success) {
            widgetHost.buildWidgetInfo().putLong("weather_data_update", System.currentTimeMillis());
            widgetHost.saveSettings();
        }
    }
}
