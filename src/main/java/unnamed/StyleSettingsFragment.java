/*
 * Lays out one style tab: a style page plus two preset instances, a FeatureBgRadiusItem built with
 * 15 and a default SquareGravityFeature, all closed by build().
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class StyleSettingsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder style = addTab(R.drawable.ic_tab_style, getString(R.string.design_style));
        style.addFragment(WechatStyleFeature.class);
        String defaultKey = AppConstants.brand;
        FeatureBgRadiusItem cardBackground = new FeatureBgRadiusItem(15);
        style.fragments.add(cardBackground);
        SquareGravityFeature cardStroke = new SquareGravityFeature();
        style.fragments.add(cardStroke);
        style.build();
    }

}
