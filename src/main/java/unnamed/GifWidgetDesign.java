/*
 * Builds the GIF widget's two design tabs, image and touch, filling each with its feature
 * fragments before build is called on it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 桌面动态图的设计页: the GIF and its corner radius, then the click action.
 */
public class GifWidgetDesign extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder imgTab = addTab(R.drawable.ic_tab_picture, getString(R.string.design_img));
        // Added by class here; the later items are added as instances because they need
        // constructor arguments.
        imgTab.addFragment(GifImageFeature.class);
        // GifWidget reads the radius with a default of 8 dp
        imgTab.fragments.add(new FeatureBgRadiusItem(8));
        imgTab.build();

        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        touchTab.fragments.add(new ClickActionSetting(getString(R.string.design_click_img_action)));
        // build runs once per tab, after all of that tab's fragments have been added.
        touchTab.build();
    }
}
