/*
 * Opens the title editor for a tapped quadrant. The current sort is saved first, then
 * QuadrantTitleEditActivity starts with the widget ids and the quadrant value, and its result
 * comes back under request code 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;

public final class QuadrantItemClickListener implements OnItemClickListener {
    public final QuadrantEditActivity activity;

    public QuadrantItemClickListener(QuadrantEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        var editActivity = this.activity;
        QuadrantEditActivity.QuadrantItem quadrantItem = (QuadrantEditActivity.QuadrantItem) item;
        // The sort is saved before the new activity starts, so the current order is stored before
        // this screen leaves the foreground.
        editActivity.saveSort();
        var intent = new Intent(editActivity, QuadrantTitleEditActivity.class);
        intent = intent.putExtra("serial_id", editActivity.serialId);
        intent = intent.putExtra("system_widget_id", editActivity.systemWidgetId);
        // The quadrant value is looked up in the activity's quadrants list by click position
        // rather than taken from the item argument.
        intent = intent.putExtra("quadrant", editActivity.quadrants.get(position).quadrant);
        editActivity.startActivityForResult(intent, 1);
    }
}
