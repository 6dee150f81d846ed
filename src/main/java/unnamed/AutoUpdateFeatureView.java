/*
 * Mirrors the "auto_update" preference onto a radio group that offers an automatic option and a
 * click option.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceViewFeatureOneAutoUpdateBinding;

public class AutoUpdateFeatureView extends BaseFeature2<AppwidgetSentenceViewFeatureOneAutoUpdateBinding> {

    @Override
    public void bind(PrefStore prefStore) {
        // The listener is removed while refresh checks a button, so that setting the state from
        // storage does not write the same value back. It is reattached afterwards.
        binding.updateToggleGroup.setOnCheckedChangeListener(null);
        refresh(prefStore);
        binding.updateToggleGroup.setOnCheckedChangeListener(new AutoUpdateRadioListener(this));
    }

    @Override
    public void refresh(PrefStore prefStore) {
        boolean isAuto = isAutoUpdate(prefStore);
        if (isAuto) {
            binding.updateToggleGroup.check(R.id.auto_rb);
        } else {
            binding.updateToggleGroup.check(R.id.click_rb);
        }
    }

    public static boolean isAutoUpdate(ExtrasJson prefStore) {
        // A missing key counts as true, so a widget with no stored value starts in automatic mode.
        boolean isAuto = prefStore.get("auto_update", boolean.class, Boolean.TRUE);
        return isAuto;
    }
}
