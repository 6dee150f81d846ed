/*
 * Builds the month clock's design tabs in setupTabs. Each addTab returns a TabBuilder, and items
 * go into its fragments list, or through addFragment when given as a class. build is called only
 * after all of that tab's items are in.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 月份时钟的设计页：背景、颜色、对齐、点击（星期日期和时间各一个）
 */
public class MonthClockDesignFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.fragments.add(new FeatureBgRadiusItem(15));
        bgTab.build();

        TabBuilder colorTab = addTab(R.drawable.ic_tab_palette, getString(R.string.design_color));
        // Both color items take a color title, true and an alpha title; the date color and the
        // date alpha come below as two separate items.
        colorTab.fragments.add(new BubbleLeftColorItem(getString(R.string.design_week_bg_color), true, getString(R.string.design_week_bg_alpha)));
        colorTab.fragments.add(new TemplateColorFeature(getString(R.string.design_time_font_color), true, getString(R.string.design_time_font_color_alpha)));
        // 月份和日期的文字颜色（font_color、font_alpha）
        colorTab.fragments.add(new FontFamilyPage(getString(R.string.design_date_font_color)));
        colorTab.fragments.add(new FontColorTab(getString(R.string.design_date_font_alpha)));
        colorTab.build();

        TabBuilder alignTab = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        alignTab.fragments.add(new SquareGravityFeature2(17));
        alignTab.build();

        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // launch_0：星期日期区域（week_wrap），launch_1：时间区域（time_wrap）
        touchTab.fragments.add(new VolumeShortcutPage(false, getString(R.string.design_click_date_action)));
        touchTab.fragments.add(new DeleteDialogHost(false, getString(R.string.design_click_time_action)));
        touchTab.build();
    }
}
