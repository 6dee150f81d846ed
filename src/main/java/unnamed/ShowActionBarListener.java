/*
 * Saves the "rss_show_action_bar" setting from a radio group: show_rb stores true and hide_rb
 * stores false.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

public final class ShowActionBarListener implements RadioGroup.OnCheckedChangeListener {
    public final BaseFeature owner;

    public ShowActionBarListener(BaseFeature settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        BaseFeature prefEditor = owner;
        if (i == R.id.show_rb) {
            prefEditor.setSetting("rss_show_action_bar", Boolean.TRUE);
        } else if (i == R.id.hide_rb) {
            prefEditor.setSetting("rss_show_action_bar", Boolean.FALSE);
        }
    }
}
