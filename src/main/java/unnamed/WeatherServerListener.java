/*
 * Maps the weather source radio choice to the weather_server setting, storing the string dw or
 * seniverse.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

public final class WeatherServerListener implements RadioGroup.OnCheckedChangeListener {
    public final WeatherServerFeature feature;

    public WeatherServerListener(WeatherServerFeature weatherServerFeature) {
        this.feature = weatherServerFeature;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        BaseFeature it = this.feature;
        if (checkedId == R.id.dw_btn) {
            it.setSetting("weather_server", "dw");
            return;
        }
        // Any other checked id leaves the setting as it was.
        if (checkedId == R.id.seniverse_btn) {
            it.setSetting("weather_server", "seniverse");
        }
    }
}
