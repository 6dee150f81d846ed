/*
 * Lays out the design screen as five tabs: background, font, shape, progress color and timer. Each
 * tab is created with addTab, filled with pages and finished with build() before the next tab
 * starts.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class ProgressTimerSettingsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder background = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        background.addFragment(BgColorFeature.class);
        background.addFragment(BackgroundImageSetting.class);
        background.addFragment(AlphaConfig.class);
        background.addFragment(FeatureBgRadiusItem.class);
        background.build();

        TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        font.addFragment(FontColorTab.class);
        font.build();

        TabBuilder shape = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shape.addFragment(FeatureUtils.class);
        shape.addFragment(SquareGravityFeature.class);
        shape.build();

        // The progress tab holds a single page for the progress colors.
        TabBuilder progress = addTab(R.drawable.ic_tab_track_changes, getString(R.string.design_progress));
        progress.addFragment(ProgressColorPage.class);
        progress.build();
        
        TabBuilder timer = addTab(R.drawable.ic_tab_timer, getString(R.string.design_timer));
        timer.addFragment(TargetDateWidget.class);
        // The timer tab adds a TextPresenter built from a localized string as an instance. It is
        // listed after the TargetDateWidget page.
        TextPresenter hello = new TextPresenter(getString(R.string.we_are_in_this_together));
        timer.fragments.add(hello);
        timer.build();
    }

}
