/*
 * Click listener that finishes QuadrantTitleEditActivity and removes its task from the recent-apps
 * list.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final QuadrantTitleEditActivity activity;

    public FinishClickListener(QuadrantTitleEditActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finishAndRemoveTask();
    }
}
