/*
 * Shows the right_text_content setting, with a fixed default text when it is unset. Clicks on the
 * text area are handled by a SettingsTextClickListener bound to this feature.
 */
package unnamed;

import com.jalnezo.widget.pr.site.logo.databinding.AppwidgetPrSiteLogoViewFeatureRightTextContentBinding;

public class RightTextContentFeature extends BaseFeature2<AppwidgetPrSiteLogoViewFeatureRightTextContentBinding> {
  public static String getRightTextContent(PrefStore store) {
    return store.get("right_text_content", String.class, "微件");
  }

  @Override
  public void refresh(PrefStore store) {
    // Reads the key directly with the same default as getRightTextContent, so the two must be
    // changed together.
    this.binding.txtTv.setText(store.get("right_text_content", String.class, "微件"));
  }

  @Override
  public void bind(PrefStore store) {
    this.binding.textContentLayout.setOnClickListener(new SettingsTextClickListener(this));
  }
}
