/*
 * Reuses every tab of Android12ClockTabs and changes only the string array of dial styles that
 * ClockFeature offers.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * Android 12 方形指针时钟的设计页，表盘有八种颜色
 */
public class Android12Clock2Tabs extends Android12ClockTabs {

    /**
     * 与 Android12Clock2Widget.LAYOUTS 一一对应
     */
    @Override
    public int getStylesRes() {
        return R.array.appwidget_clock_android12_2_styles;
    }
}
