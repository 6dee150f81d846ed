/*
 * Builds the design screen for a picture widget as three tabs: image, touch action and shape. Each
 * tab is opened with addTab, filled with pages and closed with build() before the next one.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * 图片
 */
public class PictureTabs extends TabbedDesignFragment {

    /**
     * 添加所有tab
     */
    @Override
    public void setupTabs() {
        // 设计 - 图片
        TabBuilder imgTabBuilder = addTab(R.drawable.ic_tab_picture, getString(R.string.design_img));
        imgTabBuilder.addFragment(PictureSelectFeature.class);
        imgTabBuilder.addFragment(ImageScaleSettingView.class);
        imgTabBuilder.addFragment(FeatureBgRadiusItem.class);
        imgTabBuilder.build();

        // 交互
        TabBuilder touchTabBuilder = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        // Built directly with a false flag and the click-image-action title, because addFragment
        // cannot pass arguments.
        VolumeShortcutPage volumeShortcutPage = new VolumeShortcutPage(false, getString(R.string.design_click_img_action));
        touchTabBuilder.fragments.add(volumeShortcutPage);
        touchTabBuilder.build();

        // 形状
        TabBuilder shapeTabBuilder = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeTabBuilder.addFragment(FeatureUtils.class);
        shapeTabBuilder.addFragment(SquareGravityFeature.class);
        shapeTabBuilder.build();
    }
}
