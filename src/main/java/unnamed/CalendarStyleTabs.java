/*
 * Builds the design tabs for a calendar-style widget in the order background, font, color,
 * calendar, shape and info. Each addTab starts a tab from an icon and a title. Parts are then
 * added either by class through addFragment or as configured instances through fragments.add, and
 * build() completes the tab.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class CalendarStyleTabs extends TabbedDesignFragment {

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
        // 公历、农历
        fontTab.fragments.add(new AppSizeSlider(false, getString(R.string.design_calendar_font_size), 14, 4, 30));
        // The lunar (农历) font size uses an AppRadiusSlider titled with the lunar font string, and
        // takes the arguments 10, 4 and 30.
        fontTab.fragments.add(new AppRadiusSlider(false, getString(R.string.design_lunar_font_size), 10, 4, 30));
        fontTab.build();

        TabBuilder colorTab = addTab(R.drawable.ic_tab_palette, getString(R.string.design_color));
        // Color item for today's background, with an alpha title and the starting value 128.
        colorTab.fragments.add(new BubbleLeftColorItem(getString(R.string.design_today_bg_color), false,
                getString(R.string.design_today_bg_alpha), 128));
        colorTab.build();

        TabBuilder calendarTab = addTab(R.drawable.ic_tab_calendar, getString(R.string.design_calendar));
        calendarTab.addFragment(LunarFeatureView.class);
        calendarTab.addFragment(CalendarFirstDayFeature.class);
        calendarTab.build();

        TabBuilder shapeTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeTab.addFragment(FeatureUtils.class);
        shapeTab.addFragment(SquareGravityFeature.class);
        shapeTab.build();

        TabBuilder infoTab = addTab(R.drawable.ic_tab_info, getString(R.string.design_info));
        // The info tab holds only a tip item built from the calendar tip string.
        infoTab.fragments.add(new ExpressTip(getString(R.string.design_calendar_tip)));
        infoTab.build();
    }
}
