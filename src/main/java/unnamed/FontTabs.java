/*
 * Builds the design screen for a text widget as four tabs: background, text, alignment and shape.
 * Each tab is opened with addTab, filled with feature pages and closed with build() before the
 * next one begins. The text and alignment tabs mix class-registered pages with instances built
 * here, because the sample-text, style and gravity pages need constructor arguments.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class FontTabs extends TabbedDesignFragment {

    @Override
    public void setupTabs() {
        // 设计 - 背景
        TabBuilder bgTabBuilder = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTabBuilder.addFragment(BgColorFeature.class);
        bgTabBuilder.addFragment(BackgroundImageSetting.class);
        bgTabBuilder.addFragment(AlphaConfig.class);
        bgTabBuilder.addFragment(FeatureBgRadiusItem.class);
        bgTabBuilder.build();

        // 设计 - 文字
        TabBuilder fontTabBuilder = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTabBuilder.addFragment(FontFamilyPage.class);

        // Given a fixed sample sentence as its text. addFragment accepts only a class, so the
        // instance goes into fragments directly.
        TextPresenter textPresenter = new TextPresenter("人生太短暂，不要去做一些根本没有人想要的东西。");
        fontTabBuilder.fragments.add(textPresenter);

        // Takes a constructor flag, so it is added as an instance rather than by class.
        FontStyleItem fontStyleItem = new FontStyleItem(false);
        fontTabBuilder.fragments.add(fontStyleItem);

        fontTabBuilder.addFragment(FontColorTab.class);
        fontTabBuilder.addFragment(FontSizeSlider.class);
        fontTabBuilder.build();

        // 设计 - 对齐
        TabBuilder alignTabBuilder = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        // Needs a flag and the text-gravity title, so it too is built here and added to fragments
        // directly.
        TextGravityItem textGravityItem = new TextGravityItem(false,
                getString(R.string.design_text_gravity));
        alignTabBuilder.fragments.add(textGravityItem);
        alignTabBuilder.build();

        // 设计 - 形状
        TabBuilder shapeTabBuilder = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        shapeTabBuilder.addFragment(FeatureUtils.class);
        shapeTabBuilder.addFragment(SquareGravityFeature.class);
        shapeTabBuilder.build();
    }

}
