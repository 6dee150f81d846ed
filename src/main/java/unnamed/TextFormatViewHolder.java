/*
 * Feature view that shows the stored "text_format" string, defaulting to "%d" when it is unset.
 * Taps on the text go to ShowRuleClickListener, and saveFormat writes a format under a given key
 * through setSetting.
 */
package unnamed;

import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolViewFeatureTextFormatBinding;

public class TextFormatViewHolder extends BaseFeature2<AppwidgetCountToolViewFeatureTextFormatBinding> {

    @Override
    public void refresh(PrefStore extras) {
        binding.textContent.setText(extras.get("text_format", String.class, "%d"));
    }

    @Override
    public void bind(PrefStore extras) {
        binding.textContent.setOnClickListener(new ShowRuleClickListener(this));
    }

    public void saveFormat(String key, String format) {
        setSetting(key, format);
    }
}
