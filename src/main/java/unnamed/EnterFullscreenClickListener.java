/*
 * On click, requests landscape orientation for the design screen. The request stays in effect
 * until something sets another orientation.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 华为平行视窗中切到横屏全屏
 */
public final class EnterFullscreenClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;

    public EnterFullscreenClickListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
