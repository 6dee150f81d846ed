/*
 * Builds four design tabs: background, font, progress and square shape. Each is opened with
 * addTab, filled with items and closed with build.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignFontTabsFragment  extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder tab0 = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        tab0.addFragment(BgColorFeature.class);
        tab0.addFragment(AlphaConfig.class);
        tab0.addFragment(FeatureBgRadiusItem.class);
        tab0.build();

        TabBuilder tab1 = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        tab1.addFragment(FontFamilyPage.class);
        tab1.addFragment(FontColorTab.class);
        // The font size slider gets 16, 10 and 30 here, DesignImageTabsFragment gives the same
        // constructor 26, 20 and 40, and the other designers use the class form.
        tab1.fragments.add(new FontSizeSlider(16, 10, 30));
        tab1.build();

        TabBuilder tab2 = addTab(R.drawable.ic_tab_track_changes, getString(R.string.design_progress));
        // The progress tab holds only the progress bar color item.
        tab2.addFragment(ProgressBarColorWidget.class);
        tab2.build();

        TabBuilder tab3 = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        tab3.addFragment(FeatureUtils.class);
        tab3.addFragment(SquareGravityFeature.class);
        tab3.build();
    }
}
