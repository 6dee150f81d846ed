/*
 * Adds six tabs to the design page in a fixed order. Each tab collects setting classes or
 * ready-made instances and is finished with build() before the next one is created.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 气泡时钟的设计页：背景、字体、头像、位置、时钟、点击
 */
public class DesignTabFragment1 extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(AlphaConfig.class);
        // The radius instance is built with 4, against 15 on the grid and Doraemon pages.
        bgTab.fragments.add(new FeatureBgRadiusItem(4));
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        fontTab.addFragment(FontSizeSlider.class);
        fontTab.build();

        TabBuilder headTab = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        headTab.addFragment(FileHandler.class);
        // 20, 50 and 50 are HeadSizeFeature's constructor arguments; that class defines what each
        // one bounds.
        headTab.fragments.add(new HeadSizeFeature(20, 50, 50));
        headTab.build();

        TabBuilder alignTab = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        alignTab.addFragment(GravityFeature.class);
        alignTab.addFragment(SquareGravityFeature.class);
        alignTab.build();

        TabBuilder clockTab = addTab(R.drawable.ic_tab_clock, getString(R.string.design_clock));
        clockTab.addFragment(TextClockFeature.class);
        clockTab.addFragment(TimeZoneHost.class);
        clockTab.build();

        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // Added as a class, whereas the Doraemon page builds ClickActionSetting with its own title
        // string.
        touchTab.addFragment(ClickActionSetting.class);
        touchTab.build();
    }
}
