/*
 * Builds five design tabs: radius, week, time, alignment and touch event. Unlike the skin screen,
 * every page here is constructed with its own arguments, mostly title strings from resources, and
 * appended straight to the tab's fragments, with build() called on each tab after its pages.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class WidgetStyleFragment extends TabbedDesignFragment {
   @Override
   public void setupTabs() {
      TabbedDesignFragment.TabBuilder radiusTab = this.addTab(R.drawable.ic_tab_background, this.getString(R.string.design_radius));
      String brand = AppConstants.brand;
      radiusTab.fragments.add(new FeatureBgRadiusItem(15));
      radiusTab.build();
      // The week and time tabs share the font icon and differ only in their titles and pages.
      TabbedDesignFragment.TabBuilder weekTab = this.addTab(R.drawable.ic_tab_font, this.getString(R.string.design_week));
      weekTab.fragments.add(new FontFamilyPage(this.getString(R.string.design_week_font_color)));
      weekTab.fragments.add(new FontColorTab(this.getString(R.string.design_week_font_alpha)));
      weekTab.fragments.add(new BubbleLeftColorItem(this.getString(R.string.design_week_bg_color), true, this.getString(R.string.design_week_bg_alpha)));
      weekTab.build();
      TabbedDesignFragment.TabBuilder timeTab = this.addTab(R.drawable.ic_tab_font, this.getString(R.string.design_time));
      timeTab.fragments.add(new TemplateColorFeature(this.getString(R.string.design_time_font_color), true, this.getString(R.string.design_time_font_color_alpha)));
      timeTab.fragments.add(new BgColorFeature(this.getString(R.string.design_time_bg_color)));
      timeTab.fragments.add(new AlphaConfig(this.getString(R.string.design_time_bg_alpha)));
      timeTab.build();
      TabbedDesignFragment.TabBuilder alignTab = this.addTab(R.drawable.ic_tab_align, this.getString(R.string.design_align));
      alignTab.fragments.add(new SquareGravityFeature2(17));
      alignTab.build();
      TabbedDesignFragment.TabBuilder touchTab = this.addTab(R.drawable.ic_tab_touch_app, this.getString(R.string.design_touch_event));
      // The touch tab holds two pages built alike, each with false and its own title: one for the
      // date click action, one for the time click action.
      touchTab.fragments.add(new VolumeShortcutPage(false, this.getString(R.string.design_click_date_action)));
      touchTab.fragments.add(new DeleteDialogHost(false, this.getString(R.string.design_click_time_action)));
      touchTab.build();
   }
}
