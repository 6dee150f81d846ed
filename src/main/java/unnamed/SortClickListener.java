package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.widget.todo.activity.ToDoSortActivity;

/**
 * 打开待办排序页；排好后回到设计页时重新保存样式，小部件按新顺序重画
 */
public final class SortClickListener implements View.OnClickListener {
    /**
     * Request code that the design fragment sees in onActivityResult when the sort screen returns.
     */
    public static final int REQUEST_SORT = 0x5017;

    public final TodoSortFragment host;

    public SortClickListener(TodoSortFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.getHostContext(), ToDoSortActivity.class);
        intent.putExtra("_serial_id", host.fragment.serialId);
        intent.putExtra("_system_widget_id", host.fragment.systemWidgetId);
        // Started from host.fragment, not from the context, so the result comes back to that
        // fragment.
        host.fragment.startActivityForResult(intent, REQUEST_SORT);
    }
}
