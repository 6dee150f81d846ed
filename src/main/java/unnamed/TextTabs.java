/*
 * Builds the text widget's design screen as three tabs, each filled with feature pages and then
 * finished with build(). Features that need constructor arguments are added as instances to
 * fragments, for example the text presenter, which gets its title and default text from resources.
 * All other features are added by class through addFragment.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 文本小部件的设计页：文字内容、背景、字体
 */
public class TextTabs extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder textTab = addTab(R.drawable.ic_tab_text, getString(R.string.design_text));
        textTab.fragments.add(new TextPresenter(getString(R.string.design_text_content), getString(R.string.text_widget_def)));
        textTab.fragments.add(new TextGravityItem());
        textTab.build();

        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(BackgroundImageSetting.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontFamilyPage.class);
        fontTab.fragments.add(new FontStyleItem(false));
        fontTab.addFragment(FontColorTab.class);
        fontTab.fragments.add(new FontSizeSlider(14, 8, 48));
        fontTab.build();
    }
}
