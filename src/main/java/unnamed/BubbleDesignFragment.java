/*
 * Registers six tabs in a fixed order; each opens with addTab, gets its items as classes or as
 * built instances, and is closed with build before the next one opens.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 气泡天气: background, font, avatar, position, weather and touch tabs.
 */
public class BubbleDesignFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        // 背景
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
            builder.addFragment(BgColorFeature.class);
            builder.addFragment(AlphaConfig.class);
            // Built with 4, the same default bubble radius BubbleRemoteViews draws when the style
            // stores none.
            builder.fragments.add(new FeatureBgRadiusItem(4));
            builder.build();
        }
        // 字体
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
            builder.addFragment(FontFamilyPage.class);
            builder.addFragment(FontColorTab.class);
            builder.addFragment(FontSizeSlider.class);
            builder.addFragment(FontStyleItem.class);
            builder.build();
        }
        // 头像
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
            builder.addFragment(FileHandler.class);
            builder.addFragment(HeadStyleFeature.class);
            // Built with 20, 50, 50; the 50s line up with the 50dp default head size in
            // BubbleRemoteViews and the 50dp head frame its comment describes.
            builder.fragments.add(new HeadSizeFeature(20, 50, 50));
            builder.build();
        }
        // 位置
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
            builder.addFragment(GravityFeature.class);
            builder.addFragment(SquareGravityFeature.class);
            builder.build();
        }
        // 天气
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_weather, getString(R.string.design_weather));
            builder.addFragment(WeatherServerFeature.class);
            builder.addFragment(DwWeatherServerFeature.class);
            builder.addFragment(SeniverseWeatherFeature.class);
            builder.build();
        }
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
            // The click item is built with its own label instead of being added by class.
            builder.fragments.add(new ClickActionSetting(getString(R.string.design_click_action)));
            builder.build();
        }
    }
}
