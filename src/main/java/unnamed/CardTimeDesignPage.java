package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 卡片计时：背景、字体、进度条、计时、形状
 */
public class CardTimeDesignPage extends TabbedDesignFragment {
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
        fontBuilder.fragments.add(new FontSizeSlider(16, 10, 30));
        fontBuilder.build();

        TabBuilder progressBuilder = addTab(R.drawable.ic_tab_track_changes, getString(R.string.design_progress));
        progressBuilder.addFragment(ProgressColorPage.class);
        progressBuilder.build();

        TabBuilder timerBuilder = addTab(R.drawable.ic_tab_timer, getString(R.string.design_timer));
        timerBuilder.addFragment(TargetDateWidget.class);
        timerBuilder.fragments.add(new TextPresenter(getString(R.string.we_are_in_this_together)));
        timerBuilder.build();

        TabBuilder shapeBuilder = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeBuilder.addFragment(FeatureUtils.class);
        shapeBuilder.build();
    }
}
