package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 网站徽标的设计页: background, the two texts with the right box colour, and the click action.
 */
public class PrSiteLogoDesign extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.fragments.add(new FeatureBgRadiusItem(15));
        bgTab.build();

        TabBuilder textTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_text));
        textTab.addFragment(LeftTextContentFeature.class);
        textTab.addFragment(RightTextContentFeature.class);
        textTab.fragments.add(new BubbleLeftColorItem(getString(R.string.design_pr_right_bg_color), true,
                getString(R.string.design_alpha), 255));
        textTab.fragments.add(new FontSizeSlider(20, 10, 40));
        textTab.build();

        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        touchTab.fragments.add(new ClickActionSetting(getString(R.string.design_click_action)));
        touchTab.build();
    }
}
