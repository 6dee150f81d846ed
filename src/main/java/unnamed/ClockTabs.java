/*
 * Builds three design tabs for a clock: background, font and touch. Unlike the other tab screens,
 * the radius item here is added by class. The font tab holds only instances created with
 * arguments: a padding slider, a color item and a font size slider.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class ClockTabs extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        //---- Background ----
        TabBuilder background = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        background.addFragment(BgColorFeature.class);
        background.addFragment(BackgroundImageSetting.class);
        background.addFragment(AlphaConfig.class);
        background.addFragment(FeatureBgRadiusItem.class);
        background.build();

        //---- Font ----
        TabBuilder bottom = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));

        bottom.fragments.add(new AppSizeSlider(
                true,
                getString(R.string.design_clock_padding),
                0, 0, 32
        ));

        // This four-argument form pairs the font color title with an alpha title and a number,
        // where the calendar screen uses a three-argument form.
        BubbleLeftColorItem item = new BubbleLeftColorItem(
                        getString(R.string.design_font_color),
                true,
                        getString(R.string.design_alpha),
                255);
        bottom.fragments.add(item);

        bottom.fragments.add(new FontSizeSlider(46, 0, 80));

        bottom.build();

        //---- Touch ----
        TabBuilder touch = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        ClickActionSetting item1 = new ClickActionSetting();
        touch.fragments.add(item1);
        touch.build();
    }
}
