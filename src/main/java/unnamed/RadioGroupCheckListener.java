/*
 * Saves the seconds display format when a radio button is checked: the button with checkedId is
 * found in the feature's root view, and its tag text is stored under clock_format_second.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ClockSecondFormatFeature owner;

    public RadioGroupCheckListener(ClockSecondFormatFeature owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        var feature = this.owner;
        feature.setSetting("clock_format_second", ((RadioButton) feature.binding.getRoot().findViewById(checkedId)).getTag().toString());
    }
}
