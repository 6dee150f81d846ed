/*
 * Radio group listener for SquareGravityFeature that writes the chosen square position through the
 * feature's setSetting under square_gravity.
 */
package unnamed;

import android.widget.RadioGroup;

import com.jalnezo.jni.RaccoonComm;

/**
 * Saves the checked square position as its index in SQUARE_BUTTON_IDS. A VIP feature changes
 * nothing for other users: the saved position is shown again.
 */
public final class SquareGravityCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SquareGravityFeature feature;
    public final PrefStore store;

    public SquareGravityCheckedListener(SquareGravityFeature feature, PrefStore store) {
        this.feature = feature;
        this.store = store;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (feature.vip && !RaccoonComm.isVip()) {
            feature.refresh(feature.getSettings());
            return;
        }
        // Linear search of SQUARE_BUTTON_IDS: if checkedId is the third id, index 2 is stored. An
        // id that isn't in the array stores nothing.
        for (int index = 0; index < feature.SQUARE_BUTTON_IDS.length; index++) {
            if (feature.SQUARE_BUTTON_IDS[index] == checkedId) {
                feature.setSetting("square_gravity", index);
                return;
            }
        }
    }
}
