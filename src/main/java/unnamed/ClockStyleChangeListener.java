/*
 * Saves the clock style chosen in a radio group, pairing the 1111 analog style flag with a
 * matching opaque background color.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Objects;

public final class ClockStyleChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsHost host;
    public final PrefStore settings;

    public ClockStyleChangeListener(SettingsHost host, PrefStore settings) {
        this.host = host;
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        BaseFeature fragment = this.host;
        Objects.requireNonNull(fragment);
        // Each branch writes its three keys together in one setSettings call; a checked id that
        // matches neither button changes nothing.
        if (checkedId == R.id.clock_style_1111_show_rb) {
            HashMap<String, Object> newSettings = new HashMap<>();
            newSettings.put("analog_1111_style", true);
            newSettings.put("bg", "color://16777215"); // 0xFFFFFF = 16777215
            // 255 is the top of the 0–255 alpha range, so the background is fully opaque in both
            // styles.
            newSettings.put("bg_alpha", 255);
            fragment.setSettings(newSettings);
        } else if (checkedId == R.id.clock_style_1111_hide_rb) {
            HashMap<String, Object> newSettings = new HashMap<>();
            newSettings.put("analog_1111_style", false);
            newSettings.put("bg", "color://1710618"); // 0x1A1A1A = 1710618
            newSettings.put("bg_alpha", 255);
            fragment.setSettings(newSettings);
        }
    }
}
