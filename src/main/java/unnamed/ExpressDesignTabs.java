/*
 * Declares the design tabs for the express widget: background, font, express, shape and info, in
 * the order they are added. Each tab gathers its setting pages, either as classes or as ready-made
 * instances, and build() completes that tab before the next one starts.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class ExpressDesignTabs extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgTab = this.addTab(R.drawable.ic_tab_background, this.getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(BackgroundImageSetting.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();

        TabBuilder fontTab = this.addTab(R.drawable.ic_tab_font, this.getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontColorTab.class);
        fontTab.addFragment(FontSizeSlider.class);
        fontTab.build();

        TabBuilder expressTab = this.addTab(R.drawable.ic_tab_gift_box, this.getString(R.string.design_express));
        // An instance added straight to the fragments list can carry a text argument, here the
        // express title, which a class reference cannot supply.
        expressTab.fragments.add(new TextPresenter(this.getString(R.string.design_express)));
        expressTab.addFragment(SortButtonPage.class);
        expressTab.build();

        TabBuilder shapeTab = this.addTab(R.drawable.ic_tab_shape, this.getString(R.string.design_square_title));
        shapeTab.addFragment(FeatureUtils.class);
        shapeTab.addFragment(SquareGravityFeature.class);
        shapeTab.build();

        TabBuilder infoTab = this.addTab(R.drawable.ic_tab_info, this.getString(R.string.design_info));
        // The info tab holds only the express tip text.
        infoTab.fragments.add(new ExpressTip(this.getString(R.string.design_express_tip)));
        infoTab.build();
    }
}
