/*
 * Builds the clipboard widget's design tabs: background with color, image, alpha and corner
 * radius, then font with family, color and size.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 快速粘贴的设计页：背景、字体
 */
public class ClipboardTabs extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(BackgroundImageSetting.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        // Added as an instance so the font size page carries the arguments 14, 8 and 24; the other
        // pages are added by class.
        fontTab.fragments.add(new FontSizeSlider(14, 8, 24));
        fontTab.build();
    }
}
