/*
 * Builds four design tabs for the weather widget: background, font, weather source and touch
 * action. Each is created by addTab, filled through addFragment or the fragments list, and closed
 * by build.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignWeatherTabsFragment extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder tab0 = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        tab0.addFragment(BgColorFeature.class);
        tab0.addFragment(AlphaConfig.class);
        // The radius item takes 15 here, where DesignBgTabsFragment passes 4.
        tab0.fragments.add(new FeatureBgRadiusItem(15));
        tab0.build();

        TabBuilder tab1 = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        tab1.addFragment(FontFamilyPage.class);
        tab1.addFragment(FontColorTab.class);
        tab1.addFragment(FontSizeSlider.class);
        tab1.build();

        TabBuilder tab2 = addTab(R.drawable.ic_tab_weather, getString(R.string.design_weather));
        // Three source features share this tab. DwWeatherServerFeature shows its view only when
        // weather_server is "dw", which is also the default, so the tab can list several sources
        // and display the chosen one.
        tab2.addFragment(WeatherServerFeature.class);
        tab2.addFragment(DwWeatherServerFeature.class);
        tab2.addFragment(SeniverseWeatherFeature.class);
        tab2.build();

        TabBuilder tab3 = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // The touch tab uses the weather-specific click-action label.
        tab3.fragments.add(new ClickActionSetting(getString(R.string.design_click_weather_action)));
        tab3.build();
    }
}
