/*
 * Click listener that makes the design screen's back button act like the system back action.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 设计页的返回按钮
 */
public final class BackClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;

    public BackClickListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Goes through onBackPressed so the activity's own back handling also runs.
        activity.onBackPressed();
    }
}
