/*
 * A switch item for a style setting: bind sets the title and attaches the change listener, refresh
 * re-reads the stored boolean_0 value, and promptPurchase shows a notice and resets the switch.
 */
package unnamed;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSwitchBinding;
import com.xxxlin.core.utils.ToastUtils;

/**
 * A switch of the style, stored under "boolean_0". A VIP switch changes nothing for other users.
 */
public class BooleanSetting extends BaseFeature2<CommViewFeatureSwitchBinding> {
    public boolean requiresPurchase;
    public String title;
    public boolean defValue;

    public BooleanSetting() {
        this(false, null, false);
    }

    public BooleanSetting(boolean requiresPurchase, String title, boolean defValue) {
        this.requiresPurchase = requiresPurchase;
        this.title = title;
        this.defValue = defValue;
    }

    /**
     * Always reads the one key boolean_0, so every BooleanSetting on the same store sees the same
     * value; defValue covers a missing entry.
     */
    public static boolean readValue(ExtrasJson store, boolean defValue) {
        return store.get("boolean_0", boolean.class, defValue);
    }

    @Override
    public void refresh(PrefStore store) {
        // The listener is detached while the stored state is restored, so restoring it does not
        // fire a change as if the user had toggled the switch.
        binding.featureSwitch.setOnCheckedChangeListener(null);
        binding.featureSwitch.setChecked(readValue(store, defValue));
        binding.featureSwitch.setOnCheckedChangeListener(new ToggleSwitchListener(this, store));
    }

    @Override
    public void bind(PrefStore store) {
        if (!TextUtils.isEmpty(title)) {
            binding.featureTitleTv.setText(title);
        }
        binding.featureSwitch.setOnCheckedChangeListener(new ToggleSwitchListener(this, store));
    }

    /**
     * Shows that VIP is needed and puts the switch back to the stored value.
     */
    public void promptPurchase(PrefStore store) {
        ToastUtils.show(getHostContext().getString(R.string.design_need_vip), 0);
        refresh(getSettings());
    }
}
