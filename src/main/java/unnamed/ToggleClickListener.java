/*
 * On every click, passes the stored extras and false to the panel's setChecked. The listener keeps
 * no state of its own.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final TogglePanel panel;
    public final ExtrasJson extras;

    public ToggleClickListener(TogglePanel togglePanel, ExtrasJson extrasJson) {
        this.panel = togglePanel;
        this.extras = extrasJson;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.panel.setChecked(this.extras, false);
    }
}
