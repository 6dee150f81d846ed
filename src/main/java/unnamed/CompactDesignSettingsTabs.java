/*
 * Sets up a design settings screen that always shows tabs: background, font and shape. Each tab is
 * created with an icon and a title. Its setting fragments are then added in display order before
 * build() is called on it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class CompactDesignSettingsTabs extends TabbedDesignFragment {

    @Override
    public boolean shouldShowTabs() {
        return true;
    }

    @Override
    public void setupTabs() {
        TabBuilder backgroundTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        backgroundTab.addFragment(BgColorFeature.class);
        backgroundTab.addFragment(BackgroundImageSetting.class);
        backgroundTab.addFragment(AlphaConfig.class);
        backgroundTab.addFragment(FeatureBgRadiusItem.class);
        backgroundTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        // This slider is built as an instance instead of being added by class, because it needs
        // constructor arguments: a flag, its label and three numbers. It is therefore appended
        // straight to the tab's fragment list.
        AppSizeSlider fontSizeSlider = new AppSizeSlider(false, getString(R.string.design_font_size),
                14, 6, 30);
        fontTab.fragments.add(fontSizeSlider);
        fontTab.build();

        TabBuilder shapeTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeTab.addFragment(FeatureUtils.class);
        shapeTab.addFragment(SquareGravityFeature.class);
        shapeTab.build();
    }
}
