package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 菠萝日历的设计页：背景、字体、颜色、日历、形状、点击
 */
public class CalendarApple2x2Design extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(BackgroundImageSetting.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        fontTab.fragments.add(new AppRadiusSlider(false, getString(R.string.design_calendar_font_size), 11, 4, 30));
        fontTab.fragments.add(new AppSizeSlider(false, getString(R.string.design_month_font_size), 80, 40, 120));
        fontTab.build();

        TabBuilder colorTab = addTab(R.drawable.ic_tab_palette, getString(R.string.design_color));
        colorTab.fragments.add(new BubbleLeftColorItem(getString(R.string.design_month_font_color), false,
                getString(R.string.design_month_font_alpha), 26));
        colorTab.fragments.add(new TemplateColorFeature(getString(R.string.design_today_bg_color), false,
                getString(R.string.design_today_bg_alpha), 255));
        colorTab.build();

        TabBuilder calendarTab = addTab(R.drawable.ic_tab_calendar, getString(R.string.design_calendar));
        calendarTab.fragments.add(new FirstDayOfWeekSetting(false, getString(R.string.design_first_day_of_the_week), false,
                getString(R.string.design_monday), getString(R.string.design_sunday)));
        calendarTab.build();

        TabBuilder shapeTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeTab.addFragment(FeatureUtils.class);
        shapeTab.addFragment(SquareGravityFeature.class);
        shapeTab.build();

        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        touchTab.fragments.add(new ClickActionSetting(getString(R.string.design_click_calendar_action)));
        touchTab.build();
    }
}
