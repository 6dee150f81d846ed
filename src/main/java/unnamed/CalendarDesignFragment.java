/*
 * Builds the calendar design screen as five tabs: background, font, colors, calendar options and
 * touch action. Each tab opens with addTab. It is filled either by fragment class through
 * addFragment or by an instance added to the fragments list. It is closed with build before the
 * next addTab reuses the builder variable, so a missing build would lose that tab's setup.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class CalendarDesignFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder tabBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        tabBuilder.addFragment(BgColorFeature.class);
        tabBuilder.addFragment(BackgroundImageSetting.class);
        tabBuilder.addFragment(AlphaConfig.class);
        tabBuilder.addFragment(FeatureBgRadiusItem.class);
        tabBuilder.build();

        tabBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        tabBuilder.addFragment(FontFamilyPage.class);
        tabBuilder.addFragment(FontColorTab.class);
        // These sliders are built as instances so each gets its own label and numbers, here 14, 4
        // and 30 for the calendar font size.
        tabBuilder.fragments.add(new AppSizeSlider(false, getString(R.string.design_calendar_font_size), 14, 4, 30));
        // AppRadiusSlider is reused here under the lunar font size label, with 8, 4 and 30.
        tabBuilder.fragments.add(new AppRadiusSlider(false, getString(R.string.design_lunar_font_size), 8, 4, 30));
        tabBuilder.fragments.add(new MonthFontSizeSlider(false, getString(R.string.design_month_font_size), 70, 40, 120));
        tabBuilder.build();

        tabBuilder = addTab(R.drawable.ic_tab_palette, getString(R.string.design_color));
        // Each color item pairs a color label with an alpha label and passes 0x80, which is 128.
        tabBuilder.fragments.add(new TemplateColorFeature(getString(R.string.design_month_font_color), false, getString(R.string.design_month_font_alpha), 0x80));
        tabBuilder.fragments.add(new BubbleLeftColorItem(getString(R.string.design_today_bg_color), false, getString(R.string.design_today_bg_alpha), 0x80));
        tabBuilder.build();

        tabBuilder = addTab(R.drawable.ic_tab_calendar, getString(R.string.design_calendar));
        tabBuilder.fragments.add(new BooleanSetting(false, getString(R.string.design_show_lunar), true));
        // Choice labels go in a fixed order: Monday then Sunday here, and lunar then holiday for
        // the right-side feature.
        tabBuilder.fragments.add(new FirstDayOfWeekSetting(false, getString(R.string.design_first_day_of_the_week), false, getString(R.string.design_monday), getString(R.string.design_sunday)));
        tabBuilder.fragments.add(new CalendarBottomSetting(false, getString(R.string.design_right_feat), false, getString(R.string.design_lunar), getString(R.string.design_holiday)));
        tabBuilder.build();

        tabBuilder = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        tabBuilder.fragments.add(new ClickActionSetting(getString(R.string.design_click_calendar_action)));
        tabBuilder.build();
    }
}
