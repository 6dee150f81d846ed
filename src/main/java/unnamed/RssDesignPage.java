/*
 * Builds the RSS widget's design page as five tabs: background, font, subscription, shape and
 * info. Each tab comes from addTab with an icon and a title. Feature classes are added to its
 * builder in display order, and build() finishes that tab before the next one starts.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * RSS 卡片的设计页：背景、字体颜色、订阅、形状、说明
 */
public class RssDesignPage extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder bg = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bg.addFragment(BgColorFeature.class);
        bg.addFragment(BackgroundImageSetting.class);
        bg.addFragment(AlphaConfig.class);
        bg.addFragment(FeatureBgRadiusItem.class);
        bg.build();

        TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        font.addFragment(FontColorTab.class);
        font.build();

        TabBuilder sub = addTab(R.drawable.ic_tab_favorite, getString(R.string.design_sub));
        sub.addFragment(RssSubscriptionPage.class);
        sub.addFragment(RssUpdateRateFeature.class);
        sub.addFragment(RssRefreshFeature.class);
        sub.addFragment(RssOpenFeature.class);
        sub.addFragment(RssStyleFeature.class);
        sub.build();

        TabBuilder shape = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shape.addFragment(FeatureUtils.class);
        shape.addFragment(SquareGravityFeature.class);
        shape.build();

        TabBuilder info = addTab(R.drawable.ic_tab_info, getString(R.string.design_info));
        // ExpressTip needs the tip text in its constructor, so an instance goes straight into the
        // builder's fragment list instead of being added by class.
        info.fragments.add(new ExpressTip(getString(R.string.design_rss_tip)));
        info.build();
    }
}
