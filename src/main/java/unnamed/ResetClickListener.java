/*
 * Removes the bg and bg_alpha keys from the feature's current settings and saves them, doing
 * nothing when no settings exist yet.
 */
package unnamed;

import android.view.View;

/**
 * Drops the chosen background colour and alpha, so the widget's own defaults apply again.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final BgColorFeature host;
    public final PrefStore store;

    public ResetClickListener(BgColorFeature host, PrefStore store) {
        this.host = host;
        this.store = store;
    }

    @Override
    public void onClick(View view) {
        PrefStore current = host.getSettings();
        if (current != null) {
            current.remove("bg");
            current.remove("bg_alpha");
            // Saved once after both removals, so the two keys disappear together.
            host.saveSettings();
        }
    }
}
