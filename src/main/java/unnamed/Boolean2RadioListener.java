/*
 * Turns a radio-group selection into the "boolean_2" setting. The show button stores true and the
 * hide button stores false, both through the presenter's setSetting.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

public final class Boolean2RadioListener implements RadioGroup.OnCheckedChangeListener {

    public final BaseFeature presenter;

    public final PrefStore settings;

    public Boolean2RadioListener(BaseFeature presenter, PrefStore settings) {
        this.presenter = presenter;
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // If the group is cleared or any other id is checked, neither branch matches and the
        // stored setting is left as it was.
        if (checkedId == R.id.template_boolean2_show_rb) {
            presenter.setSetting("boolean_2", Boolean.TRUE);
        } else if (checkedId == R.id.template_boolean2_hide_rb) {
            presenter.setSetting("boolean_2", Boolean.FALSE);
        }
    }
}
