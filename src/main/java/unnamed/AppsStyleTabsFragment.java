/*
 * Builds the design screen's tabs: a lyrics tab, a background tab and a font tab. Each tab is
 * started by addTab with an icon and a title, filled through its builder and closed with build.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class AppsStyleTabsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {

        TabbedDesignFragment.TabBuilder builder = addTab(R.drawable.ic_tab_apps, "歌词集");
        builder.addFragment(LyricsFeature.class);
        builder.build();

        TabbedDesignFragment.TabBuilder bg = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bg.addFragment(BgColorFeature.class);
        bg.addFragment(BackgroundImageSetting.class);
        bg.addFragment(AlphaConfig.class);
        bg.addFragment(FeatureBgRadiusItem.class);
        bg.build();

        TabbedDesignFragment.TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        // Font style and font size go into the fragments list as instances built with constructor
        // arguments, not as classes.
        font.fragments.add(new FontStyleItem(false));
        font.addFragment(FontColorTab.class);
        font.fragments.add(new FontSizeSlider(20, 10, 40));
        font.build();

    }
}
