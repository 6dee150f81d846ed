/*
 * Builds three design tabs: an image tab for the hand image with its radius and size, a text tab,
 * and a square shape tab.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignImageTabsFragment  extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder tab0 = addTab(R.drawable.ic_tab_background, getString(R.string.design_img));
        // FileHandler is given the hand-image label here; DesignBgTabsFragment adds the same class
        // without one.
        tab0.fragments.add(new FileHandler(getString(R.string.design_hand_img)));
        tab0.addFragment(FeatureBgRadiusItem.class);
        // AppSizeSlider is configured with false, the hand-image-size label and the numbers 0, 0
        // and 40.
        tab0.fragments.add(new AppSizeSlider(false, getString(R.string.design_hand_img_size), 0, 0, 40));
        tab0.build();

        TabBuilder tab1 = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        // The text item is seeded with the app name string.
        tab1.fragments.add(new TextPresenter(getString(R.string.app_name)));
        tab1.fragments.add(new FontSizeSlider(26, 20, 40));
        tab1.build();

        TabBuilder tab2 = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        tab2.addFragment(FeatureUtils.class);
        tab2.addFragment(SquareGravityFeature.class);
        tab2.build();
    }
}
