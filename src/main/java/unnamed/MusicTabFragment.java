/*
 * Builds the music design screen as a single tab and, on each resume, shows a toast when no music
 * app has been picked yet.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.utils.ToastUtils;

public class MusicTabFragment extends TabbedDesignFragment {

    @Override
    public void onResume() {
        super.onResume();

        String pickMusicApp = AppSettings.getPickedMusicApp(getTabState());
        // TextUtils.isEmpty catches both a null and an empty setting, and since this runs on every
        // resume the toast repeats until an app is picked.
        if (TextUtils.isEmpty(pickMusicApp)) {
            ToastUtils.show(getString(R.string.not_pick_music_app), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void setupTabs() {
        String commDesignMusic = getString(R.string.design_music);
        // Items are added in sequence: permission page, app picker, icon toggle, corner radius,
        // then gravity, and build() comes after all of them.
        TabBuilder musicTab = addTab(R.drawable.ic_tab_music, commDesignMusic);
        musicTab.addFragment(MusicPermissionPage.class);

        String design_pick_music = getString(R.string.design_pick_music);
        musicTab.fragments.add(new AppSettings(design_pick_music));

        String design_show_music_app_icon = getString(R.string.design_show_music_app_icon);
        musicTab.fragments.add(new BooleanSetting(true, design_show_music_app_icon, true));

        musicTab.fragments.add(new FeatureBgRadiusItem(15));

        musicTab.fragments.add(new SquareGravityFeature2(51));

        musicTab.build();
    }
}
