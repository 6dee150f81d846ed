/*
 * Writes one of two preset settings maps through the page's setSettings when a clock-style radio
 * button is checked; any other checked id writes nothing.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Objects;

public final class ClockStyleListener implements RadioGroup.OnCheckedChangeListener {
    public final AnalogStylePage presenter;
    public final PrefStore config;

    public ClockStyleListener(AnalogStylePage presenter, PrefStore config) {
        this.presenter = presenter;
        this.config = config;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        BaseFeature o = this.presenter;
        // Throws NullPointerException at once if no page was supplied.
        Objects.requireNonNull(o);
        if (checkedId == R.id.clock_style_1111_show_rb) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("analog_2222_style", Boolean.TRUE);
            map.put("bg", "color://-1");
            map.put("bg_alpha", 255);
            o.setSettings(map);
        } else if (checkedId == R.id.clock_style_1111_hide_rb) {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("analog_2222_style", Boolean.FALSE);
            map1.put("bg", "color://" + 0x212121);
            map1.put("bg_alpha", 255);
            o.setSettings(map1);
        }
    }
}
