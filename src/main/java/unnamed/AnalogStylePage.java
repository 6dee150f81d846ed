/*
 * Keeps a two-option radio group in step with the boolean "analog_2222_style" setting. refresh
 * maps the stored value to a checked button, and bind wires the group to a ClockStyleListener that
 * records the user's choice.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.clock.databinding.AppwidgetClockFeatureAnalog1111StyleBinding;

public class AnalogStylePage extends BaseFeature2<AppwidgetClockFeatureAnalog1111StyleBinding> {
    @Override
    public void refresh(PrefStore prefStore) {
        // A missing setting reads as false, so the hide button is checked by default.
        if (prefStore.get("analog_2222_style", boolean.class, Boolean.FALSE).booleanValue()) {
            ((AppwidgetClockFeatureAnalog1111StyleBinding) this.binding).clockStyle1111.check(R.id.clock_style_1111_show_rb);
        } else {
            ((AppwidgetClockFeatureAnalog1111StyleBinding) this.binding).clockStyle1111.check(R.id.clock_style_1111_hide_rb);
        }
    }

    @Override
    public void bind(PrefStore prefStore) {
        ((AppwidgetClockFeatureAnalog1111StyleBinding) this.binding).clockStyle1111.setOnCheckedChangeListener(null);
        // The listener is detached while refresh checks a button, so that programmatic check is
        // not reported as a user change; it is attached again right after.
        refresh(prefStore);
        ((AppwidgetClockFeatureAnalog1111StyleBinding) this.binding).clockStyle1111.setOnCheckedChangeListener(new ClockStyleListener(this, prefStore));
    }
}
