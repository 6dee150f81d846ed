/*
 * Shortcut on the home list that opens the hosting home page's help dialog with argument 1.
 * owner.callback must be a HomeFragment, or the click throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;

/**
 * 首页快捷入口“反馈群”
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final HomeItemAdapter owner;

    public FeedbackClickListener(HomeItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ((HomeFragment) owner.callback).showHelpDialog(1);
    }
}
