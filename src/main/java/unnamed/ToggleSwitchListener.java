/*
 * Switch handler for a boolean setting that may require a purchase; users who are not VIP are
 * prompted to buy instead of having the value saved.
 */
package unnamed;

import com.jalnezo.jni.RaccoonComm;

import android.widget.CompoundButton;

public final class ToggleSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BooleanSetting setting;
    public final PrefStore prefStore;

    public ToggleSwitchListener(BooleanSetting booleanSetting, PrefStore prefStore) {
        this.setting = booleanSetting;
        this.prefStore = prefStore;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BooleanSetting setting = this.setting;
        PrefStore item = this.prefStore;
        // When the setting needs a purchase and the native check reports the user is not VIP, the
        // new value is not stored, and the purchase prompt receives the pref store instead.
        if (setting.requiresPurchase && !RaccoonComm.isVip()) {
            setting.promptPurchase(item);
        } else {
            // Otherwise the checked state is saved under boolean_0.
            setting.setSetting("boolean_0", Boolean.valueOf(isChecked));
        }
    }
}
