/*
 * Writes the chosen RSS update rate to "rss_update_rate": buttons rb_0, rb_1 and rb_2 store 0, 1
 * and 2, and the manual button stores -1. Any other id leaves the setting unchanged, so a new
 * button needs its own branch here.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

// RSS 更新频率
public final class RssUpdateRateListener implements RadioGroup.OnCheckedChangeListener {
        public final RssUpdateRateFeature settings;

        public RssUpdateRateListener(RssUpdateRateFeature settings) {
            this.settings = settings;
        }

        @Override
        public final void onCheckedChanged(RadioGroup group, int id) {
            BaseFeature feature = settings;
            if (id == R.id.rb_0) {
                feature.setSetting("rss_update_rate", 0);
            } else if (id == R.id.rb_1) {
                feature.setSetting("rss_update_rate", 1);
            } else if (id == R.id.rb_2) {
                feature.setSetting("rss_update_rate", 2);
            } else if (id == R.id.rb_manual) {
                // 手动更新
                feature.setSetting("rss_update_rate", -1);
            }
        }
    }
