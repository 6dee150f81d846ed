/*
 * Click handler that gets the home fragment by casting the adapter's callback and makes it show
 * its help dialog with argument 0.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;

/**
 * 首页快捷入口“关注公众号”
 */
public final class SubscribeClickListener implements View.OnClickListener {
    public final HomeItemAdapter owner;

    public SubscribeClickListener(HomeItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ((HomeFragment) owner.callback).showHelpDialog(0);
    }
}
