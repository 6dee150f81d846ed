/*
 * Shows the widget's text template. refresh writes the stored "text_format" value into the text
 * view. bind only wires the click handler, so the text appears only once refresh runs.
 */
package unnamed;

import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureDateFromatBinding;

public class TextFormatFeature extends BaseFeature2<AppwidgetTimeViewFeatureDateFromatBinding> {
    /**
     * The literal is always replaced by the constructor argument, which becomes the fallback in
     * refresh.
     */
    public String textFormat = "在一起已有%d天❤️";

    public static String readTextFormat(PrefStore prefStore, String defaultVal) {
        return prefStore.get("text_format", String.class, defaultVal);
    }

    public TextFormatFeature(String textFormat) {
        this.textFormat = textFormat;
    }

    @Override
    public void refresh(PrefStore store) {
        // Same key as readTextFormat, falling back to the constructor's template.
        String textFormat = store.get("text_format", String.class, this.textFormat);
        binding.targetTimeFormat.setText(textFormat);
    }

    @Override
    public void bind(PrefStore store) {
        binding.targetTimeFormat.setOnClickListener(new BirthdayRuleClickListener(this));
    }

}
