/*
 * Observer that saves each emitted PrefStore for the host fragment's widget, then refreshes that
 * widget by serial id.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

public final class WidgetSaveCallback implements Observer<PrefStore> {
    public final TabbedDesignFragment host;

    public WidgetSaveCallback(TabbedDesignFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(PrefStore value) {
        DesignPage owner = host;
        PrefStore store = (PrefStore) value;
        
        AppWidgetCenter appWidgetCenter = AppWidgetCenter.instance;
        // The store is saved first, so refreshWidgetBySerialId runs after the new settings are
        // written.
        appWidgetCenter.widgetTableStore.save(owner.serialId, store);
        appWidgetCenter.refreshWidgetBySerialId(owner.serialId);
    }
}
