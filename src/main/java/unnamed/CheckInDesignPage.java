/*
 * Builds the check-in widget's design tabs in order: background, font with a size slider, check-in
 * options, and shape. The check-in tab holds a title text feature plus the sync, archived items
 * and sort-order pages.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 打卡小部件的设计页：背景、字体、打卡（标题、同步、已完成的打卡项、排序）、形状
 */
public class CheckInDesignPage extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder background = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        background.addFragment(BgColorFeature.class);
        background.addFragment(BackgroundImageSetting.class);
        background.addFragment(AlphaConfig.class);
        background.addFragment(FeatureBgRadiusItem.class);
        background.build();

        TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        font.addFragment(FontColorTab.class);
        font.fragments.add(new FontSizeSlider(14, 6, 30));
        font.build();

        // The tab label is a fixed string rather than a resource, unlike the other tabs.
        TabBuilder checkIn = addTab(R.drawable.ic_tab_check_box, "打卡");
        checkIn.fragments.add(new TextPresenter(getString(R.string.custom_widget_title), "打卡"));
        checkIn.addFragment(CheckInSyncFragment.class);
        checkIn.addFragment(CheckInFinishFeature.class);
        checkIn.addFragment(CheckPage.class);
        checkIn.build();

        TabBuilder shape = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shape.addFragment(FeatureUtils.class);
        shape.addFragment(SquareGravityFeature.class);
        shape.build();
    }
}
