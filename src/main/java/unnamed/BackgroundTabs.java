/*
 * Builds a three-tab design screen (background, font, shape) by filling one TabBuilder per tab and
 * calling build() on each before the next. The background and shape tabs match the other design
 * screens. The font tab uses a FontSizeSlider instance configured here instead of the
 * class-registered one.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 背景
 */
public class BackgroundTabs extends TabbedDesignFragment {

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

        // Built by hand because it needs explicit numeric arguments and the battery-info font size
        // title; addFragment takes only a class and cannot pass them.
        FontSizeSlider fontSizeSlider = new FontSizeSlider(24, 12, 36,
                getString(R.string.design_battery_info_font_size));
        fontTabBuilder.fragments.add(fontSizeSlider);
        fontTabBuilder.build();

        // 设计 - 形状
        TabBuilder shapeTabBuilder = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeTabBuilder.addFragment(FeatureUtils.class);
        shapeTabBuilder.addFragment(SquareGravityFeature.class);
        shapeTabBuilder.build();
    }
}
