/*
 * Builds a four-tab design screen: background, icon and font style, app features, and shape. Each
 * tab comes from addTab and gets its settings fragments either by class through addFragment or,
 * for fragments that need constructor arguments, added directly to the builder's fragments list.
 * Each tab is finished with build().
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class StyleTabsPage extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgBuilder = this
                .addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        // The background tab covers color, image, alpha and corner radius, the same set used by
        // the other tab pages.
        bgBuilder.addFragment(BgColorFeature.class);
        bgBuilder.addFragment(BackgroundImageSetting.class);
        bgBuilder.addFragment(AlphaConfig.class);
        bgBuilder.addFragment(FeatureBgRadiusItem.class);
        bgBuilder.build();

        TabBuilder fontBuilder = this.addTab(R.drawable.ic_tab_style, getString(R.string.design_icon));
        fontBuilder.addFragment(FontFamilyPage.class);
        fontBuilder.addFragment(FontColorTab.class);

        // Sliders take a label and numeric settings in their constructors, so they are
        // instantiated here rather than registered by class.
        AppSizeSlider iconSize = new AppSizeSlider(true, getString(R.string.design_app_padding), 2, 0, 20);
        fontBuilder.fragments.add(iconSize);

        // The numbers passed here are specific to this screen; TimerTabsPage builds the same
        // slider type with different numbers.
        FontSizeSlider fontSize = new FontSizeSlider(10, 0, 25);
        fontBuilder.fragments.add(fontSize);

        fontBuilder.build();


        //应用、工具 pager
        TabBuilder appBuilder = this.addTab(R.drawable.ic_tab_apps, getString(R.string.design_feat));

        // This tab is added after the font tab's build() has run, so each tab gets its own
        // builder.
        appBuilder.addFragment(QuickSortWidget.class);
        appBuilder.addFragment(AppIconTab.class);
        appBuilder.addFragment(RowNumPage.class);
        appBuilder.build();

        // 形状、重力 pager
        TabBuilder shapeTabBuilder = this.addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        // The shape tab pairs FeatureUtils with SquareGravityFeature; ClockTabsPage uses
        // SquareGravityFeature2 in its own shape tab.
        shapeTabBuilder.addFragment(FeatureUtils.class);
        shapeTabBuilder.addFragment(SquareGravityFeature.class);
        shapeTabBuilder.build();
    }
}
