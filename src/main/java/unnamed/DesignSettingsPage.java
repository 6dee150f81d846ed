/*
 * Builds the design screen as five tabs, in this order: background, font, weather, clock and
 * touch. Each tab begins with addTab, which returns a builder; features are added to it either by
 * class through addFragment or as ready-made instances appended to builder.fragments; build
 * finishes that tab before the next addTab.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

// Design settings page with background, font, weather, clock and touch tabs
public class DesignSettingsPage extends TabbedDesignFragment {

  @Override
  public void setupTabs() {
    // The background tab holds color, image, alpha and radius features, in that order.
    TabBuilder builder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));

    builder.addFragment(BgColorFeature.class);

    builder.addFragment(BackgroundImageSetting.class);

    builder.addFragment(AlphaConfig.class);

    builder.addFragment(FeatureBgRadiusItem.class);

    builder.build();

    builder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));

    builder.addFragment(FontFamilyPage.class);

    // Features that need constructor arguments, such as this text tip, are made here and appended
    // directly, not created from a class.
    TextPresenter textPresenter = new TextPresenter(getString(R.string.custom_text_tip));
    builder.fragments.add(textPresenter);

    // Each slider and switch receives its own localized title string.
    BooleanSetting setting = new BooleanSetting(false, getString(R.string.design_marquee), false);
    builder.fragments.add(setting);

    builder.addFragment(FontColorTab.class);

    FontSizeSlider view = new FontSizeSlider(20, 4, 40, getString(R.string.design_time_font_size));
    builder.fragments.add(view);

    AppSizeSlider feature = new AppSizeSlider(true, getString(R.string.design_custom_text_font_size), 14, 4, 40);
    builder.fragments.add(feature);

    builder.build();

    // The weather tab lists three weather server features.
    builder = addTab(R.drawable.ic_tab_weather, getString(R.string.design_weather));

    builder.addFragment(WeatherServerFeature.class);

    builder.addFragment(DwWeatherServerFeature.class);

    builder.addFragment(SeniverseWeatherFeature.class);

    builder.build();

    // The clock tab holds only the time zone feature.
    builder = addTab(R.drawable.ic_tab_clock, getString(R.string.design_clock));

    builder.addFragment(TimeZoneHost.class);

    builder.build();

    // The touch tab sets the click actions for the date and for the weather.
    builder = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));

    VolumeShortcutPage page =
        new VolumeShortcutPage(false, getString(R.string.design_click_date_action));
    builder.fragments.add(page);

    DeleteDialogHost host =
        new DeleteDialogHost(false, getString(R.string.design_click_weather_action));
    builder.fragments.add(host);

    builder.build();
  }
}
