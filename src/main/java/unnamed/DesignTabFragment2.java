/*
 * Builds the design settings screen as five icon tabs for background, font, clock, touch events
 * and shape, each filled with setting pages and closed with build(). Most pages are added by
 * class. The two touch pages are created directly with a false flag and a label for the time and
 * date click actions.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * fragment hold all widget design settings
 */
public class DesignTabFragment2 extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(BackgroundImageSetting.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();
        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        fontTab.addFragment(FontSizeSlider.class);
        fontTab.build();
        TabBuilder clockTab = addTab(R.drawable.ic_tab_clock, getString(R.string.design_clock));
        clockTab.addFragment(TimeZoneHost.class);
        clockTab.build();
        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // These pages are built here, not added by class, because their constructors take a flag
        // and a title string.
        touchTab.fragments.add(new VolumeShortcutPage(false, getString(R.string.design_click_time_action)));
        touchTab.fragments.add(new DeleteDialogHost(false, getString(R.string.design_click_date_action)));
        touchTab.build();
        TabBuilder shapeTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeTab.addFragment(FeatureUtils.class);
        shapeTab.addFragment(SquareGravityFeature.class);
        shapeTab.build();
    }
}
