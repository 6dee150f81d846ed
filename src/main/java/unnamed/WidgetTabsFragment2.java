/*
 * Builds a four-tab design screen with background, font, timer and shape tabs, adding pages by
 * class or as configured instances before each tab's build().
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class WidgetTabsFragment2 extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        String commBackgroundDesign = getString(R.string.design_bg_title);
        TabBuilder tab1 = addTab(R.drawable.ic_tab_background, commBackgroundDesign);
        tab1.addFragment(BgColorFeature.class);
        tab1.addFragment(BackgroundImageSetting.class);
        tab1.addFragment(AlphaConfig.class);
        // Unlike ToolTabsFragment, the radius page here is added by class rather than as
        // FeatureBgRadiusItem(15).
        tab1.addFragment(FeatureBgRadiusItem.class);
        tab1.build();

        String commFontDesign = getString(R.string.design_font_title);
        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, commFontDesign);
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        fontTab.fragments.add(new FontSizeSlider(14, 6, 30));
        fontTab.build();

        String commCountDesign = getString(R.string.design_timer);
        TabBuilder countTab = addTab(R.drawable.ic_tab_timer, commCountDesign);

        String app_name = getString(R.string.custom_widget_title);
        String task_name = getString(R.string.count_down);
        // The text item receives two resource strings, custom_widget_title and count_down, as its
        // constructor arguments.
        TextPresenter item = new TextPresenter(app_name, task_name);
        countTab.fragments.add(item);
        // The sort item is created with false and the "create_time" key.
        countTab.fragments.add(new TimeViewSortFeature(false, "create_time"));
        countTab.build();

        String titleShape = getString(R.string.design_square_title);
        TabBuilder tab3 = addTab(R.drawable.ic_tab_shape, titleShape);
        tab3.addFragment(FeatureUtils.class);
        tab3.addFragment(SquareGravityFeature.class);
        tab3.build();
    }
}
