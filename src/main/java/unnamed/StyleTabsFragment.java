/*
 * Builds four tabs: background, icon, features and shape. Each tab is created with an icon and
 * title, filled, and finished with build(). The icon tab reuses FontFamilyPage and FontColorTab
 * constructed with icon titles. The features tab mixes class-registered pages with a boolean
 * switch and two sliders configured through constructor arguments.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class StyleTabsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        //背景
        {
            final TabBuilder tab = addTab(R.drawable.ic_tab_background, this.getString(R.string.design_bg_title));
            tab.addFragment(BgColorFeature.class);
            tab.addFragment(BackgroundImageSetting.class);
            tab.addFragment(AlphaConfig.class);
            tab.addFragment(FeatureBgRadiusItem.class);
            tab.build();
        }

        {
            final TabBuilder tab = addTab(R.drawable.ic_tab_style, this.getString(R.string.design_icon));
            {
                // The same page classes that serve fonts elsewhere are given icon color and icon
                // alpha titles here.
                FontFamilyPage feature = new FontFamilyPage(this.getString(R.string.design_icon_color));
                tab.fragments.add(feature);
                FontColorTab feature2 = new FontColorTab(this.getString(R.string.design_icon_alpha));
                tab.fragments.add(feature2);
            }
            tab.build();
        }

        {
            final TabBuilder tab = addTab(R.drawable.ic_tab_apps, this.getString(R.string.design_feat));
            tab.addFragment(QuickSortWidget.class);
            tab.addFragment(RowNumPage2.class);
            {
                // These three pages need titles and numeric or boolean arguments, so they are
                // added as instances after the two class-registered pages.
                BooleanSetting bsw = new BooleanSetting(false, this.getString(R.string.design_bottom_text), true);
                tab.fragments.add(bsw);
                AppSizeSlider slider1 = new AppSizeSlider(false, this.getString(R.string.design_top_padding), 8, 0, 16);
                tab.fragments.add(slider1);
                AppRadiusSlider slider2 = new AppRadiusSlider(true, this.getString(R.string.design_app_size), 4, 0, 10);
                tab.fragments.add(slider2);
            }
            tab.build();
        }

        // 形状
        {
            final TabBuilder tab = addTab(R.drawable.ic_tab_shape, this.getString(R.string.design_square_title));
            tab.addFragment(FeatureUtils.class);
            tab.addFragment(SquareGravityFeature.class);
            tab.build();
        }

    }
}
