/*
 * Shows the stored seconds clock format as a checked radio button, and reattaches the change
 * listener once the value has been shown.
 */
package unnamed;

import android.widget.RadioButton;

import com.jalnezo.widget.weather.databinding.AppwidgetWeatherViewFeatureShowSecondBinding;

// used to config clock format
public class ClockSecondFormatFeature extends BaseFeature2<AppwidgetWeatherViewFeatureShowSecondBinding> {

  public void bindValue(ExtrasJson extras) {
    String format = extras.get("clock_format_second", String.class, "HH:mm");
    // Each radio button is tagged with its format string; a stored format with no matching tag
    // falls back to the first button, as does the "HH:mm" default.
    RadioButton button = (RadioButton) binding.getRoot().findViewWithTag(format);
    if (button == null) {
      button = binding.format1Rb;
    }
    button.setChecked(true);
  }

  @Override
  public void refresh(PrefStore extras) {
    // The listener is removed first so that checking the button here does not write the value
    // straight back to the store.
    binding.clockFormatRg.setOnCheckedChangeListener(null);
    bindValue(extras);
    binding.clockFormatRg.setOnCheckedChangeListener(new RadioGroupCheckListener(this));
  }
}
