/*
 * Lays out six design tabs for a calendar widget: background, font, colour, calendar, shape and
 * touch. Each tab is filled with items added either as classes or as built instances.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * Tabs and their items are registered in the order written here, and each tab is built after its
 * items are added.
 */
public class CalendarApple2x2Design extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        // 背景设置
        TabBuilder backgroundTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        backgroundTab.addFragment(BgColorFeature.class);
        backgroundTab.addFragment(BackgroundImageSetting.class);
        backgroundTab.addFragment(AlphaConfig.class);
        backgroundTab.addFragment(FeatureBgRadiusItem.class);
        backgroundTab.build();

        // 字体设置
        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        // These sliders are created as instances and added to the list directly, so they carry
        // their own labels and numbers.
        AppRadiusSlider fontSizeSlider = new AppRadiusSlider(false, getString(R.string.design_font_size),
                11, 4, 24);
        // Added to fragments directly, bypassing addFragment, so the tab keeps this exact instance
        // with its settings.
        fontTab.fragments.add(fontSizeSlider);
        AppSizeSlider titleFontSizeSlider = new AppSizeSlider(false, getString(R.string.design_month_font_size),
                80, 40, 160);
        fontTab.fragments.add(titleFontSizeSlider);
        fontTab.build();

        // 颜色设置
        TabBuilder colorTab = addTab(R.drawable.ic_tab_palette, getString(R.string.design_color));
        // The two color items differ in their boolean flag and the final number (26 versus 255).
        BubbleLeftColorItem monthFontColor = new BubbleLeftColorItem(
                getString(R.string.design_month_font_color), false,
                getString(R.string.design_month_font_alpha), 26);
        colorTab.fragments.add(monthFontColor);

        // Built from TemplateColorFeature itself, so it keeps whatever keys that class sets,
        // without the slot-0 override.
        TemplateColorFeature todayBgColor = new TemplateColorFeature(
                getString(R.string.design_today_bg_color), true,
                getString(R.string.design_today_bg_alpha), 255);
        colorTab.fragments.add(todayBgColor);

        colorTab.build();

        // 日历设置
        TabBuilder calendarTab = addTab(R.drawable.ic_tab_calendar, getString(R.string.design_calendar));
        // Offers Monday or Sunday as the first day of the week. The other arguments go to the
        // constructor unchanged.
        FirstDayOfWeekSetting firstDayOfWeekOption = new FirstDayOfWeekSetting(false,
                getString(R.string.design_first_day_of_the_week), false,
                getString(R.string.design_monday), getString(R.string.design_sunday));
        // Added as an instance like the other items in this tab, so its Monday and Sunday labels
        // come from this page's strings.
        calendarTab.fragments.add(firstDayOfWeekOption);
        calendarTab.build();

        // 形状与大小
        TabBuilder squareTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        // Here the shape tab adds constructed instances, unlike the compact variant, which adds
        // the classes.
        FeatureUtils sizeFeature = new FeatureUtils(true);
        squareTab.fragments.add(sizeFeature);
        SquareGravityFeature gravityFeature = new SquareGravityFeature(1);
        squareTab.fragments.add(gravityFeature);
        squareTab.build();

        // 触摸与动作
        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // Labelled with the calendar-specific click string rather than the general click action
        // label used on the bubble page.
        ClickActionSetting clickActionFeature = new ClickActionSetting(
                getString(R.string.design_click_calendar_action));
        touchTab.fragments.add(clickActionFeature);
        touchTab.build();
    }
}
