/*
 * Click handler that closes the quick-start activity with finishAndRemoveTask, which also removes
 * its task from the recent-apps list.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.activity.QuickStartActivity;

public final class QuickStartCloseListener implements View.OnClickListener {
    public final QuickStartActivity activity;

    public QuickStartCloseListener(QuickStartActivity activity) {
        this.activity = activity;
    }

    @Override
public final void onClick(View v) {
        activity.finishAndRemoveTask();
    }
}
