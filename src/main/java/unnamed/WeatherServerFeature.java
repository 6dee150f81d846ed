/*
 * Settings row that mirrors the stored weather server in a radio group and hands the user's
 * changes to WeatherServerListener.
 */
package unnamed;

import com.jalnezo.widget.weather.databinding.AppwidgetWeatherViewFeatureServerBinding;

/**
 * 天气数据来源: switches the widget between the "dw" and the "seniverse" server.
 */
public class WeatherServerFeature extends BaseFeature2<AppwidgetWeatherViewFeatureServerBinding> {

    @Override
    public void bind(PrefStore setting) {
        binding.serverRg.setOnCheckedChangeListener(new WeatherServerListener(this));
    }

    @Override
    public void refresh(PrefStore setting) {
        String server = WeatherServerHelper.getWeatherServer(setting);
        // Only an exact match of the second server name selects its button; the default and any
        // other stored value fall back to the dw button.
        int checkedId = "seniverse".equals(server) ? binding.seniverseBtn.getId() : binding.dwBtn.getId();
        if (binding.serverRg.getCheckedRadioButtonId() != checkedId) {
            binding.serverRg.check(checkedId);
        }
    }
}
