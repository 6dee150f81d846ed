/*
 * Debug-screen button that starts WidgetChooseActivity with a bare Intent; no widget id or other
 * extra is passed, so the chooser opens unattached to any placed widget.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.TestActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetChooseActivity;

/**
 * 调试: opens the widget list, not bound to any placed widget.
 */
public final class WidgetListClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public WidgetListClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WidgetChooseActivity.class));
    }
}
