/*
 * Builds the clock's design screen as a single shape tab holding a padding slider, a gravity
 * setting and a click-action setting.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class ClockTabsPage extends TabbedDesignFragment {

    @Override
    public void setupTabs() {

        TabBuilder builder = this.addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        // The slider gets its label and three numeric settings as constructor arguments, so it
        // goes straight into the fragments list instead of through addFragment.
        AppSizeSlider padding = new AppSizeSlider(true, getString(R.string.design_clock_padding), 0, 0, 32);
        builder.fragments.add(padding);
        SquareGravityFeature2 gravity = new SquareGravityFeature2();
        builder.fragments.add(gravity);
        builder.addFragment(ClickActionSetting.class);
        builder.build();
    }
}
