/*
 * Click on a home-screen preview: looks up the registered Item for the preview's widget class and
 * starts WidgetDesignActivity from the owning HomeFragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * 首页的小部件预览：打开该类型小部件的设计页（预览模式）
 */
public final class WidgetPreviewClickListener implements View.OnClickListener {
    public final HomeItemAdapter owner;
    public final HomeItemAdapter.WidgetPreviewItem item;

    public WidgetPreviewClickListener(HomeItemAdapter owner, HomeItemAdapter.WidgetPreviewItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's callback must be a HomeFragment, or this cast throws.
        HomeFragment fragment = (HomeFragment) owner.callback;
        Item info = AppWidgetCenter.instance.findWidgetInfoByClass(item.widgetInfo.getWidgetClass());
        Intent intent = new Intent(fragment.getContext(), WidgetDesignActivity.class);
        // Only the type's widget id is sent, under "_widgetId"; no system widget id is attached.
        intent.putExtra("_widgetId", info.widgetId);
        fragment.startActivity(intent);
    }
}
