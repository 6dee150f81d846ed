/*
 * Builds the notification box's design tabs: the notification page, the background group (colour,
 * image, alpha, radius) and the font group. Items added by class use addFragment, and the
 * font-size slider is created with its arguments and placed in fragments directly before the tab's
 * build().
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 通知盒子的设计页：通知（权限、清空）、背景、字体
 */
public class NotificationBoxTabs extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder notificationTab = addTab(R.drawable.ic_tab_notification, getString(R.string.design_notification));
        notificationTab.addFragment(NotificationOptionPage.class);
        notificationTab.build();

        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(BackgroundImageSetting.class);
        bgTab.addFragment(AlphaConfig.class);
        // The radius item is added by class here, so it uses its own default radius.
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        fontTab.fragments.add(new FontSizeSlider(14, 8, 24));
        fontTab.build();
    }
}
