/*
 * Observes search results and shows them in the activity's list. On the first emission it creates
 * the adapter and its click handler, and attaches the adapter and a linear layout manager. On
 * every emission it replaces the list contents and redraws.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.added_search.AddedSearchActivity;

import java.util.List;

/**
 * 显示已添加小部件的搜索结果；点击结果打开它的设计页，之后返回时通知已添加页刷新
 */
public final class SearchResultObserver implements Observer<List<WidgetSearchViewModel.SearchItem>> {
    public final AddedSearchActivity activity;
    public WidgetSearchAdapter adapter;

    public SearchResultObserver(AddedSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<WidgetSearchViewModel.SearchItem> items) {
        if (adapter == null) {
            adapter = new WidgetSearchAdapter(activity);
            adapter.itemClickListener = (view, item, position) -> {
                Intent intent = new Intent(activity, WidgetDesignActivity.class);
                intent.putExtra("_system_widget_id", item.widget.systemWidgetId);
                // The flag is set before the design page opens, so the search activity can report
                // the change when the user comes back.
                activity.resultChanged = true;
                activity.startActivity(intent);
            };
            activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.binding.recyclerView.setAdapter(adapter);
        }
        // A null list is treated as empty: the old rows are cleared and nothing is added.
        adapter.items.clear();
        if (items != null) {
            adapter.items.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }
}
