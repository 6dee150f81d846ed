/*
 * Binds the views of one history timeline row inside a widget's remote views. The constructor
 * creates one holder per view id, including the date and title text, icon container, start and end
 * line images, the round marker and the icon. It stores each holder both in a named field and in
 * viewHolders under that id, so callers can use a field directly or look a holder up by id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class HistoryItemHolder implements ViewBinder {
    public final WidgetRemoteViews host;
    /**
     * Initialized at its declaration, so the map already exists when the constructor body calls
     * put. The wildcard accepts any RemoteViewsWrapper subtype on put, but values read back come
     * out as Object.
     */
    public final Map<Integer, ? super RemoteViewsWrapper> viewHolders = new HashMap<>();
    public HistoryItemHolder(WidgetRemoteViews host) {
        this.host = host;
        // Each holder is bound to the shared host and its view id. The map key is always the same
        // id passed to its holder, and the pair has to be kept in step when a view is added or
        // renamed.
        this.itemParent = new ViewGroupHolder(host, R.id.item_parent_layout);
        viewHolders.put(R.id.item_parent_layout, this.itemParent);
        this.historyDate = new TextHolder(host, R.id.history_date_tv);
        viewHolders.put(R.id.history_date_tv, this.historyDate);
        this.iconLayout = new ViewGroupHolder(host, R.id.history_icon_layout);
        viewHolders.put(R.id.history_icon_layout, this.iconLayout);
        this.lineStart = new WidgetBackgroundView(host, R.id.line_start_img);
        viewHolders.put(R.id.line_start_img, this.lineStart);
        this.round = new WidgetBackgroundView(host, R.id.round_img);
        viewHolders.put(R.id.round_img, this.round);
        this.historyIcon = new WidgetBackgroundView(host, R.id.history_icon_img);
        viewHolders.put(R.id.history_icon_img, this.historyIcon);
        this.lineEnd = new WidgetBackgroundView(host, R.id.line_end_img);
        viewHolders.put(R.id.line_end_img, this.lineEnd);
        this.title = new TextHolder(host, R.id.history_title);
        viewHolders.put(R.id.history_title, this.title);
    }

    @Override
    public WidgetRemoteViews getHost() {
        return host;
    }

    /**
     * These fields have no initializers, so declaring them after the constructor does not reset
     * the values it assigns.
     */
    public ViewGroupHolder itemParent;
    public TextHolder historyDate;
    public ViewGroupHolder iconLayout;
    public WidgetBackgroundView lineStart;
    public WidgetBackgroundView round;
    public WidgetBackgroundView historyIcon;
    public WidgetBackgroundView lineEnd;
    public TextHolder title;
}
