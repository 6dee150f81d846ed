/*
 * Builds a single shape tab holding a padding slider and a gravity feature, both added as
 * constructed instances and finished with build().
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class ShapeTabsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        // 形状
        {
            final TabBuilder tab = addTab(R.drawable.ic_tab_shape, this.getString(R.string.design_square_title));
            //时钟边距
            {
                AppSizeSlider compoundViewSlider = new AppSizeSlider(true, this.getString(R.string.design_clock_padding), 0, 0, 32);
                tab.fragments.add(compoundViewSlider);
            }

            {
                SquareGravityFeature2 feature = new SquareGravityFeature2();
                tab.fragments.add(feature);
            }
            tab.build();
        }

    }
}
