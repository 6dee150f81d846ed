/*
 * Opens SearchActivity from the home search box.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;

/**
 * 首页搜索框：打开小部件搜索
 */
public final class HomeSearchClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeSearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The click is skipped when the fragment has no activity, since startActivity on a
        // detached fragment throws.
        if (fragment.getActivity() != null) {
            fragment.startActivity(new Intent(fragment.getContext(), SearchActivity.class));
        }
    }
}
