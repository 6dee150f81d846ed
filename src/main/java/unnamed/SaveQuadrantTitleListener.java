/*
 * Handles the save menu action on the quadrant title screen. It writes the edited title into the
 * widget's settings under the key for the current quadrant, saves those settings, renumbers the
 * list items by position and stores them, then finishes with an OK result.
 */
package unnamed;

import android.app.Activity;
import android.view.MenuItem;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantActivityEditTitleBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

public final class SaveQuadrantTitleListener implements MenuItem.OnMenuItemClickListener {
    public final QuadrantTitleEditActivity activity;

    public SaveQuadrantTitleListener(QuadrantTitleEditActivity quadrantTitleEditActivity) {
        this.activity = quadrantTitleEditActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        // The text is read as entered, without trimming.
        String title = ((AppwidgetTodoQuadrantActivityEditTitleBinding) activity.binding).txtEt.getText().toString();
        int intValue = activity.quadrant;
        // Only quadrants 0 to 3 have a title key; any other value skips the title but still saves
        // the settings and the items.
        if (intValue == 0) {
            activity.widgetInfo.putString("quadrant_title_0", title);
        } else if (intValue == 1) {
            activity.widgetInfo.putString("quadrant_title_1", title);
        } else if (intValue == 2) {
            activity.widgetInfo.putString("quadrant_title_2", title);
        } else if (intValue == 3) {
            activity.widgetInfo.putString("quadrant_title_3", title);
        }
        AppWidgetCenter appWidgetCenter = AppWidgetCenter.instance;
        String str = activity.serialId;
        PrefStore prefStore = activity.widgetInfo;
        // Settings are saved under the activity's serial id and include the title just put.
        appWidgetCenter.widgetTableStore.saveWidgetSettings(str, prefStore);
        // Store each item's 1-based position in the list
        int size = activity.items.size();
        int i = 0;
        while (i < size) {
            AppInfo item = activity.items.get(i);
            i++;
            // i is incremented before the assignment, so with three items the heights become 1, 2
            // and 3.
            item.height = i;
        }
        // All items are written back in one call after renumbering.
        WidgetTodoDatabase.getInstance().itemDao().updateItems(activity.items);
        // The result is set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return true;
    }
}
