/*
 * Builds three tabs in order: dial style, shape and click action. The style tab's ClockFeature is
 * constructed from getStylesRes, so a subclass changes the offered dial styles by overriding that
 * one method. The shape tab and the touch tab are added by class and take no arguments.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * Android 12 指针时钟的设计页：表盘样式、形状、点击
 */
public class Android12ClockTabs extends TabbedDesignFragment {

    /**
     * 表盘样式名，与 Android12Clock1Widget.LAYOUTS 一一对应
     */
    public int getStylesRes() {
        return R.array.appwidget_clock_android12_1_styles;
    }

    @Override
    public void setupTabs() {
        TabBuilder styleTab = addTab(R.drawable.ic_tab_clock, getString(R.string.design_clock));
        styleTab.fragments.add(new ClockFeature(getStylesRes()));
        styleTab.build();

        TabBuilder shapeTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeTab.addFragment(FeatureUtils.class);
        shapeTab.addFragment(SquareGravityFeature.class);
        shapeTab.build();

        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        touchTab.addFragment(ClickActionSetting.class);
        touchTab.build();
    }
}
