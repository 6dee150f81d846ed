/*
 * Adds three tabs, each made from an icon and a string title. Each tab is filled with setting
 * classes in turn and finished with build() before the next tab is added.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 卡片样式的设计页: background, font and shape tabs (摸鱼人#1).
 */
public class DesignCardFragment extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        // Unlike the grid page, this font tab adds FontStyleItem and adds the size slider as a
        // class rather than building it with numbers.
        fontTab.addFragment(FontStyleItem.class);
        fontTab.addFragment(FontColorTab.class);
        fontTab.addFragment(FontSizeSlider.class);
        fontTab.build();

        TabBuilder shapeTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeTab.addFragment(FeatureUtils.class);
        shapeTab.addFragment(SquareGravityFeature.class);
        shapeTab.build();
    }
}
