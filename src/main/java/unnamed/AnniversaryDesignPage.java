/*
 * Builds the anniversary widget's four design tabs in order: background, font, date and shape.
 * Most features are added by class. The font size slider and the text presenter are constructed
 * here because they need arguments: a default value with its range, and a localized string.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 纪念日：背景、字体、日期、形状
 */
public class AnniversaryDesignPage extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgBuilder.addFragment(BgColorFeature.class);
        bgBuilder.addFragment(BackgroundImageSetting.class);
        bgBuilder.addFragment(AlphaConfig.class);
        bgBuilder.addFragment(FeatureBgRadiusItem.class);
        bgBuilder.build();

        TabBuilder fontBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontBuilder.addFragment(FontFamilyPage.class);
        // The widget sizes the day count from this value (default 22) and the other lines from it
        fontBuilder.fragments.add(new FontSizeSlider(22, 16, 40));
        fontBuilder.addFragment(FontColorTab.class);
        fontBuilder.build();

        TabBuilder dateBuilder = addTab(R.drawable.ic_tab_timer, getString(R.string.design_timer));
        dateBuilder.addFragment(TargetDateWidget.class);
        // The presenter receives the resolved string rather than its resource id, so the text is
        // fixed in the locale that is active when the tabs are built.
        dateBuilder.fragments.add(new TextPresenter(getString(R.string.we_are_in_this_together)));
        dateBuilder.build();

        TabBuilder shapeBuilder = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeBuilder.addFragment(FeatureUtils.class);
        shapeBuilder.addFragment(SquareGravityFeature.class);
        shapeBuilder.build();
    }
}
