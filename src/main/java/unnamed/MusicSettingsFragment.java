/*
 * Lays out the music widget's design screen as four tabs: background, font, music and shape. Each
 * tab is made by addTab, filled with pages and closed with build(). The music tab mixes page
 * classes with ready-made setting instances. Each time the screen resumes, a toast names the first
 * missing prerequisite.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.xxxlin.core.utils.ToastUtils;

public class MusicSettingsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder background = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        background.addFragment(BgColorFeature.class);
        background.addFragment(BackgroundImageSetting.class);
        background.addFragment(AlphaConfig.class);
        background.addFragment(FeatureBgRadiusItem.class);
        background.build();

        TabBuilder font = addTab(R.drawable.ic_tab_font, 
        getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        font.addFragment(FontColorTab.class);
        font.build();

        TabBuilder music = addTab(R.drawable.ic_tab_music, getString(R.string.design_music));
        music.addFragment(MusicPermissionPage.class);
        AppSettings pickMusicApp = new AppSettings(getString(R.string.design_pick_music));
        // Instances go straight into the builder's fragments list, while addFragment takes a
        // class. Both kinds are added before build().
        music.fragments.add(pickMusicApp);
        BooleanSetting enableAlbum = new BooleanSetting(false , getString(R.string.design_album_image) , true);
        music.fragments.add(enableAlbum);
        music.build();

        TabBuilder shape = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shape.addFragment(FeatureUtils.class);
        shape.addFragment(SquareGravityFeature.class);
        shape.build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The checks run in order. Without notification-listener access, only the permission toast
        // appears. The music-app reminder appears only once access is granted and the tab state
        // holds no chosen app, meaning null or empty.
        if(!AppUtils.isNotificationListenerEnabled(getContext(), CommNotificationListenerService.class)) {
            ToastUtils.show(getString(R.string.not_music_permissions), Toast.LENGTH_SHORT);
        } else if(TextUtils.isEmpty(AppSettings.getMusicApp(getTabState()))) {
            ToastUtils.show(getString(R.string.please_pick_music_app), Toast.LENGTH_SHORT);
        }
    }

}
