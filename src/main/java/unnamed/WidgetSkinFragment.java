/*
 * Builds the five design tabs of a tabbed editor: background, font, head, alignment and express.
 * Each tab gets an icon and title from addTab and then its pages, and build() is called on each
 * tab after its pages are added. Most pages are passed to addFragment by class. The text presenter
 * and font style item are constructed here and appended straight to the tab's fragments.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class WidgetSkinFragment extends TabbedDesignFragment {
   @Override
   public void setupTabs() {
      TabBuilder bgTab = this.addTab(R.drawable.ic_tab_background, this.getString(R.string.design_bg_title));
      bgTab.addFragment(BgColorFeature.class);
      bgTab.addFragment(AlphaConfig.class);
      bgTab.build();
      TabBuilder fontTab = this.addTab(R.drawable.ic_tab_font, this.getString(R.string.design_font_title));
      fontTab.addFragment(FontFamilyPage.class);
      // This page in the font tab takes the same design_express title that the last tab uses.
      TextPresenter textPresenter = new TextPresenter(this.getString(R.string.design_express));
      fontTab.fragments.add(textPresenter);
      FontStyleItem fontStyleItem = new FontStyleItem(false);
      fontTab.fragments.add(fontStyleItem);
      fontTab.addFragment(FontColorTab.class);
      fontTab.addFragment(FontSizeSlider.class);
      fontTab.build();
      TabBuilder headTab = this.addTab(R.drawable.ic_tab_head, this.getString(R.string.design_head));
      headTab.addFragment(FileHandler.class);
      headTab.build();
      TabBuilder alignTab = this.addTab(R.drawable.ic_tab_align, this.getString(R.string.design_align));
      alignTab.addFragment(GravityFeature.class);
      alignTab.addFragment(SquareGravityFeature.class);
      alignTab.build();
      TabBuilder expressTab = this.addTab(R.drawable.ic_tab_gift_box, this.getString(R.string.design_express));
      expressTab.addFragment(ExpressNumFeature.class);
      expressTab.build();
   }
}
