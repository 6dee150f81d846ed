/*
 * Click listener that finishes the AppListActivity it was built with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.activity.AppListActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final AppListActivity activity;

    public FinishActivityClickListener(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
