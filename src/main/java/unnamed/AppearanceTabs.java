/*
 * Builds the four design tabs (background, font, app icon and shape). addTab creates each tab from
 * an icon and a title string, and the tab is filled and then closed with build. Settings that need
 * no arguments are added by class through addFragment. Settings built with arguments are created
 * here and appended straight to the builder's fragments list. Each tab's additions all come before
 * its build call.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class AppearanceTabs extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        // ---- Background ----
        TabBuilder background = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        background.addFragment(BgColorFeature.class);
        background.addFragment(BackgroundImageSetting.class);
        background.addFragment(AlphaConfig.class);
        String brand = AppConstants.brand;
        // The radius item takes a constructor argument, so it is appended as an instance here,
        // where ClockTabs registers it by class.
        background.fragments.add(new FeatureBgRadiusItem(15));
        background.build();

        // ---- Font ----
        TabBuilder appMargin = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        appMargin.addFragment(ShowTitleFeature.class);
        appMargin.addFragment(FontFamilyPage.class);
        appMargin.addFragment(FontColorTab.class);
        appMargin.build();

        // ---- App icon ----
        TabBuilder app = addTab(R.drawable.ic_tab_apps, getString(R.string.design_app_title));
        app.addFragment(AppIconShapeSetting.class);
        app.addFragment(AppIconVisibilitySetting.class);
        app.addFragment(AppIconTab.class);
        app.addFragment(RowNumPage.class);

        {
            String title = getString(R.string.design_app_padding);
            app.fragments.add(new AppSizeSlider(true, title, 0, 0, 20));
        }

        {
            String title = getString(R.string.design_app_radius);
            app.fragments.add(new AppRadiusSlider(true, title, 0, 0, 50));
        }

        {
            String title = getString(R.string.design_clear_app_icon_outline_alpha);
            app.fragments.add(new BooleanSetting(true, title, false));
        }

        // The footer is added after the three instances, so it follows them in the list.
        app.addFragment(AppFooterTab.class);
        app.build();

        // ---- Shape ----
        TabBuilder shape = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shape.addFragment(FeatureUtils.class);
        shape.addFragment(SquareGravityFeature.class);
        shape.build();
    }
}
