/*
 * Design-page item for one web address stored under "web_url". bind sets the title, the hint and a
 * click that opens an edit dialog. refresh shows the stored address, or defUrl when none is
 * stored. normalize is the static helper that turns typed text into a full address.
 */
package unnamed;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTextBinding;

/**
 * 网址设置 "web_url"（defUrl 为默认值，hint 为输入框提示）；没有协议的网址补上 https://
 */
public class UrlConfigFeature extends BaseFeature2<CommViewFeatureTextBinding> {
    public final String title;
    public final String defUrl;
    public final String hint;

    public UrlConfigFeature(String title, String defUrl, String hint) {
        this.title = title;
        this.defUrl = defUrl;
        this.hint = hint;
    }

    public static String readUrl(ExtrasJson store, String defUrl) {
        // Falls back to defUrl when the key is absent.
        return store.get("web_url", String.class, defUrl);
    }

    public static String normalize(String url) {
        url = url.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        return url;
    }

    @Override
    public void bind(PrefStore store) {
        binding.featureTitleTv.setText(title);
        binding.contentTv.setHint(hint);
        binding.contentTv.setOnClickListener(new ShowEditTextDialogOnClickListener(this));
    }

    @Override
    public void refresh(PrefStore store) {
        binding.contentTv.setText(readUrl(store, defUrl));
    }
}
