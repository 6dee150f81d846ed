package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class TodoItemViewHolder implements ViewBinder {
    public final WidgetRemoteViews host;
    /**
     * Holds only the eight top-level holders keyed by layout id; item1 to item3 and dividing1 to
     * dividing2 are not entered here.
     */
    public final Map<Integer, ? super RemoteViewsWrapper> viewMap = new HashMap<>();

    public WidgetBackgroundView bgImg;
    public RootHolder background;
    public RootHolder actionLayout;
    public LayoutHolder wrapTitle;
    public TextHolder todoTitle;
    public WidgetBackgroundView todoImg;
    public WidgetBackgroundView addBtn;
    public LayoutHolder itemWrap;

    public TodoItemViewHolder2 item1;
    public DividingItemManager dividing1;

    public TodoItemViewHolder2 item2;
    public DividingItemManager dividing2;

    public TodoItemViewHolder2 item3;

    public TodoItemViewHolder(WidgetRemoteViews host) {
        this.host = host;
        // android.R.id.background is the framework's id, not the app's, so the root holder targets
        // that id in the widget layout.
        this.background = new RootHolder(host, android.R.id.background);
        viewMap.put(android.R.id.background, background);
        this.bgImg = new WidgetBackgroundView(host, R.id.bg_img);
        viewMap.put(R.id.bg_img, bgImg);
        this.actionLayout = new RootHolder(host, R.id.action_layout);
        viewMap.put(R.id.action_layout, actionLayout);
        this.wrapTitle = new LayoutHolder(host, R.id.wrap_title);
        viewMap.put(R.id.wrap_title, wrapTitle);
        this.todoTitle = new TextHolder(host, R.id.todo_title);
        viewMap.put(R.id.todo_title, todoTitle);
        this.todoImg = new WidgetBackgroundView(host, R.id.todo_img);
        viewMap.put(R.id.todo_img, todoImg);
        this.addBtn = new WidgetBackgroundView(host, R.id.todo_item_add_btn);
        viewMap.put(R.id.todo_item_add_btn, addBtn);
        this.itemWrap = new LayoutHolder(host, R.id.item_wrap);
        viewMap.put(R.id.item_wrap, itemWrap);

        // Each item row gets its own holder whose parentLayout points at R.id.item1, item2 or
        // item3; rows are built in order item1, dividing1, item2, dividing2, item3.
        item1 = new TodoItemViewHolder2(host);
        item1.parentLayout = new LayoutHolder(host, R.id.item1);
        dividing1 = new DividingItemManager(host);
        dividing1.dividingItem = new LayoutHolder(host, R.id.dividing1);

        item2 = new TodoItemViewHolder2(host);
        item2.parentLayout = new LayoutHolder(host, R.id.item2);
        dividing2 = new DividingItemManager(host);
        dividing2.dividingItem = new LayoutHolder(host, R.id.dividing2);

        item3 = new TodoItemViewHolder2(host);
        item3.parentLayout = new LayoutHolder(host, R.id.item3);
    }

    @Override
    public WidgetRemoteViews getHost() {
        // Exposes the shared host that every holder here was created with.
        return host;
    }
}
