/*
 * Lays out the to-do widget's design screen as four tabs: background, font, to-do and shape. Each
 * tab is filled in order and closed with build() before the next is created.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class TodoSettingsFragment extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        TabBuilder background = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        background.addFragment(BgColorFeature.class);
        background.addFragment(BackgroundImageSetting.class);
        background.addFragment(AlphaConfig.class);
        background.addFragment(FeatureBgRadiusItem.class);
        background.build();

        TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        font.addFragment(FontColorTab.class);
        // The font tab adds a FontSizeSlider instance built with 14, 6 and 30 after the family and
        // color pages.
        FontSizeSlider fontSize = new FontSizeSlider(14, 6, 30);
        font.fragments.add(fontSize);
        font.build();

        TabBuilder todo = addTab(R.drawable.ic_tab_check_box, getString(R.string.design_todo));
        // The to-do tab starts with a text input built from two localized strings, followed by the
        // sort page.
        TextPresenter hello = new TextPresenter(getString(R.string.custom_widget_title), getString(R.string.todo));
        todo.fragments.add(hello);
        todo.addFragment(TodoSortFragment.class);
        // This boolean option is built with true, a localized label and false, and is added last
        // in the to-do tab.
        BooleanSetting checkAfterDelete = new BooleanSetting(true, getString(R.string.appwidget_todo_check_after_delete), false);
        todo.fragments.add(checkAfterDelete);
        todo.build();

        TabBuilder shape = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shape.addFragment(FeatureUtils.class);
        shape.addFragment(SquareGravityFeature.class);
        shape.build();
    }

}
