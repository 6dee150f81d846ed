/*
 * Builds the full design screen's six tabs: background, font, head image, count, alignment and
 * info. Each tab gets its settings pages from a TabBuilder, either by class through addFragment or
 * as ready instances added to fragments when the page takes constructor arguments, and build is
 * then called to finish that tab. Class and instance entries can be mixed within one tab, as the
 * font and count tabs do.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignFullTabsFragment extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        // 背景
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.build();

        // 字体
        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        // Added as an instance between two class entries, so the font tab runs family, style,
        // colour, size in the order added.
        fontTab.fragments.add(new FontStyleItem(false));
        fontTab.addFragment(FontColorTab.class);
        fontTab.addFragment(FontSizeSlider.class);
        fontTab.build();

        // 头像
        TabBuilder headTab = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        headTab.addFragment(FileHandler.class);
        // Head size page takes three int arguments, so it is added as an instance after the
        // FileHandler page.
        headTab.fragments.add(new HeadSizeFeature(20, 48, 40));
        headTab.build();

        // 计数
        TabBuilder countTab = addTab(R.drawable.ic_tab_count, getString(R.string.design_count));
        // Added before InitValPresenter, so it shows first in the count tab.
        countTab.fragments.add(new BooleanSetting(false, getString(R.string.design_count_tip_1), true));
        countTab.addFragment(InitValPresenter.class);
        countTab.addFragment(TextFormatViewHolder.class);
        countTab.build();

        // 位置
        TabBuilder alignTab = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        alignTab.addFragment(GravityFeature.class);
        alignTab.addFragment(SquareGravityFeature.class);
        alignTab.build();

        // 说明
        TabBuilder infoTab = addTab(R.drawable.ic_tab_info, getString(R.string.design_info));
        // The info tab holds only a text tip built from the count-tip string.
        infoTab.fragments.add(new ExpressTip(getString(R.string.design_count_tip)));
        infoTab.build();
    }
}
