/*
 * Hides the login tip bar at the top of the design screen by setting it to GONE, so it takes no
 * space; nothing here shows it again.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 关闭设计页顶部的提示条
 */
public final class TipCloseClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;

    public TipCloseClickListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.loginTipsLayout.setVisibility(View.GONE);
    }
}
