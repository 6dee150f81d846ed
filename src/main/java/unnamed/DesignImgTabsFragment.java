/*
 * Builds three tabs for the picture widget: an image page, a click-action setting, and a tip text.
 * The last two take string arguments, so they are added as instances.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignImgTabsFragment extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        // 图片设计标签
        TabBuilder imgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_img));
        imgTab.addFragment(PictureWidgetPage.class);
        imgTab.build();
        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // The label passed in is resolved from resources here, while the fragment is attached.
        touchTab.fragments.add(new ClickActionSetting(getString(R.string.design_click_img_action)));
        touchTab.build();
        TabBuilder infoTab = addTab(R.drawable.ic_tab_info, getString(R.string.design_info));
        infoTab.fragments.add(new ExpressTip(getString(R.string.design_img_widget_click_tip)));
        infoTab.build();
    }
}
