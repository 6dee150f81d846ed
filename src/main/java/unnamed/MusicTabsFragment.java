/*
 * Sets up the music widget's design tabs: one for choosing the music app, with its permission and
 * next-button options, and one for the square shape. On every resume it shows a toast if no music
 * app has been picked yet.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.utils.ToastUtils;

public class MusicTabsFragment extends TabbedDesignFragment {

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back after picking an app rechecks the stored choice, and
        // an empty or missing value shows the toast again.
        if (TextUtils.isEmpty(AppSettings.getPickedMusicApp(getTabState()))) {
            ToastUtils.show(getString(R.string.not_pick_music_app), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void setupTabs() {
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_music, getString(R.string.design_music));
            builder.addFragment(MusicPermissionPage.class);
            builder.fragments.add(new AppSettings(getString(R.string.design_pick_music)));
            builder.fragments.add(new BooleanSetting(true, getString(R.string.design_next_btn), true));
            builder.build();
        }
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
            builder.fragments.add(new FeatureBgRadiusItem(15));
            builder.fragments.add(new FeatureUtils(true));
            builder.fragments.add(new SquareGravityFeature2(51));
            builder.build();
        }
    }
}
