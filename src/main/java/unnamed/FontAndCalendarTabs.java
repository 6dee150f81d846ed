/*
 * Builds three design tabs: background, font and calendar. The background tab matches the
 * appearance screen. The font tab adds an accent color item and two size sliders after the family
 * and color pages. The calendar tab holds only settings built with arguments. Every setting that
 * takes arguments is created here and appended to the builder's fragments list.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class FontAndCalendarTabs extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        //---- Background ----
        TabBuilder background = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        background.addFragment(BgColorFeature.class);
        background.addFragment(BackgroundImageSetting.class);
        background.addFragment(AlphaConfig.class);
        String brand = AppConstants.brand;
        background.fragments.add(new FeatureBgRadiusItem(15));
        background.build();

        //---- Font ----
        TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        font.addFragment(FontColorTab.class);

        // The three-argument color item gets accent titles for the color and for its alpha.
        font.fragments.add(new BubbleLeftColorItem(
                getString(R.string.design_accent_color),
                        true,
                getString(R.string.design_accent_color_alpha)));

        // ---- 日历字体大小 ----
        font.fragments.add(new AppSizeSlider(
                        false,
                        getString(R.string.design_calendar_font_size),
                        14, 4, 30
                )
        );

        // ---- 农历字体大小 ----
        font.fragments.add(new AppRadiusSlider(
                        false,
                        getString(R.string.design_lunar_font_size),
                        8, 4, 30
                )
        );

        font.build();

        //---- Calendar ----
        TabBuilder calendar = addTab(R.drawable.ic_tab_calendar, getString(R.string.design_calendar));

        // ---- 日历调整：显示农历按钮 ----
        {
            String title = getString(R.string.design_show_lunar);
            // This setting is built with false as its first argument, as are the two font sliders
            // above, while the app icon screen passes true to the same kinds of items.
            calendar.fragments.add(new BooleanSetting(false, title, false));
        }

        // ---- 日历调整：每周首日调整按钮 ----
        {
            String title = getString(R.string.design_first_day_of_the_week);
            String monAs1 = getString(R.string.design_monday);
            String sunAs1 = getString(R.string.design_sunday);
            // The Monday and Sunday labels are passed in that order as the two choices.
            calendar.fragments.add(new FirstDayOfWeekSetting(false, title, false, monAs1, sunAs1));
        }

        calendar.build();
    }
}
