/*
 * Builds the design screen's four tabs in order: bubble, font, head and contacts. Each tab starts
 * with addTab, which returns a builder. Its items are added either as prebuilt instances in
 * builder.fragments or as classes passed to addFragment. build() is called before the builder
 * variable is reused for the next tab.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignTabsFragment5 extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        {
            TabBuilder builder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bubble));
            builder.fragments.add(new BubbleLeftColorItem(getString(R.string.design_left_bubble_color), true, getString(R.string.design_alpha), 0xFF));
            builder.fragments.add(new TemplateColorFeature(getString(R.string.design_right_bubble_color), true, getString(R.string.design_alpha), 0xFF));
            String brand = AppConstants.brand;
            builder.fragments.add(new FeatureBgRadiusItem(4, 0, 16));
            builder.build();

            // 字体
            builder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
            builder.fragments.add(new FontLeftColorItem(getString(R.string.design_left_font_color), true, getString(R.string.design_alpha), 0xFF));
            builder.fragments.add(new FontRightColorItem(getString(R.string.design_right_font_color), true, getString(R.string.design_alpha), 0xFF));
            // Font style and size items are given as classes, so no labels are passed for them
            // here.
            builder.addFragment(FontStyleItem.class);
            builder.addFragment(FontSizeSlider.class);
            builder.build();

            // 头像
            builder = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
            builder.fragments.add(new HeadLeftItem(getString(R.string.design_left_head)));
            builder.fragments.add(new HeadRightItem(getString(R.string.design_right_head)));
            // In decimal the arguments are 20, 50 and 50.
            builder.fragments.add(new HeadSizeFeature(0x14, 0x32, 0x32));
            builder.fragments.add(new BooleanSetting(true, getString(R.string.design_show_nick), true));
            builder.build();

            // 联系人
            builder = addTab(R.drawable.ic_tab_people, getString(R.string.design_friend));
            // The contacts tab holds only class-based items.
            builder.addFragment(ChatPresenter.class);
            builder.addFragment(FriendSortItem.class);
            builder.build();
        }
    }
}
