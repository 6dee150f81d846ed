/*
 * Lays out four tabs: background, font, panel and style. Some entries are added as classes and
 * others as configured instances, each tab closed by build().
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class ThemeSettingsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder background = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        background.addFragment(BgColorFeature.class);
        background.addFragment(BackgroundImageSetting.class);
        background.addFragment(AlphaConfig.class);
        // The background tab ends with a FeatureBgRadiusItem instance built with 15, in place of a
        // class entry.
        FeatureBgRadiusItem bgColorHolder = new FeatureBgRadiusItem(15);
        background.fragments.add(bgColorHolder);
        background.build();

        TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        font.addFragment(FontColorTab.class);
        // This font-size slider is created with false, a localized label and the numbers 12, 5 and
        // 30.
        AppSizeSlider fontSize = new AppSizeSlider(false, getString(R.string.design_panel_font_size), 12, 5, 30);
        font.fragments.add(fontSize);
        font.build();

        // The panel tab lists a text input with two localized strings, a plate color entry with
        // its own alpha label, and then the PanelFeature page, in that order.
        TabBuilder panel = addTab(R.drawable.ic_tab_align, getString(R.string.design_panel));
        TextPresenter hello = new TextPresenter(getString(R.string.custom_text), getString(R.string.app_name));
        panel.fragments.add(hello);
        BubbleLeftColorItem plateColor = new BubbleLeftColorItem(getString(R.string.design_plate_color), 
        true, getString(R.string.design_plate_alpha));
        panel.fragments.add(plateColor);
        panel.addFragment(PanelFeature.class);
        panel.build();

        TabBuilder style = addTab(R.drawable.ic_tab_style, getString(R.string.design_style));
        style.addFragment(StyleFeature.class);
        style.build();
    }

}
