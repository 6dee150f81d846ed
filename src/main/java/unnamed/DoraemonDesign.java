/*
 * Adds two tabs: a background tab with color, alpha and a radius built with 15, and a touch tab
 * holding a single click-action setting.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 哆啦A梦的设计页: background and click action.
 */
public class DoraemonDesign extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.fragments.add(new FeatureBgRadiusItem(15));
        bgTab.build();

        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // Built directly with the click-action title, unlike the pages that add ClickActionSetting
        // as a class.
        touchTab.fragments.add(new ClickActionSetting(getString(R.string.design_click_action)));
        touchTab.build();
    }
}
