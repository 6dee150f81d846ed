/*
 * Opens WidgetChooseActivity for the design screen's system widget id and waits for the choice
 * under request code 291.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetChooseActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 已放置的小部件“更换功能”：为这个桌面小部件另选一种小部件
 */
public final class ReplaceFeatureClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;

    public ReplaceFeatureClickListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, WidgetChooseActivity.class);
        // Read from the activity at click time, so systemWidgetId must already be set when the
        // button is pressed.
        intent.putExtra("_system_widget_id", activity.systemWidgetId);
        activity.startActivityForResult(intent, 291);
    }
}
