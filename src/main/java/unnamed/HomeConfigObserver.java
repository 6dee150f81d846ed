/*
 * Rebuilds the home list from scratch on every config change: a quick-entry row, an optional
 * titled block of issued new widgets, then an optional titled block of hot widgets with a
 * show-more row. The adapter is then fully refreshed.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.jalnezo.comm.widget.global.app.bean.IssuedWidgetBean;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;

import java.util.List;

/**
 * 配置变化时重建首页列表：快捷入口、下发的新品、热门小部件、查看更多
 */
public final class HomeConfigObserver implements Observer<RemoteConfig> {
    public final HomeFragment fragment;

    public HomeConfigObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(RemoteConfig config) {
        HomeItemAdapter adapter = fragment.adapter;
        // Clearing first keeps repeated config updates from stacking duplicate rows.
        adapter.items.clear();
        adapter.items.add(new HomeItemAdapter.QuickEntryItem());
        // A null config or an empty list leaves out the new-widget block entirely.
        List<IssuedWidgetBean> newWidgets = config == null ? null : config.newWidgets;
        if (newWidgets != null && !newWidgets.isEmpty()) {
            adapter.items.add(new HomeItemAdapter.TitleItem(R.string.home_title_new_widget));
            for (IssuedWidgetBean widget : newWidgets) {
                adapter.items.add(new HomeItemAdapter.NewWidgetItem(widget));
            }
        }
        List<HomeItemAdapter.WidgetPreviewItem> hotWidgets = WidgetCatalog.getHotWidget();
        // The show-more row comes only with hot widgets. Two new widgets and three hot ones give
        // 1+1+2+1+3+1 = 9 rows.
        if (!hotWidgets.isEmpty()) {
            adapter.items.add(new HomeItemAdapter.TitleItem(R.string.home_title_hot_widget));
            adapter.items.addAll(hotWidgets);
            adapter.items.add(new HomeItemAdapter.ShowMoreItem());
        }
        // Every row may have changed, so a full data-set notification is sent.
        adapter.notifyDataSetChanged();
    }
}
