/*
 * Click handler that holds the design activity and asks for portrait orientation on each click.
 * The system may recreate the activity to apply the new orientation.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 华为平行视窗中退出全屏回到竖屏
 */
public final class ExitFullscreenClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;

    public ExitFullscreenClickListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
