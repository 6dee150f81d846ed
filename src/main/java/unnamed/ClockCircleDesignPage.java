/*
 * Builds the single shape tab of the circular clock: the shape background, the alignment and a
 * clock padding slider.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 星露谷圆形时钟的设计页：形状（背景、对齐、边距）；点击时钟播放动画，没有点击事件可选
 */
public class ClockCircleDesignPage extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder shapeTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        // 与小部件没存时画的一致：显示形状背景，左上对齐（下标 1）
        shapeTab.fragments.add(new FeatureUtils(true));
        shapeTab.fragments.add(new SquareGravityFeature(1));
        // The slider is titled with the clock padding string and takes the arguments 10, 0 and 32.
        shapeTab.fragments.add(new AppSizeSlider(true, getString(R.string.design_clock_padding), 10, 0, 32));
        shapeTab.build();
    }
}
