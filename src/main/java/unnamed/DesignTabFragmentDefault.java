/*
 * Sets up five design tabs: background, font, head, alignment and touch. Compared with
 * DesignAppsTabFragment, it has no apps tab and no head-type entry. Its font tab gains a text
 * entry built from a fixed string, and it adds a touch tab holding a single click-action setting.
 * Each builder receives all of its entries before its build() call.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignTabFragmentDefault extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.fragments.add(new FeatureBgRadiusItem(4));
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.fragments.add(new TextPresenter("按时吃饭，早睡早起。"));
        fontTab.fragments.add(new FontStyleItem(false));
        fontTab.addFragment(FontColorTab.class);
        fontTab.addFragment(FontSizeSlider.class);
        fontTab.build();

        TabBuilder headTab = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        headTab.addFragment(FileHandler.class);
        headTab.fragments.add(new HeadSizeFeature(20, 50, 50));
        headTab.build();

        TabBuilder alignTab = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        alignTab.addFragment(GravityFeature.class);
        alignTab.addFragment(SquareGravityFeature.class);
        alignTab.build();

        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // This entry takes its title text from a string resource rather than being added by class
        // reference.
        touchTab.fragments.add(new ClickActionSetting(getString(R.string.design_click_action)));
        touchTab.build();
    }
}
