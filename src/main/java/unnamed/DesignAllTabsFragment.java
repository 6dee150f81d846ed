/*
 * Sets up five design tabs: background, font, head, apps and align. For each tab, addTab creates a
 * builder, pages are added either by class or as ready-made instances placed in its fragments
 * list, and build() is called once the tab's pages are all added.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignAllTabsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        // FontStyleItem needs a constructor argument, so an instance goes straight into the
        // fragments list instead of going through addFragment with a class.
        fontTab.fragments.add(new FontStyleItem(false));
        fontTab.addFragment(FontColorTab.class);
        fontTab.addFragment(FontSizeSlider.class);
        fontTab.build();

        TabBuilder headTab = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        headTab.addFragment(ShowHeadTypeBinder.class);
        headTab.addFragment(FileHandler.class);
        // Like FontStyleItem, this page takes three integer constructor arguments, so it is added
        // as an instance.
        headTab.fragments.add(new HeadSizeFeature(20, 48, 40));
        headTab.build();

        TabBuilder appTab = addTab(R.drawable.ic_tab_apps, getString(R.string.design_app_title));
        appTab.addFragment(FeaturePermissionItem.class);
        appTab.addFragment(StatsTypeBinder.class);
        appTab.addFragment(TextFormatHost.class);
        appTab.addFragment(AppFooterTab.class);
        appTab.build();

        TabBuilder alignTab = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        alignTab.addFragment(GravityFeature.class);
        alignTab.addFragment(SquareGravityFeature.class);
        alignTab.build();
    }
}
