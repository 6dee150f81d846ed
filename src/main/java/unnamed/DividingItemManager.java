/*
 * Wraps the widget's dividing item view in a RemoteViewItem tied to the host RemoteViews and
 * registers it in a map keyed by view id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class DividingItemManager implements ViewBinder {

    public final WidgetRemoteViews host;

    // ui
    public RemoteViewsWrapper dividingItem;

    // items, keyed by view id
    public final Map<Integer, ? super RemoteViewsWrapper> itemMap = new HashMap<>();

    /**
     * The map holds the dividing item under R.id.item_dividing once construction finishes.
     */
    public DividingItemManager(WidgetRemoteViews host) {
        this.host = host;
        dividingItem = new RemoteViewItem(host, R.id.item_dividing);

        itemMap.put(R.id.item_dividing, dividingItem);
    }

    @Override
    public WidgetRemoteViews getHost() {
        return host;
    }
}
