/*
 * Builds the three design tabs of the desktop picture widget: picture, touch and shape. Each tab
 * comes from addTab, gets its setting items and is then closed with build(). Items without
 * constructor arguments are added by class through addFragment, while items that need arguments
 * are created here and put straight into the tab's fragments list.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 桌面图片的设计页: the picture (one file or a folder), its scale and radius, the click action
 * and the square shape.
 */
public class NewPictureDesign extends TabbedDesignFragment {
    @Override
    public void setupTabs() {
        TabBuilder imgTab = addTab(R.drawable.ic_tab_picture, getString(R.string.design_img));
        imgTab.addFragment(NewPictureFragment.class);
        imgTab.addFragment(ImageScaleSettingView.class);
        // PictureWidget reads the radius with a default of 15 dp
        imgTab.fragments.add(new FeatureBgRadiusItem(15));
        imgTab.build();

        TabBuilder touchTab = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // The click-action item is given its label here, so the same setting class can name what
        // is being tapped in each widget.
        touchTab.fragments.add(new ClickActionSetting(getString(R.string.design_click_img_action)));
        touchTab.build();

        TabBuilder shapeTab = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        // The shape tab holds the square switch and the gravity used inside the square.
        shapeTab.addFragment(FeatureUtils.class);
        shapeTab.addFragment(SquareGravityFeature.class);
        shapeTab.build();
    }
}
