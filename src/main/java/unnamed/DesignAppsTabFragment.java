/*
 * Builds five design tabs in order: background, font, head, apps and alignment. Each addTab call
 * supplies an icon and a localized title and returns a builder. The builder collects feature
 * entries and is finished with build(). Entries added by class and entries added as ready
 * instances go into the same fragments list, so within a tab they appear in call order.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignAppsTabFragment extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(AlphaConfig.class);
        // Instances go straight into the fragments list, which lets constructor arguments such as
        // 4 be supplied.
        bgTab.fragments.add(new FeatureBgRadiusItem(4));
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.fragments.add(new FontStyleItem(false));
        fontTab.addFragment(FontColorTab.class);
        fontTab.addFragment(FontSizeSlider.class);
        fontTab.build();

        TabBuilder headTab = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        headTab.addFragment(ShowHeadTypeBinder.class);
        headTab.addFragment(FileHandler.class);
        headTab.fragments.add(new HeadSizeFeature(20, 50, 50));
        headTab.build();

        TabBuilder appsTab = addTab(R.drawable.ic_tab_apps, getString(R.string.design_app_title));
        appsTab.addFragment(FeaturePermissionItem.class);
        appsTab.addFragment(StatsTypeBinder.class);
        appsTab.addFragment(TextFormatHost.class);
        appsTab.addFragment(AppFooterTab.class);
        appsTab.build();

        TabBuilder alignTab = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        alignTab.addFragment(GravityFeature.class);
        alignTab.addFragment(SquareGravityFeature.class);
        alignTab.build();
    }
}
