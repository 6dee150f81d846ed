/*
 * Builds six design tabs: background, font, head, type, alignment and click action. Most features
 * are registered by class with addFragment. Those needing constructor arguments, such as
 * FeatureBgRadiusItem and HeadSizeFeature, are created directly and added to the tab's fragments
 * list. Each tab is finished with build before the next is started.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class WidgetTabsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder bg = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bg.addFragment(BgColorFeature.class);
        bg.addFragment(AlphaConfig.class);
        String brand = AppConstants.brand;
        bg.fragments.add(new FeatureBgRadiusItem(4));
        bg.build();

        TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        font.addFragment(FontColorTab.class);
        font.addFragment(FontSizeSlider.class);
        font.addFragment(FontStyleItem.class);
        font.build();

        TabBuilder head = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        head.addFragment(FileHandler.class);
        head.fragments.add(new HeadSizeFeature(20, 50, 50));
        head.build();

        TabBuilder type = addTab(R.drawable.ic_tab_type, getString(R.string.design_type));
        type.addFragment(HitokotoTypePage.class);
        type.addFragment(AutoUpdateFeatureView.class);
        type.build();

        TabBuilder align = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        align.addFragment(GravityFeature.class);
        align.addFragment(SquareGravityFeature.class);
        align.build();

        TabBuilder touch = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // The click-action feature takes its label from a string resource.
        String touch_text = getString(R.string.design_click_head_action);
        ClickActionSetting setting = new ClickActionSetting(touch_text);
        touch.fragments.add(setting);
        touch.build();
    }
}
