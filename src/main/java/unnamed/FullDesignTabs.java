/*
 * Builds the full design screen as five tabs in order: background, font, header, content type and
 * touch action. Pages join a tab either by class through addFragment or as configured instances
 * added to the builder's fragments list. Each builder is closed with build before the next tab
 * starts.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 分页的设计布局
 */
public class FullDesignTabs extends TabbedDesignFragment {

	@Override
	public void setupTabs() {
        //背景配置
        TabBuilder bgBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        //背景颜色
        bgBuilder.addFragment(BgColorFeature.class);
        //背景透明度
        bgBuilder.addFragment(AlphaConfig.class);
        String brand = AppConstants.brand;
        // The background tab also gets a corner radius item built with 15.
        bgBuilder.fragments.add(new FeatureBgRadiusItem(15));
        bgBuilder.build();

        //字体配置
        TabBuilder fontConfigBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        //字体选择
        fontConfigBuilder.addFragment(FontFamilyPage.class);
        // FontStyleItem is added as an instance with false, between the font family and font color
        // pages.
        fontConfigBuilder.fragments.add(new FontStyleItem(false));
        //字体颜色
        fontConfigBuilder.addFragment(FontColorTab.class);
        //字体大小
        fontConfigBuilder.addFragment(FontSizeSlider.class);
        fontConfigBuilder.build();

        //头部配置
        TabBuilder headerConfigBuilder = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        //选择头部样式
        headerConfigBuilder.addFragment(FileHandler.class);
        //头部大小
        headerConfigBuilder.fragments.add(new HeadSizeFeature(20, 48, 48));
        // The header tab also carries the gravity page, so this layout has no separate alignment
        // tab.
        headerConfigBuilder.addFragment(GravityFeature.class);
        headerConfigBuilder.build();

        // The content type tab pairs the type picker with the auto-update choice, which
        // AutoUpdateRadioListener stores as "auto_update".
        TabBuilder typeConfigBuilder = addTab(R.drawable.ic_tab_type, getString(R.string.design_type));
        //设置选择
        typeConfigBuilder.addFragment(HitokotoTypePage.class);
        //是否自动刷新
        typeConfigBuilder.addFragment(AutoUpdateFeatureView.class);
        typeConfigBuilder.build();

        TabBuilder clickHeadConfigBuilder = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        //点击行为
        String title = getString(R.string.design_click_head_action);
        // The touch tab holds one click action setting, titled from design_click_head_action.
        clickHeadConfigBuilder.fragments.add(new ClickActionSetting(title));
        clickHeadConfigBuilder.build();
	}
}
