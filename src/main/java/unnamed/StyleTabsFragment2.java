/*
 * Builds a single style tab holding FeatureBgRadiusItem(15), FeatureUtils(true) and
 * SquareGravityFeature(true), added directly as instances rather than as classes.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class StyleTabsFragment2 extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_style, getString(R.string.design_style));
            builder.fragments.add(new FeatureBgRadiusItem(15));
            builder.fragments.add(new FeatureUtils(true));
            builder.fragments.add(new SquareGravityFeature(true));
            builder.build();
        }
    }
}
