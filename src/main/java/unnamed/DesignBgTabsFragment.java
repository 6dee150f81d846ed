/*
 * Builds five design tabs: background, font, head, alignment and touch action. Each tab follows
 * the same steps. addTab returns a TabBuilder, items are added either by class through addFragment
 * or as a configured instance pushed onto fragments, and build closes the tab.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignBgTabsFragment  extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder tab0 = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        tab0.addFragment(BgColorFeature.class);
        tab0.addFragment(AlphaConfig.class);
        // Added as an instance, not through addFragment, so it can take the argument 4.
        // DesignWeatherTabsFragment passes 15 and DesignFontTabsFragment uses the class form.
        tab0.fragments.add(new FeatureBgRadiusItem(4));
        tab0.build();

        TabBuilder tab1 = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        tab1.addFragment(FontFamilyPage.class);
        // FontStyleItem needs the constructor argument false, so it is placed between class-added
        // items as an instance.
        tab1.fragments.add(new FontStyleItem(false));
        tab1.addFragment(FontColorTab.class);
        tab1.addFragment(FontSizeSlider.class);
        tab1.build();

        TabBuilder tab2 = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        tab2.addFragment(FileHandler.class);
        // HeadSizeFeature is built with the three values 20, 50 and 50 instead of being added by
        // class.
        tab2.fragments.add(new HeadSizeFeature(20, 50, 50));
        tab2.build();

        TabBuilder tab3 = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        tab3.addFragment(GravityFeature.class);
        tab3.addFragment(SquareGravityFeature.class);
        tab3.build();

        TabBuilder tab4 = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // ClickActionSetting takes its label; this screen passes the general click-action title,
        // while the weather designer passes its own.
        tab4.fragments.add(new ClickActionSetting(getString(R.string.design_click_action)));
        tab4.build();
    }
}
