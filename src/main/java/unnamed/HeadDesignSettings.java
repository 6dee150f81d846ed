/*
 * Fills a design screen with six tabs: background, font, head, align, timer and click event. Each
 * tab is made by addTab from an icon and a title string, and gets its pages in one of two ways. A
 * page with no constructor arguments is added by class through addFragment. A page that needs
 * arguments is built here and appended to the tab's fragments list. Every tab is finished with
 * build before the next tab is started.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class HeadDesignSettings extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder background = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        background.addFragment(BgColorFeature.class);
        background.addFragment(AlphaConfig.class);
        background.build();

        TabBuilder font = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        font.addFragment(FontFamilyPage.class);
        // Added as a built instance rather than by class so the false flag can be passed in; the
        // head-size, text-format and click-action items below are added the same way for their
        // arguments.
        font.fragments.add(new FontStyleItem(false));
        font.addFragment(FontColorTab.class);

        //<-----font size------>
        font.addFragment(FontSizeSlider.class);
        //<-----font size------>

        font.build();
        //<-----head------>
        TabBuilder head = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        head.addFragment(FileHandler.class);
        // The values 20, 48 and 40 go to the constructor as given; this screen does not read them
        // again.
        head.fragments.add(new HeadSizeFeature(20,48,40));
        head.build();
        //<--------align--------->
        TabBuilder align = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        //<--------gravity--------->
        align.addFragment(GravityFeature.class);
        //<--------square gravity--------->
        align.addFragment(SquareGravityFeature.class);
        // The align tab holds both gravity and the square gravity.
        align.build();
        //<--------date widget--------->
        TabBuilder targetDateWidgetTB = addTab(R.drawable.ic_tab_timer, getString(R.string.design_timer));
        targetDateWidgetTB.addFragment(TargetDateWidget.class);
        // The text-format item starts from a format string taken from the app's string resources,
        // so it follows the device language.
        targetDateWidgetTB.fragments.add(new TextFormatFeature(getString(R.string.have_been_together_format)));
        targetDateWidgetTB.build();
        //<--------click event--------->
        TabBuilder event = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // The click-action setting is the only page on the event tab, and its label comes from
        // resources.
        event.fragments.add(new ClickActionSetting(getString(R.string.design_click_action)));
        event.build();

    }
}
