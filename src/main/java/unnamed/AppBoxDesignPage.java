package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 应用盒子：背景、字体、列数、应用名称与显示哪些应用
 */
public class AppBoxDesignPage extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgBuilder.addFragment(BgColorFeature.class);
        bgBuilder.addFragment(BackgroundImageSetting.class);
        bgBuilder.addFragment(AlphaConfig.class);
        bgBuilder.addFragment(FeatureBgRadiusItem.class);
        bgBuilder.build();

        TabBuilder fontBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontBuilder.addFragment(FontColorTab.class);
        fontBuilder.fragments.add(new FontSizeSlider(11, 8, 16));
        fontBuilder.build();

        TabBuilder styleBuilder = addTab(R.drawable.ic_tab_style, getString(R.string.design_style));
        styleBuilder.addFragment(AppBoxColNumFeature.class);
        styleBuilder.addFragment(ShowTitleFeature.class);
        styleBuilder.addFragment(AppLabelSetting.class);
        styleBuilder.build();
    }
}
