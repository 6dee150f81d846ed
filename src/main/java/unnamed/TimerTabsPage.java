/*
 * Builds the timer widget's design screen with background, font, date and shape tabs. Fragments
 * that need arguments, such as a font size slider and a labelled text setting, are created here
 * and added to a tab's fragments list between class-based addFragment calls.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class TimerTabsPage extends TabbedDesignFragment {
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

        // It is added between the family and color entries, so it sits between them in the tab's
        // fragment list.
        FontSizeSlider fontSize = new FontSizeSlider(30, 24, 45);
        fontBuilder.fragments.add(fontSize);

        fontBuilder.addFragment(FontColorTab.class);
        fontBuilder.build();

        // Date pager
        TabBuilder dateBuilder = this.addTab(R.drawable.ic_tab_timer, getString(R.string.design_timer));
        dateBuilder.addFragment(TargetDateWidget.class);
        // The text setting is labelled with the birthday day-count string and joins the date tab
        // after TargetDateWidget.
        TextPresenter mTextFeature3 = new TextPresenter(getString(R.string.stil_birthday_day_num));
        dateBuilder.fragments.add(mTextFeature3);
        dateBuilder.build();


        // square pager
        TabBuilder shapeTabBuilder = this.addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        // The shape tab matches the one built by StyleTabsPage.
        shapeTabBuilder.addFragment(FeatureUtils.class);
        shapeTabBuilder.addFragment(SquareGravityFeature.class);
        shapeTabBuilder.build();
    }
}
