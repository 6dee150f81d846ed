/*
 * Sets up five tabs: background, font, subscription, shape and info. Each tab is created with an
 * icon and title, filled with pages, and finished with build(). The subscription tab mixes
 * class-registered features with a custom TextPresenter instance. The info tab holds only a tip.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class MainTabsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        //背景
        {
            // Unlike the variant without it, this background tab also includes the image setting.
            final TabBuilder tab = addTab(R.drawable.ic_tab_background, this.getString(R.string.design_bg_title));
            tab.addFragment(BgColorFeature.class);
            tab.addFragment(BackgroundImageSetting.class);
            tab.addFragment(AlphaConfig.class);
            tab.addFragment(FeatureBgRadiusItem.class);
            tab.build();
        }

        //字体
        {
            final TabBuilder tab = addTab(R.drawable.ic_tab_font, this.getString(R.string.design_font_title));
            tab.addFragment(FontFamilyPage.class);
            tab.addFragment(FontColorTab.class);
            tab.addFragment(FontSizeSlider.class);
            tab.build();
        }

        {
            final TabBuilder tab = addTab(R.drawable.ic_tab_favorite, this.getString(R.string.design_sub));
            // The subscription tab lists the subscription page first, then the custom title entry,
            // then the update-rate, refresh, open and style features.
            tab.addFragment(RssSubscriptionPage.class);
            // 自定义
            {
                final String rssTitle = this.getString(R.string.custom_widget_title);
                // This entry is built directly because it needs a title and a second, empty text
                // argument, which addFragment by class cannot supply.
                TextPresenter feature = new TextPresenter(rssTitle, "");
                tab.fragments.add(feature);
            }
            tab.addFragment(RssUpdateRateFeature.class);

            {
                tab.addFragment(RssRefreshFeature.class);
                tab.addFragment(RssOpenFeature.class);
                tab.addFragment(RssStyleFeature.class);
            }

            tab.build();
        }

        // 形状
        {
            final TabBuilder tab = addTab(R.drawable.ic_tab_shape, this.getString(R.string.design_square_title));
            tab.addFragment(FeatureUtils.class);
            tab.addFragment(SquareGravityFeature.class);
            tab.build();
        }

        {
            final TabBuilder tab = addTab(R.drawable.ic_tab_info, this.getString(R.string.design_info));
            // 说明
            {
                final String desc = this.getString(R.string.design_rss_tip);
                // The tip is constructed with the resolved description string and is the only page
                // in the info tab.
                ExpressTip tip = new ExpressTip(desc);
                tab.fragments.add(tip);
            }
            tab.build();
        }
    }
}
