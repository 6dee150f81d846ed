/*
 * Builds the widget design screen's tabs in the order they are created: background, color, font
 * size, shape and touch action. The background, shape and touch tabs go through the TabBuilder
 * that addTab returns and are finished with build(). The color and font-size tabs are assembled by
 * hand as TabInfo objects and appended straight to the inherited tabs list. Each hand-made tab
 * copies systemWidgetId and serialId from this fragment.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;

public class DesignTabsFragment4 extends TabbedDesignFragment {

    /**
     * 设置fragment
     */
    @Override
    public void setupTabs() {
        // Features here are given as classes, leaving their creation to the builder.
        TabBuilder textTabBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        textTabBuilder.addFragment(BgColorFeature.class);
        textTabBuilder.addFragment(BackgroundImageSetting.class);
        textTabBuilder.addFragment(AlphaConfig.class);
        textTabBuilder.addFragment(FeatureBgRadiusItem.class);
        textTabBuilder.build();

        // A hand-built tab must be filled in fully before it is added, because nothing else sets
        // its fragment, ids, icon or title.
        TabInfo colorTab = new TabInfo();
        List<BaseFeature> colorList = new ArrayList<>();
        colorTab.fragment = this;
        colorTab.systemWidgetId = systemWidgetId;
        colorTab.serialId = serialId;
        colorTab.icon = getContext().getResources().getDrawable(R.drawable.ic_tab_palette, null);
        colorTab.title = getString(R.string.design_color);
        colorList.add(new BubbleLeftColorItem(getString(R.string.design_hour_font_color), true, getString(R.string.design_hour_font_alpha)));
        colorList.add(new TemplateColorFeature(getString(R.string.design_minute_font_color), true, getString(R.string.design_minute_font_alpha)));
        colorList.add(new FontLeftColorItem(getString(R.string.design_date_font_color), true, getString(R.string.design_date_font_alpha)));
        colorTab.features = colorList.toArray(new BaseFeature[]{});
        // Every feature needs a back-reference to the TabInfo that holds it; without this loop the
        // features' fragment field stays unset.
        for (int i = 0; i < colorTab.features.length; i++) {
            colorTab.features[i].fragment = colorTab;
        }

        tabs.add(colorTab);


        TabInfo textSizeTab = new TabInfo();
        List<BaseFeature> textSizeList = new ArrayList<>();
        textSizeTab.fragment = this;
        textSizeTab.systemWidgetId = systemWidgetId;
        textSizeTab.serialId = serialId;
        textSizeTab.icon = getContext().getResources().getDrawable(R.drawable.ic_tab_font, null);
        textSizeTab.title = getString(R.string.design_font_size_title);
        textSizeList.add(new AppSizeSlider(false, getString(R.string.design_time_font_size), 50, 20, 100));
        textSizeList.add(new AppRadiusSlider(false, getString(R.string.design_date_font_size), 20, 14, 40));
        textSizeTab.features = textSizeList.toArray(new BaseFeature[]{});
        // Same back-reference step as for the color tab, done after the array is built so it
        // covers each slider.
        for (int i = 0; i < textSizeTab.features.length; i++) {
            textSizeTab.features[i].fragment = textSizeTab;
        }

        tabs.add(textSizeTab);

        TabBuilder squareTabBuilder = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        FeatureUtils fragmentUtils = new FeatureUtils(true);
        // These features are created here with their own arguments, so they are added as instances
        // to the builder's fragments list instead of by class.
        squareTabBuilder.fragments.add(fragmentUtils);
        SquareGravityFeature gravityFragment = new SquareGravityFeature(1);
        squareTabBuilder.fragments.add(gravityFragment);
        squareTabBuilder.build();

        TabBuilder touchTabBuilder = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        touchTabBuilder.addFragment(ClickActionSetting.class);
        touchTabBuilder.build();
    }
}
