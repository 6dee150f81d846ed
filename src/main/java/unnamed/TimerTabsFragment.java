/*
 * Builds three design tabs for a timer widget: background, font and timer. Each tab gets features
 * either as instances added to its fragments list or as classes through addFragment, and build
 * finishes it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class TimerTabsFragment extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bg = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        // Features needing constructor arguments are added as instances, and the rest are given by
        // class.
        bg.fragments.add(new BgColorFeature(false));
        bg.addFragment(BackgroundImageSetting.class);
        bg.build();

        TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.fragments.add(new TextPresenter(getString(R.string.touch_fish_ing)));
        font.fragments.add(new BubbleLeftColorItem(getString(R.string.design_font_color), true, getString(R.string.design_alpha), 255));
        font.fragments.add(new AppSizeSlider(true, getString(R.string.design_timer_font_size), 20, 10, 50));
        font.fragments.add(new FontSizeSlider(14, 0, 30, getString(R.string.design_timer_phrase_font_size)));
        font.build();

        TabBuilder timer = addTab(R.drawable.ic_tab_timer, getString(R.string.design_timer));
        timer.addFragment(ChronometerIconColorFeature.class);
        timer.build();
    }
}
