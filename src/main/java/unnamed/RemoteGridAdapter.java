/*
 * Fills a fixed 5x5 RemoteViews table. Rows and columns beyond the requested size are hidden, and
 * every visible cell receives the view its CellBuilder returns for the cell's row-major position.
 * Every cell is cleared before filling, so rebuilding never leaves old content behind.
 */
package unnamed;

import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

/**
 * 网格小部件：在 1 到 5 行、1 到 5 列的格子里摆放单元格，第 position 格取 items 的第 position 项（不够时为 null）
 */
public final class RemoteGridAdapter {

    /**
     * Returning null leaves that cell empty.
     */
    public interface CellBuilder {
        RemoteViews buildView(int position, Object item);
    }

    public static final int[] ROW_IDS = {R.id.grid_row_0, R.id.grid_row_1, R.id.grid_row_2, R.id.grid_row_3, R.id.grid_row_4};

    public static final int[][] CELL_IDS = {
            {R.id.grid_cell_0_0, R.id.grid_cell_0_1, R.id.grid_cell_0_2, R.id.grid_cell_0_3, R.id.grid_cell_0_4},
            {R.id.grid_cell_1_0, R.id.grid_cell_1_1, R.id.grid_cell_1_2, R.id.grid_cell_1_3, R.id.grid_cell_1_4},
            {R.id.grid_cell_2_0, R.id.grid_cell_2_1, R.id.grid_cell_2_2, R.id.grid_cell_2_3, R.id.grid_cell_2_4},
            {R.id.grid_cell_3_0, R.id.grid_cell_3_1, R.id.grid_cell_3_2, R.id.grid_cell_3_3, R.id.grid_cell_3_4},
            {R.id.grid_cell_4_0, R.id.grid_cell_4_1, R.id.grid_cell_4_2, R.id.grid_cell_4_3, R.id.grid_cell_4_4}};

    public static WidgetRemoteViews build(WidgetBase widget, int rows, int cols, List items, CellBuilder builder) {
        // Clamped to 1..5, e.g. 0 becomes 1 and 9 becomes 5.
        rows = Math.max(1, Math.min(ROW_IDS.length, rows));
        cols = Math.max(1, Math.min(ROW_IDS.length, cols));
        WidgetRemoteViews table = new WidgetRemoteViews(widget, R.layout.comm_remoteviews_grid_table);
        for (int r = 0; r < ROW_IDS.length; r++) {
            table.setViewVisibility(ROW_IDS[r], r < rows ? View.VISIBLE : View.GONE);
            for (int c = 0; c < CELL_IDS[r].length; c++) {
                int cellId = CELL_IDS[r][c];
                // Extra columns are INVISIBLE rather than GONE, so they still take space within
                // their row.
                table.setViewVisibility(cellId, c < cols ? View.VISIBLE : View.INVISIBLE);
                table.removeAllViews(cellId);
                if (r < rows && c < cols) {
                    // Row-major index using the clamped column count; with cols 3, the cell at row
                    // 1, column 2 is position 5.
                    int position = r * cols + c;
                    // Positions past the list end get a null item, e.g. 4 items in a 2x3 grid give
                    // null for positions 4 and 5.
                    Object item = position < items.size() ? items.get(position) : null;
                    RemoteViews cell = builder.buildView(position, item);
                    if (cell != null) {
                        table.addView(cellId, cell);
                    }
                }
            }
        }
        return table;
    }
}
