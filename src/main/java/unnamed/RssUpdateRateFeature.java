/*
 * Shows the news feed's refresh-rate setting as a toggle group. readRssUpdateRate reads the stored
 * value, with a default of 0. refresh maps that value to a button, and bind wraps refresh between
 * detaching and re-attaching RssUpdateRateListener.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssUpdateRateBinding;

/**
 * 新闻Fragment 刷新频率 配置
 * <p>
 * 布局文件：appwidget_news_view_feature_rss_update_rate.xml
 */
public class RssUpdateRateFeature extends BaseFeature2<AppwidgetNewsViewFeatureRssUpdateRateBinding> {

    public static int readRssUpdateRate(ExtrasJson prefs) {
        return prefs.get("rss_update_rate", int.class, 0);
    }

    @Override
    public void refresh(PrefStore prefs) {
        int rssUpdateRate = readRssUpdateRate(prefs);
        // The values 0, 1 and 2 select rb_0 to rb_2, and -1 selects manual; any other value, such
        // as 5, leaves the current selection unchanged.
        if (rssUpdateRate == 0) {
            binding.rssUpdateRateToggleGroup.check(R.id.rb_0);
        } else if (rssUpdateRate == 1) {
            binding.rssUpdateRateToggleGroup.check(R.id.rb_1);
        } else if (rssUpdateRate == 2) {
            binding.rssUpdateRateToggleGroup.check(R.id.rb_2);
        } else if (rssUpdateRate == -1) {
            binding.rssUpdateRateToggleGroup.check(R.id.rb_manual);
        }
    }

    @Override
    public void bind(PrefStore prefs) {

        // 更新选中状态时不触发监听
        binding.rssUpdateRateToggleGroup.setOnCheckedChangeListener(null);
        refresh(prefs);

        // The listener is attached only after the selection is synced, so that only later user
        // changes reach it.
        binding.rssUpdateRateToggleGroup.setOnCheckedChangeListener(new RssUpdateRateListener(this));
    }
}
