/*
 * Settings feature for the text clock's date-time pattern under "text_clock_format", defaulting to
 * "MM/dd HH:mm". refresh shows the current pattern, and bind opens a TimeFormatClickListener from
 * the layout.
 */
package unnamed;

import com.jalnezo.widget.clock.databinding.AppwidgetClockViewFeatureTextFormatBinding;

public class TextClockFeature extends BaseFeature2<AppwidgetClockViewFeatureTextFormatBinding> {

    public static String getFormat(ExtrasJson store) {
        // getFormat reads an ExtrasJson while refresh reads a PrefStore, with the same key and
        // default.
        return store.get("text_clock_format", String.class, "MM/dd HH:mm");
    }

    @Override
    public void refresh(PrefStore store) {
        binding.formatTv.setText(store.get("text_clock_format", String.class, "MM/dd HH:mm"));
    }

    @Override
    public void bind(PrefStore store) {
        binding.setFormatLayout.setOnClickListener(new TimeFormatClickListener(this, store));
    }
}
