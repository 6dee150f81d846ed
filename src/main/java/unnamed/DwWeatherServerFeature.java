/*
 * Design-panel item for the "dw" weather source. refresh shows the panel only while that source is
 * selected and displays the stored city name. bind makes the city row open WeatherCityActivity,
 * and the picked city returns through onActivityResult to CityResultListener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.widget.weather.activity.WeatherCityActivity;

import com.jalnezo.widget.weather.databinding.AppwidgetWeatherViewFeatureDwServerBinding;

public class DwWeatherServerFeature extends BaseFeature2<AppwidgetWeatherViewFeatureDwServerBinding> {

    public static String getDwCityId(ExtrasJson setting) {
        // Returns null when no dw city has been picked yet.
        String cityId = setting.get("dw_city_id", String.class, null);
        return cityId;
    }

    @Override
    public void refresh(PrefStore setting) {
        // A missing weather_server counts as "dw", so this panel is visible by default.
        String server = setting.get("weather_server", String.class, "dw");
        if ("dw".equals(server)) {
            binding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
        String cityName = setting.get("dw_city_name", String.class, null);
        // A null city name leaves the TextView empty.
        binding.textCity.setText(cityName);
    }

    @Override
    public void bind(PrefStore setting) {
        // Started from fragment, so the result returns to that fragment under REQUEST_CITY.
        binding.findLayout.setOnClickListener(v -> fragment.startActivityForResult(WeatherCityActivity.createIntent(getHostContext(), "dw", null), WeatherCityActivity.REQUEST_CITY));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are left alone.
        if (requestCode == WeatherCityActivity.REQUEST_CITY) {
            new CityResultListener(this).onResult(resultCode, data);
        }
    }
}
