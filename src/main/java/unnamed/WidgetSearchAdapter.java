/*
 * List adapter for search results, binding each SearchItem with the item_widget_search layout
 * through ItemAdapter.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;

/**
 * 已添加小部件的搜索结果列表，标题中的关键字高亮
 */
public class WidgetSearchAdapter extends ItemAdapter<WidgetSearchViewModel.SearchItem> {
    public final Context ctx;

    public WidgetSearchAdapter(Context ctx) {
        super(ctx, R.layout.item_widget_search);
        this.ctx = ctx;
    }
}
