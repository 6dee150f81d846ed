/*
 * Builds the design tabs for a clock-style widget in the order background, font, panel and style.
 * Preset instances go through fragments.add when a part needs its own arguments, and class
 * references go through addFragment otherwise.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class ClockStyleTabs extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabbedDesignFragment.TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(BackgroundImageSetting.class);
        // 背景透明度、形状
        bgTab.addFragment(AlphaConfig.class);
        String tag = AppConstants.brand;
        // The background-radius item is created with 15 instead of being added by class, so this
        // clock gets its own radius argument.
        bgTab.fragments.add(new FeatureBgRadiusItem(15));
        bgTab.build();

        TabbedDesignFragment.TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        // 设置字号大小
        fontTab.fragments.add(new AppRadiusSlider(false, getString(R.string.design_panel_font_size), 10, 5, 30));
        fontTab.build();

        // 底板
        TabbedDesignFragment.TabBuilder panelTab = addTab(R.drawable.ic_tab_align, getString(R.string.design_panel));
        // 底板颜色、透明度
        panelTab.fragments.add(new BubbleLeftColorItem(getString(R.string.design_panel_color), true,
                getString(R.string.design_panel_color_alpha), 255));
        panelTab.build();

        TabbedDesignFragment.TabBuilder styleTab = addTab(R.drawable.ic_tab_style, getString(R.string.design_style));
        styleTab.addFragment(StyleFeature.class);
        styleTab.build();
    }
}
