/*
 * Builds the general widget design screen as four tabs: background, font and title, app icons, and
 * square layout. It uses the same addTab, add and build sequence as the calendar screen. Here the
 * radius, font size and app sizing items are built as instances with their own numbers.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class WidgetDesignFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder tabBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        tabBuilder.addFragment(BgColorFeature.class);
        tabBuilder.addFragment(BackgroundImageSetting.class);
        tabBuilder.addFragment(AlphaConfig.class);
        // The radius item gets 15. applyBackgroundFit in WidgetRemoteViews also passes 15 as its
        // radius argument.
        tabBuilder.fragments.add(new FeatureBgRadiusItem(15));
        tabBuilder.build();

        tabBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        tabBuilder.addFragment(ShowTitleFeature.class);
        tabBuilder.addFragment(FontFamilyPage.class);
        tabBuilder.addFragment(FontColorTab.class);
        tabBuilder.fragments.add(new FontSizeSlider(14, 10, 20, getString(R.string.design_font_size_title)));
        tabBuilder.build();

        tabBuilder = addTab(R.drawable.ic_tab_apps, getString(R.string.design_app_title));
        tabBuilder.addFragment(AppIconSetting.class);
        tabBuilder.addFragment(AppLabelSetting.class);
        tabBuilder.addFragment(AppIconShapeSetting.class);
        tabBuilder.addFragment(AppIconVisibilitySetting.class);
        // App sliders pass true first, where the calendar font sliders pass false. They use 32,
        // 16, 56 and then 0, 0, 50.
        tabBuilder.fragments.add(new AppSizeSlider(true, getString(R.string.design_app_size), 32, 16, 56));
        tabBuilder.fragments.add(new AppRadiusSlider(true, getString(R.string.design_app_radius), 0, 0, 50));
        tabBuilder.fragments.add(new BooleanSetting(true, getString(R.string.design_clear_app_icon_outline_alpha), false));
        tabBuilder.addFragment(AppFooterTab.class);
        tabBuilder.build();

        //方形
        tabBuilder = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        // FeatureUtils supplies isSquare and SquareGravityFeature supplies the gravity index, both
        // read by WidgetRemoteViews for sizing and padding.
        tabBuilder.addFragment(FeatureUtils.class);
        tabBuilder.addFragment(SquareGravityFeature.class);
        tabBuilder.build();
    }
}
