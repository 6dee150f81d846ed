/*
 * Displays the left text content preference, defaulting to "会话", and starts SetTextClickListener
 * when its layout is tapped.
 */
package unnamed;

import com.jalnezo.widget.pr.site.logo.databinding.AppwidgetPrSiteLogoViewFeatureLeftTextContentBinding;

public class LeftTextContentFeature extends BaseFeature2<AppwidgetPrSiteLogoViewFeatureLeftTextContentBinding> {

    /**
     * Uses the same key and default as refresh, so the two must change together.
     */
    public static String readLeftTextContent(PrefStore prefStore) {
        return prefStore.get("left_text_content", String.class, "会话");
    }

    @Override
    public void refresh(PrefStore prefStore) {
        String content = prefStore.get("left_text_content", String.class, "会话");
        binding.txtTv.setText(content);
    }

    @Override
    public void bind(PrefStore prefStore) {
        binding.textContentLayout.setOnClickListener(new SetTextClickListener(this));
    }

}
