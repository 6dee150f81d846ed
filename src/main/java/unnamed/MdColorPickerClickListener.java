/*
 * Test-screen click listener that starts MdColorActivity for a result under request code 41, so
 * the picked result returns to the activity's onActivityResult with that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TestActivity;
import com.jalnezo.comm.widget.global.activity.MdColorActivity;

/**
 * 调试: opens the Material palette in pick mode (flag 1).
 */
public final class MdColorPickerClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public MdColorPickerClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, MdColorActivity.class).putExtra("flag", 1), 41);
    }
}
