/*
 * Binds two radio groups to two boolean settings: whether preview images are shown and whether the
 * action bar is shown.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssStyleBinding;

/**
 * RSS 样式：是否显示预览图（{@link ImageSettings}）与标题栏（rss_show_action_bar）
 */
public class RssStyleFeature extends BaseFeature2<AppwidgetNewsViewFeatureRssStyleBinding> {
    public static final String KEY_ACTION_BAR = "rss_show_action_bar";

    @Override
    public void refresh(PrefStore prefs) {
        binding.rssImgGroup.check(ImageSettings.isEnabled(prefs) ? R.id.rb_img_show : R.id.rb_img_hide);
        // When rss_show_action_bar has never been saved, it reads as true, so the bar starts
        // visible.
        binding.rssActionBarGroup.check(prefs.get(KEY_ACTION_BAR, boolean.class, Boolean.TRUE) ? R.id.rb_bar_show : R.id.rb_bar_hide);
    }

    @Override
    public void bind(PrefStore prefs) {
        // Both listeners are cleared before refresh() checks the buttons. Otherwise setting the
        // saved state would fire the listeners and write the values back.
        binding.rssImgGroup.setOnCheckedChangeListener(null);
        binding.rssActionBarGroup.setOnCheckedChangeListener(null);
        refresh(prefs);
        binding.rssImgGroup.setOnCheckedChangeListener((group, id) ->
                setSetting(ImageSettings.KEY, id == R.id.rb_img_show));
        binding.rssActionBarGroup.setOnCheckedChangeListener((group, id) ->
                setSetting(KEY_ACTION_BAR, id == R.id.rb_bar_show));
    }
}
