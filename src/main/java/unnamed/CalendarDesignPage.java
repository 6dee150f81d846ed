/*
 * Builds the tab list for the calendar widget's design screen, adding one feature page per option,
 * in the order background, font, color, calendar, shape, touch. monthGrid decides the variant:
 * when true, the font tab gains three size sliders, a color tab and lunar and week-start toggles
 * appear, and the shape tab uses a top-left gravity feature. When false, the shape tab uses the
 * generic square features and a click action tab is added instead.
 */
package unnamed;

import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;

/**
 * 日历日程小部件的设计页：背景、字体、颜色、日历、形状、点击
 */
public class CalendarDesignPage extends TabbedDesignFragment {

    /**
     * 日历日程#2 画月历：日期数字、农历字体大小，月份数字大小（progress_2），今日背景颜色，显示农历，每周第一天，
     * 月历对齐（android_square_gravity，左上），点击打开日历应用；
     * 日历日程#1、农历#1（Calendar2x2DesignPage）按形状（square、square_gravity）排版，点击事件可选
     */
    public boolean monthGrid() {
        // Always true here, so this page always takes the month-grid branches; overriding it to
        // false switches every branch in setupTabs together.
        return true;
    }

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
        if (monthGrid()) {
            // 公历、农历字体大小
            fontTab.fragments.add(new AppSizeSlider(false, getString(R.string.design_calendar_font_size), 14, 4, 30));
            fontTab.fragments.add(new AppRadiusSlider(false, getString(R.string.design_lunar_font_size), 8, 4, 30));
            fontTab.fragments.add(new MonthFontSizeSlider(false, getString(R.string.design_month_font_size), 70, 40, 120));
        }
        fontTab.build();

        if (monthGrid()) {
            TabBuilder colorTab = addTab(R.drawable.ic_tab_palette, getString(R.string.design_color));
            // The today background color item is the only entry of this tab, so the tab exists
            // only for the month grid.
            colorTab.fragments.add(new BubbleLeftColorItem(getString(R.string.design_today_bg_color), false,
                    getString(R.string.design_today_bg_alpha), 230));
            colorTab.build();
        }

        TabBuilder calendarTab = addTab(R.drawable.ic_tab_calendar, getString(R.string.design_calendar));
        if (monthGrid()) {
            calendarTab.fragments.add(new BooleanSetting(false, getString(R.string.design_show_lunar), false));
            calendarTab.fragments.add(new FirstDayOfWeekSetting(false, getString(R.string.design_first_day_of_the_week), false,
                    getString(R.string.design_monday), getString(R.string.design_sunday)));
        }
        // 日程的数据源和读取日历的授权
        calendarTab.addFragment(CalendarSettingsPage.class);
        calendarTab.build();

        TabBuilder shapeTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        if (monthGrid()) {
            // The month grid defaults to top-left alignment, combining the two gravity bit flags
            // with OR.
            shapeTab.fragments.add(new SquareGravityFeature2(Gravity.TOP | Gravity.LEFT));
        } else {
            shapeTab.addFragment(FeatureUtils.class);
            shapeTab.addFragment(SquareGravityFeature.class);
        }
        shapeTab.build();

        // The touch tab exists only without the month grid, so the grid variant offers no click
        // action choice on this page.
        if (!monthGrid()) {
            TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
            touchTab.fragments.add(new ClickActionSetting(getString(R.string.design_click_calendar_action)));
            touchTab.build();
        }
    }
}
