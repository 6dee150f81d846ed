/*
 * Builds the basic design screen's three tabs, for background, clock and touch, each by adding
 * settings pages to a TabBuilder and then calling build.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignBasicTabsFragment extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        // 背景
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(BackgroundImageSetting.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();
        // 时钟
        TabBuilder clockTab = addTab(R.drawable.ic_tab_clock, getString(R.string.design_clock));
        clockTab.addFragment(ClockFeature.class);
        // Pages that need constructor arguments go into fragments as ready instances, since
        // addFragment takes only a class.
        clockTab.fragments.add(new AppSizeSlider(true, getString(R.string.design_clock_padding), 8, 0, 32));
        clockTab.build();

        // 触摸行为
        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        touchTab.fragments.add(new ClickActionSetting());
        touchTab.build();
    }
}
