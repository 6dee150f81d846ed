/*
 * Sets up the design tabs for the quadrant to-do widget. The first tab holds the title text, the
 * quadrant editor and a boolean option. It is followed by background, font, shape and info tabs.
 * Each tab comes from addTab, gets its pages either by class or as instances built with arguments,
 * and is completed with build. Many of the built pages here get false as their first argument.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class TodoQuadrantSettings extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder todo = addTab(R.drawable.ic_tab_check_box, getString(R.string.appwidget_todo_quadrant));
        TextPresenter textPresenter = new TextPresenter(getString(R.string.custom_widget_title), getString(R.string.appwidget_todo_quadrant));
        todo.fragments.add(textPresenter);
        todo.addFragment(TodoQuadrantFeature.class);
        todo.fragments.add(new BooleanSetting(false, getString(R.string.appwidget_todo_check_after_delete), false));
        todo.build();
        TabBuilder background = addTab(R.drawable.ic_tab_background,getString(R.string.design_bg_title));
        background.addFragment(BgColorFeature.class);
        // Unlike the panel screen, the background image, alpha and radius items are built with
        // arguments here instead of added by class.
        background.fragments.add(new BackgroundImageSetting(false,true));
        background.fragments.add(new AlphaConfig(false));
        background.fragments.add(new FeatureBgRadiusItem(false));
        background.build();
        TabBuilder tab2 = addTab(R.drawable.ic_tab_font,getString(R.string.design_font_title));
        tab2.addFragment(FontFamilyPage.class);
        tab2.fragments.add(new FontColorTab(false));
        // The font size item is given 14, 6 and 30, which the builder passes on as given.
        tab2.fragments.add(new FontSizeSlider(14, 6, 30));
        tab2.build();
        TabBuilder tab3 = addTab(R.drawable.ic_tab_shape,getString(R.string.design_square_title));
        tab3.fragments.add(new FeatureUtils(false,false));
        tab3.fragments.add(new SquareGravityFeature(false,false));
        tab3.build();
        TabBuilder info = addTab(R.drawable.ic_tab_info,getString(R.string.design_info));
        // The tip text uses <br> and <b> tags for line breaks and bold headings. It covers five
        // points: independent data per widget, moving a to-do to another quadrant, editing
        // quadrant titles and order, using the fixed-square shape so the background fills, and
        // tapping blank space in a quadrant to add a to-do there.
        info.fragments.add(new ExpressTip("可以在桌面创建多个相同类型的小组件，小组件间数据独立，从桌面移除小组件或更换小组件功能会删除关联数据。<br><br><b>如何修改待办所在象限：</b><br>在桌面点击待办文字，弹出窗口右上角可以修改象限。<br><br><b>如何修改象限标题和内容排序：</b><br>入口在\"四象限\"选项卡编辑项。<br><br><b>背景没有撑满：</b><br>由于桌面无法精确获取小部件大小导致，编辑项里形状控制设为\"固定为正方形\"可以解决背景图问题，但同时小部件也会变成正方形。<br><br><b>提示：</b><br>点击象限空白处，弹出新建待办对话框会自动选中点击象限"));
        info.build();
    }
}
