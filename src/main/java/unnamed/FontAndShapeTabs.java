/*
 * Builds two design tabs. The font tab gets left and right text content, a size slider and a
 * background radius item. The shape tab gets two square pages. Each builder is closed with build
 * before the next addTab.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 字体和形状配置
 */
public class FontAndShapeTabs extends TabbedDesignFragment {
	@Override
	public void setupTabs() {
        TabBuilder fontConfigBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontConfigBuilder.addFragment(LeftTextContentFeature.class);
        fontConfigBuilder.addFragment(RightTextContentFeature.class);
        // The slider is created with 20, 20 and 40 and added as an instance, not by class.
        FontSizeSlider slider = new FontSizeSlider(20, 20, 40);
        fontConfigBuilder.fragments.add(slider);
        fontConfigBuilder.addFragment(FeatureBgRadiusItem.class);
        fontConfigBuilder.build();

        TabBuilder squareConfigBuilder = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        squareConfigBuilder.addFragment(FeatureUtils.class);
        squareConfigBuilder.addFragment(SquareGravityFeature.class);
        squareConfigBuilder.build();
	}
}
