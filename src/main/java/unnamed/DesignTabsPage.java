/*
 * Builds a four-tab design screen (background, font, settings and shape) and overrides
 * shouldShowTabs to return true. Pages named by class go through addFragment. The font size slider
 * needs a label and numeric arguments, so it is created here and appended to the tab's fragments
 * list.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignTabsPage extends TabbedDesignFragment {
        @Override
        public boolean shouldShowTabs() {
            return true;
        }

        @Override
        public void setupTabs() {
            // 背景
            TabbedDesignFragment.TabBuilder tab1 = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
            tab1.addFragment(BgColorFeature.class);
            tab1.addFragment(BackgroundImageSetting.class);
            tab1.addFragment(AlphaConfig.class);
            tab1.addFragment(FeatureBgRadiusItem.class);
            tab1.build();
            // 字体
            TabbedDesignFragment.TabBuilder tab2 = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
            tab2.addFragment(FontFamilyPage.class);
            tab2.addFragment(FontColorTab.class);
            // This screen sizes fonts with AppSizeSlider, where the full design page uses
            // FontSizeSlider.
            AppSizeSlider fontSize = new AppSizeSlider(false, getString(R.string.design_font_size), 14, 6, 30);
            tab2.fragments.add(fontSize);
            tab2.build();
            // 设置
            TabbedDesignFragment.TabBuilder tab3 = addTab(R.drawable.ic_tab_setting, getString(R.string.design_setting));
            // The settings tab carries a single page.
            tab3.addFragment(HotTypeFeature.class);
            tab3.build();
            // 形状
            TabbedDesignFragment.TabBuilder tab4 = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
            tab4.addFragment(FeatureUtils.class);
            tab4.addFragment(SquareGravityFeature.class);
            tab4.build();
        }
    }
