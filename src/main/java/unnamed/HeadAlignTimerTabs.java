package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 头像设置、头像对齐、时间设置
 */
public class HeadAlignTimerTabs extends TabbedDesignFragment {

    /**
     * Six tabs are added in order: background, font, head, align, timer, touch. Each tab is built
     * after its items are added.
     */
    @Override
    public void setupTabs() {
        TabbedDesignFragment.Tab bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();

        TabbedDesignFragment.Tab fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.addFragment(FontStyleItem.class);
        fontTab.addFragment(FontColorTab.class);
        fontTab.addFragment(FontSizeSlider.class);
        fontTab.build();

        TabbedDesignFragment.Tab headTab = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        headTab.addFragment(FileHandler.class);
        // 设置头像大小
        headTab.features.add(new HeadSizeFeature(20, 50, 50));
        headTab.build();

        TabbedDesignFragment.Tab alignTab = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        // 对齐、对齐偏移
        alignTab.addFragment(GravityFeature.class);
        alignTab.addFragment(AlignOffsetFeature.class);
        alignTab.build();

        TabbedDesignFragment.Tab timerTab = addTab(R.drawable.ic_tab_timer, getString(R.string.design_timer));
        // 目标日期
        timerTab.addFragment(TargetDateWidget.class);
        // 自定义计时格式
        timerTab.features.add(new TextFormatFeature(getString(R.string.have_been_together_format)));
        timerTab.build();

        TabbedDesignFragment.Tab touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        touchTab.features.add(new ClickActionSetting(getString(R.string.design_click_action)));
        touchTab.build();
    }
}
