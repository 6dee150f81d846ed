/*
 * Builds a panel design screen with four tabs: background, font, panel and style. Each tab starts
 * with addTab, gets its pages and is closed with build. Pages without arguments are added by
 * class. The background radius, the panel font-size slider and the panel colour item need
 * arguments, so they are constructed here and appended to the tab's fragments list.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class PanelDesignSettings extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder tab1 = addTab(R.drawable.ic_tab_background,getString(R.string.design_bg_title));
        tab1.addFragment(BgColorFeature.class);
        tab1.addFragment(BackgroundImageSetting.class);
        tab1.addFragment(AlphaConfig.class);
        tab1.fragments.add(new FeatureBgRadiusItem(15));
        tab1.build();

        TabBuilder tab2 = addTab(R.drawable.ic_tab_font,getString(R.string.design_font_title));
        tab2.addFragment(FontFamilyPage.class);
        tab2.addFragment(FontColorTab.class);
        // The slider class used for radius values is reused for the panel font size, labelled with
        // the panel font-size string; 14, 5 and 30 are passed as given.
        tab2.fragments.add(new AppRadiusSlider(
                false,
                getString(R.string.design_panel_font_size),
                14,
                5,
                30));
        tab2.build();

        TabBuilder tab3 = addTab(R.drawable.ic_tab_align,getString(R.string.design_panel));
        // Both the colour label and the alpha label come from string resources.
        tab3.fragments.add(new BubbleLeftColorItem(
                getString(R.string.design_panel_color),
                true,
                getString(R.string.design_panel_color_alpha),
                255));
        tab3.build();

        TabBuilder tab4 = addTab(R.drawable.ic_tab_style,getString(R.string.design_style));
        tab4.addFragment(StyleFeature.class);
        tab4.build();
    }


}
