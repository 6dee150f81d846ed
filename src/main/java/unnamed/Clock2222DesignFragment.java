/*
 * Builds the design tabs of Clock #2 in order: background, dial style, shape and touch.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 时钟#2 的设计页：背景、表盘样式、形状、点击
 */
public class Clock2222DesignFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(BackgroundImageSetting.class);
        bgTab.addFragment(AlphaConfig.class);
        // Passed 15 here, where the clipboard page adds this radius page by class.
        bgTab.fragments.add(new FeatureBgRadiusItem(15));
        bgTab.build();

        TabBuilder clockTab = addTab(R.drawable.ic_tab_clock, getString(R.string.design_clock));
        clockTab.addFragment(AnalogStylePage.class);
        clockTab.build();

        TabBuilder shapeTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        // The shape tab gets ready instances, each created with true.
        shapeTab.fragments.add(new FeatureUtils(true));
        shapeTab.fragments.add(new SquareGravityFeature(true));
        shapeTab.build();

        // The touch tab uses ClickActionSetting with no title, so its chips keep their own text
        // and it writes the default "launch" key.
        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        touchTab.addFragment(ClickActionSetting.class);
        touchTab.build();
    }
}
