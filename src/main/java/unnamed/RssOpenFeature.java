/*
 * Keeps a two-choice radio group in step with the browser setting: in-app or external browser.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssOpenBinding;

/**
 * RSS 打开方式：应用内打开或用浏览器打开（{@link BrowserSettings}）
 */
public class RssOpenFeature extends BaseFeature2<AppwidgetNewsViewFeatureRssOpenBinding> {

    @Override
    public void refresh(PrefStore prefs) {
        binding.rssOpenGroup.check(BrowserSettings.useExternalBrowser(prefs) ? R.id.rb_open_browser : R.id.rb_open_in_app);
    }

    @Override
    public void bind(PrefStore prefs) {
        // Detaching the listener first lets refresh() check a button without writing the setting
        // back.
        binding.rssOpenGroup.setOnCheckedChangeListener(null);
        refresh(prefs);
        binding.rssOpenGroup.setOnCheckedChangeListener((group, id) ->
                setSetting(BrowserSettings.KEY, id == R.id.rb_open_browser));
    }
}
