/*
 * Counts taps on a counter held by the test activity and shows the running count in a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.app.activity.TestActivity;

/**
 * 调试: shows a toast with the number of taps so far.
 */
public final class ToastClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public ToastClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The counter goes up before the toast, so the first tap shows "Toast 1"; the count lives
        // on the activity and keeps rising for as long as that activity lives.
        activity.counter++;
        Toast.makeText(activity, "Toast " + activity.counter, Toast.LENGTH_SHORT).show();
    }
}
