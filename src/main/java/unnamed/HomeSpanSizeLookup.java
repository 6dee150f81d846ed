/*
 * Tells the grid how many columns each home row occupies by reading the item at the same position
 * in the adapter's list.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 首页 6 列网格中每项占的列数：小部件预览按它的 SpanSize 宽度，新品两项一行，其余占满一行
 */
public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeItemAdapter adapter;

    public HomeSpanSizeLookup(HomeItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        HomeItemAdapter.HomeItem item = adapter.items.get(position);
        if (item instanceof HomeItemAdapter.WidgetPreviewItem) {
            // The width must not exceed the grid's span count, or GridLayoutManager rejects the
            // item.
            return ((HomeItemAdapter.WidgetPreviewItem) item).spanSize.w;
        } else if (item instanceof HomeItemAdapter.NewWidgetItem) {
            // Three columns puts new widgets two to a row. Titles, the quick entry and show-more
            // fill all six columns.
            return 3;
        }
        return 6;
    }
}
