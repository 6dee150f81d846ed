/*
 * Selects the tab at a stored index in the host fragment's tab layout when run.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.global.databinding.CommWidgetDesignDefaultBinding;

public final class TabSelectRunnable implements Runnable {
    public final TabbedDesignFragment host;
    public final int                  index;

    public TabSelectRunnable(TabbedDesignFragment host, int index) {
        this.host  = host;
        this.index = index;
    }

    @Override
    public final void run() {
        // Casts the host's binding to the default design binding, so the host must hold that
        // binding type.
        TabLayout.Tab tab = ((CommWidgetDesignDefaultBinding) host.binding).tabLayout.getTabAt(index);
        // getTabAt returns null for an index out of range, in which case nothing is selected.
        if (tab != null) {
            tab.select();
        }
    }
}
