/*
 * Sets up the design screen's four tabs in this order: background, font, head and touch events.
 * Each tab adds its feature fragments, either by class or as ready-made instances, and is then
 * finished with build().
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignTabsFragment6 extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        {
            TabBuilder tab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
            tab.addFragment(BgColorFeature.class);
            tab.addFragment(AlphaConfig.class);
            // Features that need constructor arguments go straight into tab.fragments as instances
            // instead of through addFragment, as with the radius value 15 here.
            tab.fragments.add(new FeatureBgRadiusItem(15));
            tab.build();
        }
        {
            TabBuilder tab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
            tab.addFragment(FontFamilyPage.class);
            // The text presenter gets a fixed sample sentence.
            tab.fragments.add(new TextPresenter("明天出街买大瓶可乐"));
            tab.fragments.add(new FontStyleItem(false));
            tab.addFragment(FontColorTab.class);
            tab.addFragment(FontSizeSlider.class);
            tab.build();
        }
        {
            TabBuilder tab = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
            tab.addFragment(FileHandler.class);
            tab.addFragment(HeadStyleFeature.class);
            tab.fragments.add(new HeadSizeFeature(20, 48, 48));
            tab.build();
        }
        {
            TabBuilder tab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
            String title = getString(R.string.design_click_head_action);
            // The click-action setting gets the localized title for the head-click action.
            tab.fragments.add(new ClickActionSetting(title));
            tab.build();
        }
    }
}
