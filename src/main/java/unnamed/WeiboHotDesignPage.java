/*
 * Design screen with three tabs: background, font and shape. setupTabs creates each tab with
 * addTab, adds its setting items, then calls build() on that tab's TabBuilder before starting the
 * next tab.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * Same tabs as DesignTabsFragment, with two differences: there is no constellation tab, and the
 * font size control is an AppSizeSlider instance rather than FontSizeSlider.
 */
public class WeiboHotDesignPage extends TabbedDesignFragment {

    /**
     * Returning true keeps the tab strip visible, as this page always defines several tabs.
     */
    @Override
    public boolean shouldShowTabs() {
        return true;
    }

    @Override
    public void setupTabs() {
        TabBuilder bg = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bg.addFragment(BgColorFeature.class);
        bg.addFragment(BackgroundImageSetting.class);
        bg.addFragment(AlphaConfig.class);
        bg.addFragment(FeatureBgRadiusItem.class);
        bg.build();

        // The font tab mixes class-based items from addFragment with one prebuilt instance placed
        // straight into the builder's fragments list; build() runs only after both kinds are in.
        TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        font.addFragment(FontColorTab.class);
        // Added to items as an instance, not through addFragment, so it can take its label and
        // numeric arguments.
        font.fragments.add(new AppSizeSlider(false, getString(R.string.design_font_size), 14, 6, 30));
        font.build();

        TabBuilder square = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        square.addFragment(FeatureUtils.class);
        square.addFragment(SquareGravityFeature.class);
        square.build();
    }
}
