/*
 * Builds the design screen's tabs in this order: background, font, head, position, clock format
 * and touch action. Each tab is opened with addTab using an icon and a title string, filled with
 * page classes or ready-made setting instances, and closed with build. TimeZoneHost appears in
 * both the position tab and the clock tab.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignTabsFragment3 extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        // 背景
        {
            // The background tab pairs a colour page with an alpha page.
            TabBuilder builder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
            builder.addFragment(BgColorFeature.class);
            builder.addFragment(AlphaConfig.class);
            builder.build();
        }
        // 字体
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
            builder.addFragment(FontFamilyPage.class);
            builder.addFragment(FontColorTab.class);
            builder.addFragment(FontSizeSlider.class);
            builder.build();
        }
        // Head
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
            builder.addFragment(FileHandler.class);
            builder.build();
        }
        // 位置
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
            builder.addFragment(GravityFeature.class);
            builder.addFragment(SquareGravityFeature.class);
            builder.addFragment(TimeZoneHost.class);
            builder.build();
        }
        // 时间格式
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_clock, getString(R.string.design_clock));
            builder.addFragment(TextClockFeature.class);
            builder.addFragment(TimeZoneHost.class);
            builder.addFragment(ClockFormatPage.class);
            builder.build();
        }
        {
            // The touch tab adds a pre-built instance straight to the builder's fragment list
            // instead of a class, so the instance carries its own title string.
            TabBuilder builder = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
            ClickActionSetting setting = new ClickActionSetting(getString(R.string.design_click_action));
            builder.fragments.add(setting);
            builder.build();
        }
    }
}
