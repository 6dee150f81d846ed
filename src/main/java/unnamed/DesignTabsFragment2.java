/*
 * Builds four design tabs: background, font, clock and touch actions. Each tab is created with an
 * icon and title, filled with its feature pages, and then finished with build().
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignTabsFragment2 extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        //背景
        {
            // addFragment registers a page by class. The touch tab below instead puts constructed
            // instances straight into tab.fragments, because those pages take constructor
            // arguments.
            final TabBuilder tab = addTab(R.drawable.ic_tab_background, this.getString(R.string.design_bg_title));
            tab.addFragment(BgColorFeature.class);
            tab.addFragment(AlphaConfig.class);
            tab.addFragment(FeatureBgRadiusItem.class);
            tab.build();
        }

        //字体
        {
            final TabBuilder tab = addTab(R.drawable.ic_tab_font, this.getString(R.string.design_font_title));
            tab.addFragment(FontFamilyPage.class);
            tab.addFragment(FontColorTab.class);
            tab.build();
        }

        {
            final TabBuilder tab = addTab(R.drawable.ic_tab_clock, this.getString(R.string.design_clock));
            tab.addFragment(TimeZoneHost.class);
            tab.build();
        }

        {
            final TabBuilder tab = addTab(R.drawable.ic_tab_touch_app, this.getString(R.string.design_touch_event));

            {
                // Two click-action pages, one titled for time and one for date, sit in the same
                // tab in this order.
                VolumeShortcutPage feature = new VolumeShortcutPage(false, this.getString(R.string.design_click_time_action));
                tab.fragments.add(feature);

                DeleteDialogHost feature2 = new DeleteDialogHost(false, this.getString(R.string.design_click_date_action));
                tab.fragments.add(feature2);
            }

            tab.build();
        }
    }
}
