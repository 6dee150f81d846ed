/*
 * Defines the four tabs of a design screen: background, font, progress and timer. Each tab is
 * started with addTab using an icon and a title, given its feature pages, then finished with
 * build().
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignTabsPage2 extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabbedDesignFragment.TabBuilder tab =
                addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        // Features without constructor arguments are added by class.
        tab.addFragment(BgColorFeature.class);
        tab.addFragment(AlphaConfig.class);
        tab.addFragment(FeatureBgRadiusItem.class);
        tab.build();

        TabbedDesignFragment.TabBuilder tab2 =
                addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        tab2.addFragment(FontFamilyPage.class);
        tab2.addFragment(FontColorTab.class);
        // Features that need constructor arguments are put straight into the fragments list
        // instead; the font size slider is created here with 14, 6 and 30.
        tab2.fragments.add(new FontSizeSlider(14, 6, 30));
        tab2.build();

        TabbedDesignFragment.TabBuilder tab3 =
                addTab(R.drawable.ic_tab_track_changes, getString(R.string.design_progress));
        tab3.addFragment(ProgressColorPage.class);
        tab3.build();

        TabbedDesignFragment.TabBuilder tab4 =
                addTab(R.drawable.ic_tab_timer, getString(R.string.design_timer));
        tab4.addFragment(TargetDateWidget.class);
        // A text presenter showing a fixed string resource is added the same way.
        tab4.fragments.add(new TextPresenter(getString(R.string.we_are_in_this_together)));
        tab4.build();
    }

}
