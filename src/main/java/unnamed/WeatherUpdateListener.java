/*
 * Weather callback for a feature: when the result flag is true, it stamps weather_data_update with
 * the current time in the widget info and saves the settings; when it is false, nothing is
 * written.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.widget.weather.BaseWeatherWidget;

import java.util.Objects;

public final class WeatherUpdateListener implements BaseWeatherWidget.WeatherCallback {
	public final DwWeatherServerFeature owner;

	public WeatherUpdateListener(DwWeatherServerFeature owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(boolean z, Weather weather) {
		BaseFeature baseFeature = this.owner;
		Objects.requireNonNull(baseFeature);
		if (z) {
			// The stamp is in epoch milliseconds, and saveSettings runs only after it is added.
			baseFeature.buildWidgetInfo().putLong("weather_data_update", System.currentTimeMillis());
			baseFeature.saveSettings();
		}
	}
}
