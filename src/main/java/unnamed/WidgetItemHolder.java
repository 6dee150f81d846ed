/*
 * Binds the views of a widget layout that shows three items, each with a title, a point wrapper
 * and a point, and the first two with a time. Each wrapper is created over the shared
 * WidgetRemoteViews finder with its layout id and registered in views under that id, so callers
 * can reach a wrapper either through its field or by id. getHost hands back the same finder.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class WidgetItemHolder implements ViewBinder {
    public final WidgetRemoteViews finder;
    public IndexedView parentLayout;
    public TextHolder itemTitle1;
    public RootHolder itemPointWrap1;
    public WidgetBackgroundView itemPoint1;
    public TextHolder itemTime1;
    public TextHolder itemTitle2;
    public RootHolder itemPointWrap2;
    public WidgetBackgroundView itemPoint2;
    public TextHolder itemTime2;
    public TextHolder itemTitle3;
    public RootHolder itemPointWrap3;
    public WidgetBackgroundView itemPoint3;
    /**
     * Lookup from layout id to its wrapper.
     */
    public final Map<Integer, ? super RemoteViewsWrapper> views = new HashMap<>();

    public WidgetItemHolder(WidgetRemoteViews finder) {
        this.finder = finder;
        this.parentLayout = new IndexedView(this.finder, R.id.parent_layout);
        views.put(R.id.parent_layout, this.parentLayout);
        this.itemTitle1 = new TextHolder(this.finder, R.id.item_title1);
        views.put(R.id.item_title1, this.itemTitle1);
        this.itemPointWrap1 = new RootHolder(this.finder, R.id.item_point_wrap1);
        views.put(R.id.item_point_wrap1, this.itemPointWrap1);
        this.itemPoint1 = new WidgetBackgroundView(this.finder, R.id.item_point1);
        views.put(R.id.item_point1, this.itemPoint1);
        this.itemTime1 = new TextHolder(this.finder, R.id.item_time1);
        // itemTime1 is not put into views directly; it is passed with its id to
        // TextBuilder.putAndCreate, whose result becomes itemTitle2.
        this.itemTitle2 = TextBuilder.putAndCreate((HashMap<Integer, ? super RemoteViewsWrapper>) views, R.id.item_time1, this.itemTime1, finder, R.id.item_title2);
        views.put(R.id.item_title2, this.itemTitle2);
        this.itemPointWrap2 = new RootHolder(this.finder, R.id.item_point_wrap2);
        views.put(R.id.item_point_wrap2, this.itemPointWrap2);
        this.itemPoint2 = new WidgetBackgroundView(this.finder, R.id.item_point2);
        views.put(R.id.item_point2, this.itemPoint2);
        this.itemTime2 = new TextHolder(this.finder, R.id.item_time2);
        // The same pattern connects itemTime2 and itemTitle3.
        this.itemTitle3 = TextBuilder.putAndCreate((HashMap<Integer, ? super RemoteViewsWrapper>) views, R.id.item_time2, this.itemTime2, finder, R.id.item_title3);
        views.put(R.id.item_title3, this.itemTitle3);
        // The third wrapper is bound to the item_point_wrap id and registered under it.
        this.itemPointWrap3 = new RootHolder(this.finder, R.id.item_point_wrap);
        views.put(R.id.item_point_wrap, this.itemPointWrap3);
        this.itemPoint3 = new WidgetBackgroundView(this.finder, R.id.item_point3);
        views.put(R.id.item_point3, this.itemPoint3);
    }

    /**
     * Returns the finder given at construction, which every wrapper here shares.
     */
    @Override
    public WidgetRemoteViews getHost() {
        return this.finder;
    }
}
