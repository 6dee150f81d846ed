/*
 * Builds the design screen for an apps widget as five tabs: background, font, apps, shape and
 * info. Every tab follows the same sequence. addTab returns a TabBuilder for an icon and title,
 * feature pages are added to it, and build() is called before the next tab starts. Pages without
 * constructor arguments are registered by class. A page that needs arguments is created here and
 * put straight into the builder's fragments list.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * "应用"设计
 */
public class AppsTabs extends TabbedDesignFragment {

    /**
     * 添加所有tab
     */
    @Override
    public void setupTabs() {
        // 设计 - 背景
        TabBuilder bgTabBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTabBuilder.addFragment(BgColorFeature.class);
        bgTabBuilder.addFragment(BackgroundImageSetting.class);
        bgTabBuilder.addFragment(AlphaConfig.class);
        bgTabBuilder.addFragment(FeatureBgRadiusItem.class);
        bgTabBuilder.build();

        // 设计 - 字体
        TabBuilder fontTabBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTabBuilder.addFragment(FontFamilyPage.class);
        fontTabBuilder.addFragment(FontColorTab.class);
        fontTabBuilder.addFragment(FontSizeSlider.class);
        fontTabBuilder.build();

        // 设计 - 应用
        TabBuilder appsTabBuilder = addTab(R.drawable.ic_tab_apps, getString(R.string.design_app_title));
        // The apps tab puts the permission page first, then the label, icon-shape and footer
        // settings.
        appsTabBuilder.addFragment(FeaturePermissionItem.class);
        appsTabBuilder.addFragment(AppLabelSetting.class);
        appsTabBuilder.addFragment(AppIconShapeSetting.class);
        appsTabBuilder.addFragment(AppFooterTab.class);
        appsTabBuilder.build();

        // 设计 - 形状
        TabBuilder shapeTabBuilder = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeTabBuilder.addFragment(FeatureUtils.class);
        shapeTabBuilder.addFragment(SquareGravityFeature.class);
        shapeTabBuilder.build();

        // 设计 - 提示
        TabBuilder infoTabBuilder = addTab(R.drawable.ic_tab_info, getString(R.string.design_info));
        // ExpressTip takes its text at construction, so it cannot go through addFragment, which
        // accepts only a class; it carries the usage-stats tip string.
        ExpressTip expressTip = new ExpressTip(getString(R.string.design_usage_stats_tip));
        infoTabBuilder.fragments.add(expressTip);
        infoTabBuilder.build();
    }

}
