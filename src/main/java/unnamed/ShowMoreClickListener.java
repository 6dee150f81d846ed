/*
 * Click handler that asks the MainActivity hosting the home fragment to switch to bottom tab index
 * 1.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;

/**
 * 首页底部“查看更多”：切到发现页
 */
public final class ShowMoreClickListener implements View.OnClickListener {
    public final HomeItemAdapter owner;

    public ShowMoreClickListener(HomeItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = (HomeFragment) owner.callback;
        // A detached fragment has a null activity, which fails instanceof, so the click then does
        // nothing.
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).selectTab(1);
        }
    }
}
