/*
 * Builds the design tabs for a head, align and timer widget in the order background, font, head,
 * align, timer and touch. Class-based parts use addFragment, and parts that need titles or numbers
 * are added as instances.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 头像设置、头像对齐、时间设置
 */
public class HeadAlignTimerTabs extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabbedDesignFragment.TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();

        TabbedDesignFragment.TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontStyleItem.class);
        fontTab.addFragment(FontColorTab.class);
        fontTab.addFragment(FontSizeSlider.class);
        fontTab.build();

        TabbedDesignFragment.TabBuilder headTab = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        headTab.addFragment(FileHandler.class);
        // 设置头像大小
        headTab.fragments.add(new HeadSizeFeature(20, 50, 50));
        headTab.build();

        TabbedDesignFragment.TabBuilder alignTab = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        // 对齐、对齐偏移
        alignTab.addFragment(GravityFeature.class);
        alignTab.addFragment(SquareGravityFeature.class);
        alignTab.build();

        TabbedDesignFragment.TabBuilder timerTab = addTab(R.drawable.ic_tab_timer, getString(R.string.design_timer));
        // 目标日期
        timerTab.addFragment(TargetDateWidget.class);
        // 自定义计时格式
        timerTab.fragments.add(new TextFormatFeature(getString(R.string.have_been_together_format)));
        timerTab.build();

        TabbedDesignFragment.TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // The touch tab holds one click-action setting titled from the click-action string.
        touchTab.fragments.add(new ClickActionSetting(getString(R.string.design_click_action)));
        touchTab.build();
    }
}
