/*
 * A shared page with zero rows; getViewAt has no row to build and returns null.
 */
package unnamed;

import android.widget.RemoteViews;

/**
 * 没有行的列表
 */
public class EmptyViewsFactory extends TabPage {

    public static final EmptyViewsFactory EMPTY = new EmptyViewsFactory();

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        return null;
    }
}
