/*
 * Lays out a four-tab design screen: background, clock, shape and touch action, each tab filled
 * with its setting pages and then built.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class ToolTabsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        String commBackgroundDesign = getString(R.string.design_bg_title);
        TabBuilder tab1 = addTab(R.drawable.ic_tab_background, commBackgroundDesign);
        // Pages given as classes are added by type, while preconfigured items such as
        // FeatureBgRadiusItem(15) go into fragments as ready instances.
        tab1.addFragment(BgColorFeature.class);
        tab1.addFragment(BackgroundImageSetting.class);
        tab1.addFragment(AlphaConfig.class);
        String defaultColor = AppConstants.brand;
        tab1.fragments.add(new FeatureBgRadiusItem(15));
        // Each tab's build() runs after all its items are added and before the next addTab.
        tab1.build();


        String commTimeDesign = getString(R.string.design_clock);
        TabBuilder tab2 = addTab(R.drawable.ic_tab_clock, commTimeDesign);
        tab2.addFragment(SettingsHost.class);
        tab2.build();

        String titleShape = getString(R.string.design_square_title);
        TabBuilder tab3 = addTab(R.drawable.ic_tab_shape, titleShape);
        tab3.fragments.add(new FeatureUtils(true));
        tab3.fragments.add(new SquareGravityFeature(true));
        tab3.build();

        String touchEvent = getString(R.string.design_touch_event);
        TabBuilder tab4 = addTab(R.drawable.ic_tab_touch_app, touchEvent);
        tab4.addFragment(ClickActionSetting.class);
        tab4.build();
    }
}
