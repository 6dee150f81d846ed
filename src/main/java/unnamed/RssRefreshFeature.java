/*
 * Adds a "refresh now" button. The button looks through the running widgets for the first RSS
 * widget whose serialId matches this design page. It then asks that widget to refresh its feeds
 * with the current settings.
 */
package unnamed;

import android.util.SparseArray;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.news.BaseRssWidget;
import com.jalnezo.widget.news.databinding.AppwidgetNewsViewFeatureRssRefreshBinding;

/**
 * 立即刷新：按当前订阅重新拉取该小部件的 RSS 源，并提示结果
 */
public class RssRefreshFeature extends BaseFeature2<AppwidgetNewsViewFeatureRssRefreshBinding> {

    @Override
    public void bind(PrefStore prefs) {
        binding.refreshNowBtn.setOnClickListener(v -> {
            SparseArray<WidgetEntry> widgets = AppWidgetCenter.instance.activeWidgets;
            // The loop returns after the first match. If no running widget matches, the tap does
            // nothing.
            for (int i = 0; i < widgets.size(); i++) {
                WidgetBase widget = widgets.valueAt(i).widget;
                if (widget instanceof BaseRssWidget && widget.serialId.equals(fragment.serialId)) {
                    ((BaseRssWidget) widget).refreshRss(getSettings(), true);
                    return;
                }
            }
        });
    }
}
