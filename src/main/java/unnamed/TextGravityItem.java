/*
 * A radio group that mirrors the stored "text_gravity" value and writes it back. refresh checks
 * the button that matches the stored value. bind sets the optional title, picks the plain or VIP
 * title view and installs the change listener. onGravityChecked turns the checked button back into
 * a Gravity constant.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTextGravityBinding;
import com.jalnezo.jni.RaccoonComm;

/**
 * 文字对齐: Gravity.START, CENTER_HORIZONTAL or END under "text_gravity". A VIP item changes
 * nothing for other users.
 */
public class TextGravityItem extends BaseFeature2<CommViewFeatureTextGravityBinding> {
    public boolean vip;
    public String title;

    public TextGravityItem() {
        this(false, null);
    }

    public TextGravityItem(boolean vip, String title) {
        this.vip = vip;
        this.title = title;
    }

    public static int readTextGravity(ExtrasJson store, int defGravity) {
        return store.get("text_gravity", int.class, defGravity);
    }

    @Override
    public void refresh(PrefStore store) {
        int gravity = readTextGravity(store, Gravity.START);
        // Any stored value other than CENTER_HORIZONTAL or END selects the start button; for
        // example, an unset key gives Gravity.START and so text_start_rb.
        int checkedId = gravity == Gravity.CENTER_HORIZONTAL ? R.id.text_center_rb
                : gravity == Gravity.END ? R.id.text_end_rb : R.id.text_start_rb;
        // The listener is removed while checking so this programmatic check does not reach
        // onGravityChecked and write the setting back. Nothing is touched when the right button is
        // already checked.
        if (binding.textGravityGroup.getCheckedRadioButtonId() != checkedId) {
            binding.textGravityGroup.setOnCheckedChangeListener(null);
            binding.textGravityGroup.check(checkedId);
            binding.textGravityGroup.setOnCheckedChangeListener((group, id) -> onGravityChecked(id));
        }
    }

    @Override
    public void bind(PrefStore store) {
        if (!TextUtils.isEmpty(title)) {
            binding.featureTitleTv.setText(title);
            binding.featureTitleTvVip.setText(title);
        }
        binding.featureTitleTv.setVisibility(vip ? View.GONE : View.VISIBLE);
        binding.featureTitleTvVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        binding.textGravityGroup.setOnCheckedChangeListener((group, id) -> onGravityChecked(id));
    }

    public final void onGravityChecked(int checkedId) {
        // A VIP item used by a non-VIP user saves nothing. refresh re-checks the button for the
        // stored value, which undoes the user's tap.
        if (vip && !RaccoonComm.isVip()) {
            refresh(getSettings());
        } else if (checkedId == R.id.text_center_rb) {
            setSetting("text_gravity", Gravity.CENTER_HORIZONTAL);
        } else if (checkedId == R.id.text_end_rb) {
            setSetting("text_gravity", Gravity.END);
        } else if (checkedId == R.id.text_start_rb) {
            setSetting("text_gravity", Gravity.START);
        }
    }
}
