/*
 * Maps the show or hide radio choice to a boolean show_head setting on the feature.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

public final class ShowHeadListener implements RadioGroup.OnCheckedChangeListener {
    public final BaseFeature feature;

    public ShowHeadListener(BaseFeature showHeadFeature) {
        this.feature = showHeadFeature;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        BaseFeature it = this.feature;
        // Show stores true and returns at once; hide stores false.
        if (checkedId == R.id.show_rb) {
            it.setSetting("show_head", Boolean.TRUE);
            return;
        }
        // Any other checked id, including -1 when the group is cleared, leaves the setting
        // unchanged.
        if (checkedId == R.id.hide_rb) {
            it.setSetting("show_head", Boolean.FALSE);
        }
    }
}
