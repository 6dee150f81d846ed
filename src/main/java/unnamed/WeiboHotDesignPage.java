package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 热搜卡片的设计页：背景与字体（列表字号为 "app_size"）
 */
public class WeiboHotDesignPage extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bg = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bg.addFragment(BgColorFeature.class);
        bg.addFragment(BackgroundImageSetting.class);
        bg.addFragment(AlphaConfig.class);
        bg.addFragment(FeatureBgRadiusItem.class);
        bg.build();
        TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        font.addFragment(FontColorTab.class);
        font.fragments.add(new AppSizeSlider(false, getString(R.string.design_font_size), 14, 10, 20));
        font.build();
    }
}
