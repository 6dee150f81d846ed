/*
 * Builds a minimal two-tab design screen: a background tab with color, image, alpha and radius
 * settings, and a font tab with font family and color. Each tab is registered by class and
 * finished with build() before the next addTab.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class TabsPageOne extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgBuilder = this
                .addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgBuilder.addFragment(BgColorFeature.class);
        bgBuilder.addFragment(BackgroundImageSetting.class);
        bgBuilder.addFragment(AlphaConfig.class);
        bgBuilder.addFragment(FeatureBgRadiusItem.class);
        bgBuilder.build();
        TabBuilder fontBuilder = this.addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontBuilder.addFragment(FontFamilyPage.class);
        fontBuilder.addFragment(FontColorTab.class);
        fontBuilder.build();
    }
}
