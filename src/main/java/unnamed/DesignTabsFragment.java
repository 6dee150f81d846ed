/*
 * Sets up four design tabs: background, font, constellation and square. Each tab is created by
 * addTab with an icon and a string resource, gets its pages through addFragment and is finished
 * with build. shouldShowTabs always returns true.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignTabsFragment extends TabbedDesignFragment {

    @Override
    public boolean shouldShowTabs() {
        return true;
    }

    @Override
    public void setupTabs() {
        TabbedDesignFragment.TabBuilder bg = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bg.addFragment(BgColorFeature.class);
        bg.addFragment(BackgroundImageSetting.class);
        bg.addFragment(AlphaConfig.class);
        bg.addFragment(FeatureBgRadiusItem.class);
        bg.build();

        TabbedDesignFragment.TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        font.addFragment(FontColorTab.class);
        // AppsStyleTabsFragment adds FontSizeSlider as an instance with size bounds; here it is
        // added by class and gets no arguments.
        font.addFragment(FontSizeSlider.class);
        font.build();

        TabbedDesignFragment.TabBuilder constellation = addTab(R.drawable.ic_tab_constellation, getString(R.string.design_constellation));
        constellation.addFragment(ConstellationFragment.class);
        constellation.build();

        TabbedDesignFragment.TabBuilder square = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        square.addFragment(FeatureUtils.class);
        square.addFragment(SquareGravityFeature.class);
        square.build();
    }
}
