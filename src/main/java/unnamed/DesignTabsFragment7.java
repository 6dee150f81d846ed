/*
 * Sets up three design tabs: background, font and shape. Pages are added by class, or as instances
 * when they need constructor arguments, and each tab is finished with build().
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignTabsFragment7 extends TabbedDesignFragment {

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
        // A fixed Chinese sentence is passed to this page as its text; the page after it also
        // needs an argument and is added as an instance.
        fontTab.fragments.add(new TextPresenter("人生太短暂，不要去做一些根本没有人想要的东西。"));
        fontTab.fragments.add(new FontStyleItem(false));
        fontTab.addFragment(FontColorTab.class);
        fontTab.addFragment(FontSizeSlider.class);
        fontTab.build();
        TabBuilder shapeTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeTab.addFragment(FeatureUtils.class);
        shapeTab.addFragment(SquareGravityFeature.class);
        shapeTab.build();
    }

}
