/*
 * Shows a bold switch whose state comes from "font_bold". A user toggle goes through
 * onBoldChanged, which saves the new value, or, for a VIP-only item when the user lacks VIP,
 * reloads the switch from the stored setting.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSwitchBinding;
import com.jalnezo.jni.RaccoonComm;

/**
 * 粗体: whether the widget's text is bold, stored under "font_bold".
 */
public class FontStyleItem extends BaseFeature2<CommViewFeatureSwitchBinding> {
    public boolean isVip;

    public FontStyleItem() {
        this(false);
    }

    public FontStyleItem(boolean isVip) {
        this.isVip = isVip;
    }

    public static boolean readBold(ExtrasJson store, boolean defValue) {
        return store.get("font_bold", boolean.class, defValue);
    }

    @Override
    public void refresh(PrefStore store) {
        // The listener is detached while the switch is set from storage, so the programmatic
        // setChecked does not call onBoldChanged and write the value straight back.
        binding.featureSwitch.setOnCheckedChangeListener(null);
        binding.featureSwitch.setChecked(readBold(store, false));
        binding.featureSwitch.setOnCheckedChangeListener((button, isChecked) -> onBoldChanged(isChecked));
    }

    @Override
    public void bind(PrefStore store) {
        binding.featureTitleTv.setText(R.string.design_font_bold);
        binding.featureSwitch.setOnCheckedChangeListener((button, isChecked) -> onBoldChanged(isChecked));
    }

    public final void onBoldChanged(boolean bold) {
        // For a gated item without VIP nothing is saved, and refresh puts the stored value back on
        // the switch, undoing the tap.
        if (isVip && !RaccoonComm.isVip()) {
            refresh(getSettings());
        } else {
            setSetting("font_bold", bold);
        }
    }
}
