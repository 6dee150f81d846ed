/*
 * Builds the full design screen as six tabs, each made from an icon and a title string:
 * background, font, type, alignment, shape and tip. Each TabBuilder gathers its pages and then has
 * build called on it. Pages named by class go through addFragment. Pages that need constructor
 * arguments are created here and appended straight to the builder's fragments list.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

    public class DesignTabsFullPage extends TabbedDesignFragment {
        @Override
        public void setupTabs() {
            // 背景
            TabbedDesignFragment.TabBuilder tab1 = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
            tab1.addFragment(BgColorFeature.class);
            tab1.addFragment(BackgroundImageSetting.class);
            tab1.addFragment(AlphaConfig.class);
            tab1.addFragment(FeatureBgRadiusItem.class);
            tab1.build();

            // 字体相关
            TabbedDesignFragment.TabBuilder tab2 = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
            tab2.addFragment(FontFamilyPage.class);
            // 字体样式
            FontStyleItem fontStyle = new FontStyleItem(false);
            // FontStyleItem needs a constructor argument, so it is appended directly between the
            // addFragment calls.
            tab2.fragments.add(fontStyle);
            tab2.addFragment(FontColorTab.class);
            tab2.addFragment(FontSizeSlider.class);
            tab2.build();

            // 类型
            TabbedDesignFragment.TabBuilder tab3 = addTab(R.drawable.ic_tab_type, getString(R.string.design_type));
            tab3.addFragment(HitokotoTypePage.class);
            tab3.addFragment(AutoUpdateFeatureView.class);
            tab3.build();

            // 对齐【句子、作者】
            TabbedDesignFragment.TabBuilder tab4 = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
            // 句子对齐
            TextGravityItem gravity = new TextGravityItem(false, getString(R.string.design_sentence_gravity));
            // Sentence alignment reuses the generic TextGravityItem with a sentence label. Author
            // alignment and author visibility have their own pages after it.
            tab4.fragments.add(gravity);
            tab4.addFragment(AuthorGravityFeature.class);
            tab4.addFragment(AuthorShowPage.class);
            tab4.build();

            // 形状
            TabbedDesignFragment.TabBuilder tab5 = addTab(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
            tab5.addFragment(FeatureUtils.class);
            tab5.addFragment(SquareGravityFeature.class);
            tab5.build();

            // 提示
            TabbedDesignFragment.TabBuilder tab6 = addTab(R.drawable.ic_tab_info, getString(R.string.design_info));
            // The last tab holds only a text tip and no setting pages.
            ExpressTip tip = new ExpressTip(getString(R.string.design_sentence_tip));
            tab6.fragments.add(tip);
            tab6.build();
        }
    }
