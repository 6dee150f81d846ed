/*
 * Opens the search screen for a result, with request code 3, when the search box is clicked. A
 * shared-element transition animates the search box and icon, except in Huawei Magic Window mode,
 * where the screen opens with no animation.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.example.raccoon.dialogwidget.app.activity.added_search.AddedSearchActivity;
import com.example.raccoon.dialogwidget.app.activity.main.added.MainAddedFragment;

public final class SearchBoxClickListener implements View.OnClickListener {
    public final MainAddedFragment fragment;

    public SearchBoxClickListener(MainAddedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity fragmentActivity = fragment.getActivity();
        // A fragment with no activity does nothing on click.
        if (fragmentActivity != null) {
            Intent intent = new Intent(fragment.getContext(), AddedSearchActivity.class);
            if (VendorUtils.isHuaweiMagicWindow(fragment.getActivity())) {
                // Request code 3 is how the fragment tells this result apart in its result
                // callback.
                fragment.startActivityForResult(intent, 3);
            } else {
                // Each string is a transition name; the launched activity's views need the same
                // names for the shared-element animation to match them.
                Pair<View, String>[] shareViews = new Pair[2];
                RelativeLayout searchBox = fragment.binding.searchBox;
                shareViews[0] = new Pair<>(searchBox, "share_search_box");
                ImageView searchIcon = fragment.binding.searchIcon;
                shareViews[1] = new Pair<>(searchIcon, "share_search_icon");
                Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragmentActivity, shareViews).toBundle();
                fragment.startActivityForResult(intent, 3, options);
            }
        }
    }
}
