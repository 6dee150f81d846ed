package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 弹幕快递的设计页：快递（单号、说明）、背景、字体
 */
public class ChipExpressTabs extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder expressTab = addTab(R.drawable.ic_tab_gift_box, getString(R.string.design_express));
        expressTab.addFragment(ExpressNumFeature.class);
        expressTab.fragments.add(new ExpressTip(getString(R.string.design_express_tip)));
        expressTab.build();

        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        fontTab.addFragment(FontSizeSlider.class);
        fontTab.build();
    }
}
