/*
 * Defines the counter's design page as three tabs. Each tab adds its feature fragments in display
 * order, then calls build.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 计数器的设计页：背景、字体、计数器（初始值、显示规则）
 */
public class CountToolTabs extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(BackgroundImageSetting.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        // Added to fragments as an instance, not through addFragment, so constructor arguments can
        // be passed.
        fontTab.fragments.add(new FontSizeSlider(20, 8, 48));
        fontTab.build();

        TabBuilder countTab = addTab(R.drawable.ic_tab_count, getString(R.string.design_count));
        countTab.addFragment(InitValPresenter.class);
        countTab.addFragment(TextFormatViewHolder.class);
        countTab.build();
    }
}
