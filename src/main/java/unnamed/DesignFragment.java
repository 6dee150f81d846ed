/*
 * Adds five tabs to the grid design page: background, font, apps, style and shape. Most settings
 * are added as classes. The background radius and the font size are built as instances with
 * explicit numbers and placed straight into the tab's fragments list.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * APP 使用时间宫格的设计页：背景、字体、应用、列数、形状
 */
public class DesignFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(BackgroundImageSetting.class);
        bgTab.addFragment(AlphaConfig.class);
        // Built with 15; the bubble clock page passes 4 instead.
        bgTab.fragments.add(new FeatureBgRadiusItem(15));
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        // 14, 8 and 24 go to the slider's constructor; FontSizeSlider defines what each one means.
        fontTab.fragments.add(new FontSizeSlider(14, 8, 24));
        fontTab.build();

        TabBuilder appsTab = addTab(R.drawable.ic_tab_apps, getString(R.string.design_app_title));
        appsTab.addFragment(FeaturePermissionItem.class);
        appsTab.addFragment(AppLabelSetting.class);
        appsTab.addFragment(AppIconShapeSetting.class);
        appsTab.addFragment(AppFooterTab.class);
        appsTab.build();

        TabBuilder styleTab = addTab(R.drawable.ic_tab_style, getString(R.string.design_style));
        styleTab.addFragment(GridColFeature.class);
        styleTab.build();

        TabBuilder shapeTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeTab.addFragment(FeatureUtils.class);
        shapeTab.addFragment(SquareGravityFeature.class);
        shapeTab.build();
    }
}
