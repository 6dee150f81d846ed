/*
 * Builds the five design tabs of clock weather card 2 in order. Background has color, image, alpha
 * and radius. Font has family, custom text, a marquee switch off by default, color, the time size
 * and the custom text size. Weather has three weather server pages, clock has time zone and
 * seconds format, and touch has two tap areas. One builder variable is reused for each new tab.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 时钟天气卡片 2: background, font (custom text, marquee, clock and text sizes), weather, clock
 * (time zone, seconds) and touch tabs (time and date, weather area).
 */
public class ClockDesignSettingsPage extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder builder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        builder.addFragment(BgColorFeature.class);
        builder.addFragment(BackgroundImageSetting.class);
        builder.addFragment(AlphaConfig.class);
        builder.addFragment(FeatureBgRadiusItem.class);
        builder.build();

        builder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        builder.addFragment(FontFamilyPage.class);
        // The custom text entry is titled with the custom text tip string.
        builder.fragments.add(new TextPresenter(getString(R.string.custom_text_tip)));
        builder.fragments.add(new BooleanSetting(false, getString(R.string.design_marquee), false));
        builder.addFragment(FontColorTab.class);
        // The time font slider takes 36, 24 and 60 and its own title, unlike the clipboard page's
        // untitled one.
        builder.fragments.add(new FontSizeSlider(36, 24, 60, getString(R.string.design_time_font_size)));
        // This slider sets the custom text size and takes 14, 4 and 40.
        builder.fragments.add(new AppSizeSlider(true, getString(R.string.design_custom_text_font_size), 14, 4, 40));
        builder.build();

        builder = addTab(R.drawable.ic_tab_weather, getString(R.string.design_weather));
        builder.addFragment(WeatherServerFeature.class);
        builder.addFragment(DwWeatherServerFeature.class);
        builder.addFragment(SeniverseWeatherFeature.class);
        builder.build();

        builder = addTab(R.drawable.ic_tab_clock, getString(R.string.design_clock));
        builder.addFragment(TimeZoneHost.class);
        builder.addFragment(ClockSecondFormatFeature.class);
        builder.build();

        builder = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // launch_0: the time and the date, launch_1: the weather area
        builder.fragments.add(new VolumeShortcutPage(false, getString(R.string.design_click_time_date_action)));
        // Each tap area gets its own title; the false passed to both is the same value.
        builder.fragments.add(new DeleteDialogHost(false, getString(R.string.design_click_weather_action)));
        builder.build();
    }
}
