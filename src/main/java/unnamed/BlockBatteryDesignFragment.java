/*
 * Builds the design page's tabs in order: each addTab opens a tab, items are added either as
 * classes or as built instances, and build() closes the tab before the next one starts.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 电池信息#2 的设计页：背景、字体
 */
public class BlockBatteryDesignFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        // 设计 - 背景
        TabBuilder bgTabBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTabBuilder.addFragment(BgColorFeature.class);
        bgTabBuilder.addFragment(BackgroundImageSetting.class);
        bgTabBuilder.addFragment(AlphaConfig.class);
        bgTabBuilder.addFragment(FeatureBgRadiusItem.class);
        bgTabBuilder.build();

        // 设计 - 字体：基础字号默认 14（BlockBatteryWidget 由它推出各行字号）
        TabBuilder fontTabBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTabBuilder.addFragment(FontFamilyPage.class);
        fontTabBuilder.addFragment(FontColorTab.class);
        // Added as a built instance, with its own numbers and label, directly into the tab's
        // fragment list instead of through addFragment.
        fontTabBuilder.fragments.add(new FontSizeSlider(14, 8, 24,
                getString(R.string.design_battery_info_font_size)));
        fontTabBuilder.build();
    }
}
