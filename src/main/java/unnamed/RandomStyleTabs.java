/*
 * Builds the design tabs for a random-style widget in the order background, font and random.
 * Class-based parts go through addFragment, and the icon color item is added as a configured
 * instance.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class RandomStyleTabs extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        // 背景透明度、形状
        bgTab.addFragment(AlphaConfig.class);
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        // 字体颜色
        fontTab.addFragment(FontColorTab.class);
        // 图标颜色、透明度
        fontTab.fragments.add(new BubbleLeftColorItem(
                getString(R.string.design_icon_color), false, getString(R.string.design_icon_alpha)));
        fontTab.build();

        TabBuilder randomTab = addTab(R.drawable.ic_tab_random, getString(R.string.design_random));
        // 随机功能
        randomTab.addFragment(RandomStyleFeature.class);
        randomTab.build();
    }
}
