/*
 * Save button handler for QuadrantEditActivity: persists the edited sort order, then closes the
 * screen.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.todo.activity.QuadrantEditActivity;

public final class QuadrantEditSaveClickListener implements View.OnClickListener {
    public final QuadrantEditActivity activity;

    public QuadrantEditSaveClickListener(QuadrantEditActivity quadrantEditActivity) {
        this.activity = quadrantEditActivity;
    }

    @Override
    public final void onClick(View view) {
        QuadrantEditActivity quadrantEditActivity = this.activity;
        // Saving comes before finish() so the order is written while the activity is still intact.
        quadrantEditActivity.saveSort();
        quadrantEditActivity.finish();
    }
}
