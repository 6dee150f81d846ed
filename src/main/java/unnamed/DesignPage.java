/*
 * Base class for the per-widget design pages. Subclasses must supply getStore and may override
 * onSaveState and onClearState, which do nothing here.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A widget's design page, shown by the design screen under the preview. The screen sets the
 * arguments (_system_widget_id, _serial_id, _extra) and hands in its own bundle as savedState, so
 * what the page saves there outlives the page when the screen rebuilds it.
 */
public abstract class DesignPage extends Fragment {
    /**
     * Stays -1 unless the screen assigns an id.
     */
    public int systemWidgetId = -1;
    public String serialId;
    /**
     * The extras the design screen was opened with (e.g. check_tab_name).
     */
    public PrefStore extras = new PrefStore();
    /**
     * Never null: the design screen replaces it with its own bundle.
     */
    public Bundle savedState = new Bundle();

    /**
     * The style being designed.
     */
    public abstract PrefStore getStore();

    /**
     * Writes the page's state (e.g. the current tab) into the screen's bundle.
     */
    public void onSaveState(Bundle savedState) {
    }

    /**
     * The design ends: the shared state is dropped.
     */
    public void onClearState() {
    }

    /**
     * Called by the design screen before it rebuilds the page.
     */
    public void updateArguments(Bundle savedState) {
        // The bundle is swapped in first, so the subclass writes into the screen's bundle and not
        // the old one; later reads of savedState see that same object.
        this.savedState = savedState;
        onSaveState(savedState);
    }

    public boolean isLoaded() {
        // Counts as loaded only while attached to its activity; it is false before attaching and
        // after removal.
        return isAdded();
    }
}
