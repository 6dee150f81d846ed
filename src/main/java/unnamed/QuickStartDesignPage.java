package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 网格/列表快捷启动：背景、字体，样式里是行数（网格）或列数（列表）和快捷启动项
 */
public class QuickStartDesignPage extends TabbedDesignFragment {

    public boolean grid() {
        return true;
    }

    @Override
    public void setupTabs() {
        TabBuilder bgBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgBuilder.addFragment(BgColorFeature.class);
        bgBuilder.addFragment(BackgroundImageSetting.class);
        bgBuilder.addFragment(AlphaConfig.class);
        bgBuilder.addFragment(FeatureBgRadiusItem.class);
        bgBuilder.build();

        TabBuilder fontBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontBuilder.addFragment(FontColorTab.class);
        fontBuilder.fragments.add(new FontSizeSlider(11, 8, 16));
        fontBuilder.build();

        TabBuilder styleBuilder = addTab(R.drawable.ic_tab_style, getString(R.string.design_style));
        styleBuilder.addFragment(grid() ? RowNumPage2.class : AppIconTab.class);
        styleBuilder.addFragment(ShowTitleFeature.class);
        styleBuilder.addFragment(QuickSortWidget.class);
        styleBuilder.build();
    }

    public static class ListPage extends QuickStartDesignPage {
        @Override
        public boolean grid() {
            return false;
        }
    }
}
