/*
 * Reacts to a radio selection in SquareGravityFeature2. For VIP users, the chosen position is
 * saved under "android_square_gravity" as Gravity flags. Otherwise the feature re-binds from
 * stored settings, which resets the radios to the saved choice.
 */
package unnamed;

import com.jalnezo.jni.RaccoonComm;

import android.view.Gravity;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

public final class GravityRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final SquareGravityFeature2 owner;

    public GravityRadioListener(SquareGravityFeature2 fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SquareGravityFeature2 fragment = this.owner;
        // Without VIP, stored prefs are reloaded and nothing is saved.
        if (!RaccoonComm.isVip()) {
            fragment.bind(fragment.getSettings());
        } else {
            // 保存设置、刷新状态
            if (checkedId == R.id.android_top_let_rb) {
                // Top-left is stored as the combined flags TOP | LEFT; an id matching none of the
                // three radios saves nothing.
                fragment.setSetting("android_square_gravity", Gravity.TOP | Gravity.LEFT);
            } else if (checkedId == R.id.android_center_rb) {
                fragment.setSetting("android_square_gravity", Gravity.CENTER);
            } else if (checkedId == R.id.android_bottom_right_rb) {
                fragment.setSetting("android_square_gravity", Gravity.BOTTOM | Gravity.RIGHT);
            }
        }
    }
}
