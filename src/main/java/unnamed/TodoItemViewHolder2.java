/*
 * Binds the views of one to-do row inside a widget's remote views. The constructor creates a
 * holder for each of five view ids on the same host and registers it in a map keyed by that id, so
 * each holder can be reached both through its field and by view id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class TodoItemViewHolder2 implements ViewBinder {
    public final WidgetRemoteViews host;
    /**
     * Keyed by layout view id and filled only in the constructor.
     */
    public final Map<Integer, ? super RemoteViewsWrapper> viewHolders;
    public RemoteViewsWrapper parentLayout;
    public WidgetBackgroundView statusIcon;
    public ParentLayoutHolder contentLayout;
    public TextHolder titleView;
    public TextHolder delLineView;

    public TodoItemViewHolder2(WidgetRemoteViews host) {
        this.viewHolders = new HashMap<>();
        this.host = host;
        // The parent layout uses an indexed holder, unlike the other four views.
        parentLayout = new IndexedViewHolder(host, R.id.item_parent_layout);
        viewHolders.put(R.id.item_parent_layout, parentLayout);
        statusIcon = new WidgetBackgroundView(host, R.id.todo_item_status_icon);
        viewHolders.put(R.id.todo_item_status_icon, statusIcon);
        contentLayout = new ParentLayoutHolder(host, R.id.todo_content_layout);
        viewHolders.put(R.id.todo_content_layout, contentLayout);
        titleView = new TextHolder(host, R.id.todo_item_title);
        viewHolders.put(R.id.todo_item_title, titleView);
        delLineView = new TextHolder(host, R.id.del_line_tv);
        viewHolders.put(R.id.del_line_tv, delLineView);
    }

    /**
     * Returns the single host that every holder was built with.
     */
    @Override
    public WidgetRemoteViews getHost() {
        return host;
    }
}
