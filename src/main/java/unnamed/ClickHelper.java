/*
 * Static helpers for clicks on list cells in remote views; the class can't be instantiated.
 */
package unnamed;

import android.content.Intent;
import android.widget.RemoteViews;

/**
 * 列表格子的点击处理
 */
public final class ClickHelper {

    private ClickHelper() {
    }

    /**
     * 让列表格子的点击不做任何事：填入一个没有处理者的空事件
     */
    public static void clearClick(RemoteViews layout, int viewId) {
        // Fills each cell with an Intent whose action is "action_null_event".
        layout.setOnClickFillInIntent(viewId, new Intent("action_null_event"));
    }
}
