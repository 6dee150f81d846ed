/*
 * Holds the three values in final fields. The item list is stored as given, so later changes to
 * that list show through.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;

import java.util.List;

/**
 * 发现页的一个分组：分组、展示的小部件，以及是否还有更多（点开后展示整组）
 */
public class DiscoverGroup {
    public final WidgetGroupEnum group;
    public final List<DiscoverItem> items;
    public final boolean hasMore;

    public DiscoverGroup(WidgetGroupEnum group, List<DiscoverItem> items, boolean hasMore) {
        this.group = group;
        this.items = items;
        this.hasMore = hasMore;
    }
}
