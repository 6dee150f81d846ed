/*
 * Lays out three design tabs, for background, font and apps, each with its own icon and title.
 * Each block starts a tab with addTab, adds the setting pages for that tab, and finishes it with
 * build before the next tab begins.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignTabFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        {
            // Background tab: colour, image, alpha and radius pages.
            TabBuilder tabBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
            tabBuilder.addFragment(BgColorFeature.class);
            tabBuilder.addFragment(BackgroundImageSetting.class);
            tabBuilder.addFragment(AlphaConfig.class);
            tabBuilder.addFragment(FeatureBgRadiusItem.class);

            tabBuilder.build();
        }

        {
            TabBuilder tabBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
            tabBuilder.addFragment(FontFamilyPage.class);
            tabBuilder.addFragment(FontColorTab.class);

            tabBuilder.build();
        }

        {
            // Apps tab: permission, label, icon-shape and footer pages.
            TabBuilder tabBuilder = addTab(R.drawable.ic_tab_apps, getString(R.string.design_app_title));
            tabBuilder.addFragment(FeaturePermissionItem.class);
            tabBuilder.addFragment(AppLabelSetting.class);
            tabBuilder.addFragment(AppIconShapeSetting.class);
            tabBuilder.addFragment(AppFooterTab.class);

            tabBuilder.build();
        }
    }
}
