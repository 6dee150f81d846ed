/*
 * Builds the lighter design screen as five tabs in order: background, font, header, alignment and
 * touch action. addTab starts each tab. Pages are added either by class through addFragment or as
 * configured instances appended to the builder's fragments list. Each builder is closed with build
 * before the next addTab.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignTabsLite extends TabbedDesignFragment {
	@Override
	public void setupTabs() {
        //背景配置
        TabBuilder bgBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        //背景颜色
        bgBuilder.addFragment(BgColorFeature.class);
        //背景透明度
        bgBuilder.addFragment(AlphaConfig.class);
        bgBuilder.build();

        //字体配置
        TabBuilder fontConfigBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        //字体选择
        fontConfigBuilder.addFragment(FontFamilyPage.class);
        // The preview text presenter is placed between the font family page and the style item, so
        // page order follows insertion order.
        TextPresenter presenter = new TextPresenter("拼搏奋斗，励志笃行。");
        fontConfigBuilder.fragments.add(presenter);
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
        headerConfigBuilder.fragments.add(new HeadSizeFeature(20, 48, 40));
        headerConfigBuilder.build();

        // Alignment has its own tab here and holds both the header gravity page and the square
        // gravity page.
        TabBuilder headerAlignBuilder = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        headerAlignBuilder.addFragment(GravityFeature.class);
        headerAlignBuilder.addFragment(SquareGravityFeature.class);
        headerAlignBuilder.build();

        // This tab holds a single click-action setting, titled from design_click_action.
        TabBuilder widgetAlignBuilder = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        //点击行为
        widgetAlignBuilder.fragments.add(new ClickActionSetting(getString(R.string.design_click_action)));
        widgetAlignBuilder.build();
	}
}
