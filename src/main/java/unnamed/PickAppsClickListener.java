/*
 * Debug screen tap that opens MultipleAppActivity over the test activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TestActivity;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;

/**
 * 调试: opens the multiple-app picker.
 */
public final class PickAppsClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public PickAppsClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity itself is the context for the explicit intent.
        activity.startActivity(new Intent(activity, MultipleAppActivity.class));
    }
}
