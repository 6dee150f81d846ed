/*
 * Settings section for the seniverse weather server. It is visible only while that server is
 * chosen. The private key is kept in an app-wide cache shared by all weather widgets, while the
 * city id and name are per-widget settings. Tapping the key row opens a key input; tapping the
 * city row opens the city search with the current key. The picked city comes back through
 * onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalnezo.widget.weather.activity.WeatherCityActivity;
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherViewFeatureSeniverseServerBinding;

/**
 * 心知天气: the user's private key (kept app-wide, one for every weather widget) and the city for
 * the "seniverse" server. Shown only while that server is chosen.
 */
public class SeniverseWeatherFeature extends BaseFeature2<AppwidgetWeatherViewFeatureSeniverseServerBinding> {

    public static String getSeniverseCityId(ExtrasJson setting) {
        return setting.get("seniverse_city_id", String.class, null);
    }

    public static String getPrivateKey() {
        // The key is read from WeatherCache, not from the widget's own settings, so changing it
        // affects every weather widget.
        return WeatherCache.cache.getString("weather_seniverse_key", null);
    }

    public static void setPrivateKey(String key) {
        WeatherCache.cache.encode("weather_seniverse_key", key);
    }

    @Override
    public void bind(PrefStore setting) {
        binding.keyLayout.setOnClickListener(new InputPrivateKeyClickListener(this));
        // The current key goes with the intent, so the city search can use it.
        binding.findLayout.setOnClickListener(v -> fragment.startActivityForResult(
                WeatherCityActivity.createIntent(getHostContext(), "seniverse", getPrivateKey()),
                WeatherCityActivity.REQUEST_SENIVERSE_CITY));
    }

    @Override
    public void refresh(PrefStore setting) {
        String server = WeatherServerHelper.getWeatherServer(setting);
        // Every other server hides the whole section, though its values stay saved.
        binding.getRoot().setVisibility("seniverse".equals(server) ? View.VISIBLE : View.GONE);
        String key = getPrivateKey();
        // Only the last four characters of the key are shown.
        binding.textKey.setText(TextUtils.isEmpty(key) ? "" : "****" + key.substring(Math.max(0, key.length() - 4)));
        binding.textCity.setText(setting.get("seniverse_city_name", String.class, null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored here. The listener receives the key read at result time.
        if (requestCode == WeatherCityActivity.REQUEST_SENIVERSE_CITY) {
            new WeatherCityPickListener(this, getPrivateKey()).onResult(resultCode, data);
        }
    }
}
