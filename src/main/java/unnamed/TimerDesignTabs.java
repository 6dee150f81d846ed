/*
 * Declares the design tabs for the timer widget: background, font, timer and shape, in that order.
 * The font tab is built from instances so that each page gets its own label and values, with
 * separate size sliders for the timer text and the phrase text. The other tabs add their pages by
 * class.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class TimerDesignTabs extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder bgTab = this.addTab(R.drawable.ic_tab_background, this.getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorFeature.class);
        bgTab.addFragment(BackgroundImageSetting.class);
        bgTab.addFragment(AlphaConfig.class);
        bgTab.addFragment(FeatureBgRadiusItem.class);
        bgTab.build();

        TabBuilder fontTab = this.addTab(R.drawable.ic_tab_font, this.getString(R.string.design_font_title));
        // The sample text at the top of the font tab uses the touch_fish_ing string.
        fontTab.fragments.add(new TextPresenter(this.getString(R.string.touch_fish_ing)));
        BubbleLeftColorItem fontColor = new BubbleLeftColorItem(this.getString(R.string.design_font_color), true, this.getString(R.string.design_alpha), 255);
        fontTab.fragments.add(fontColor);
        // The timer and phrase sliders take different numeric arguments, passed as given to their
        // constructors.
        AppSizeSlider fontSize = new AppSizeSlider(true, this.getString(R.string.design_timer_font_size), 30, 10, 50);
        fontTab.fragments.add(fontSize);
        FontSizeSlider phraseFontSize = new FontSizeSlider(14, 0, 30, this.getString(R.string.design_timer_phrase_font_size));
        fontTab.fragments.add(phraseFontSize);
        fontTab.build();

        TabBuilder timerTab = this.addTab(R.drawable.ic_tab_timer, this.getString(R.string.design_timer));
        timerTab.addFragment(ChronometerIconColorFeature.class);
        timerTab.build();

        TabBuilder shapeTab = this.addTab(R.drawable.ic_tab_shape, this.getString(R.string.design_square_title));
        shapeTab.addFragment(FeatureUtils.class);
        shapeTab.addFragment(SquareGravityFeature.class);
        shapeTab.build();
    }
}
