/*
 * Click handler for the design screen's add button that forwards every click to
 * activity.checkTrialAndCreate, where all the logic lives.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * “添加到桌面”：会员小部件先检查试用，再请求桌面放置
 */
public final class AddToDesktopClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;

    public AddToDesktopClickListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.checkTrialAndCreate();
    }
}
