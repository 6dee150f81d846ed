/*
 * Receives the result of a constellation request and first closes the loading dialog. On success
 * it stores the result and saves the chosen name. On failure it falls back to the fragment's
 * current selection.
 */
package unnamed;

import com.jalnezo.widget.constellation.CardConstellationWidget;
import com.jalnezo.widget.constellation.data.Constellation;

import java.util.Objects;

public final class ConstellationCheckListener implements CardConstellationWidget.ConstellationCallback {
    public final ConstellationFragment.Listener host;
    public final LoadingDialog adapter;
    public final String constellationName;

    public ConstellationCheckListener(ConstellationFragment.Listener listener, LoadingDialog loadingDialog, String name) {
        this.host = listener;
        this.adapter = loadingDialog;
        this.constellationName = name;
    }

    @Override
    public final void onResult(boolean z, Constellation constellation) {
        ConstellationFragment.Listener listener = this.host;
        LoadingDialog loadingDialog = this.adapter;
        String name = this.constellationName;
        // Throws NullPointerException when no listener was supplied, before the dialog is
        // dismissed.
        Objects.requireNonNull(listener);
        loadingDialog.dialog.dismiss();
        // On success the returned constellation is stored under the fragment's current
        // constellation, and the name is saved as the constellation_name setting.
        if (z) {
            ConstellationFragment fragment = listener.owner;
            CardConstellationWidget.putConstellation(fragment.getConstellation(), constellation);
            listener.owner.setSetting("constellation_name", name);
            return;
        }
        // On failure no setting changes, and the fragment's selection handler runs again with its
        // currently selected value.
        ConstellationFragment fragment = listener.owner;
        fragment.onConstellationSelected(fragment.getSelected());
    }
}
