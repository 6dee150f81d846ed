/*
 * Builds a grid inside a widget's remote views: setItems clears the parent layout and adds rows of
 * up to seven cell slots, filling each from the factory in row-major order.
 */
package unnamed;

import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 按行列排开的格子（如月历），每个格子的视图由 {@link CellViewFactory} 创建
 */
public class CellListView extends WidgetRemoteViews {

    /**
     * 一行最多的格子数，与 appwidget_cell_list_row 的格位数相同
     */
    public static final int[] CELL_IDS = {R.id.cell_1, R.id.cell_2, R.id.cell_3, R.id.cell_4, R.id.cell_5, R.id.cell_6, R.id.cell_7};

    public interface CellViewFactory {
        /**
         * @return 格子的视图，null 表示空格子
         */
        RemoteViews createRemoteViews(int position, Object item);
    }

    public final WidgetBase widget;
    public final CellViewFactory factory;
    public final int columns;
    public final int rows;
    public final List<Object> items = new ArrayList<>();

    public CellListView(WidgetBase widget, CellViewFactory factory, int columns, int rows) {
        super(widget, R.layout.appwidget_cell_list);
        this.widget = widget;
        this.factory = factory;
        this.columns = columns;
        this.rows = rows;
    }

    public void setItems(List<?> list) {
        items.clear();
        // Replaces any previous items; the list's elements are added by reference.
        items.addAll(list);
        removeAllViews(R.id.parent_layout);
        for (int row = 0; row < rows; row++) {
            WidgetRemoteViews rowViews = new WidgetRemoteViews(widget, R.layout.appwidget_cell_list_row);
            // Only seven slots exist per row, so columns above seven cannot all be shown; slots
            // past columns are hidden.
            for (int column = 0; column < CELL_IDS.length; column++) {
                if (column >= columns) {
                    rowViews.setViewVisibility(CELL_IDS[column], android.view.View.GONE);
                    continue;
                }
                // Row-major index; with 7 columns, row 2 column 3 is position 17.
                int position = row * columns + column;
                // Positions past the list leave slots empty, as does a factory returning null;
                // every row is still added, so rows fixes the grid height.
                if (position < items.size()) {
                    RemoteViews cell = factory.createRemoteViews(position, items.get(position));
                    if (cell != null) {
                        rowViews.addView(CELL_IDS[column], cell);
                    }
                }
            }
            addView(R.id.parent_layout, rowViews);
        }
    }
}
