package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 倒/正计时列表：背景、字体、排序与标题
 */
public class ListTimeDesignPage extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgBuilder.addFragment(BgColorFeature.class);
        bgBuilder.addFragment(BackgroundImageSetting.class);
        bgBuilder.addFragment(AlphaConfig.class);
        bgBuilder.addFragment(FeatureBgRadiusItem.class);
        bgBuilder.build();

        TabBuilder fontBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontBuilder.addFragment(FontFamilyPage.class);
        fontBuilder.addFragment(FontColorTab.class);
        fontBuilder.fragments.add(new FontSizeSlider(14, 10, 24));
        fontBuilder.build();

        TabBuilder timerBuilder = addTab(R.drawable.ic_tab_timer, getString(R.string.design_timer));
        // 列表标题
        timerBuilder.fragments.add(new TextPresenter("倒/正计时"));
        // 列表排序
        timerBuilder.fragments.add(new TimeViewSortFeature(false, null));
        timerBuilder.build();
    }
}
