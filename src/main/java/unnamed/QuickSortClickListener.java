/*
 * Starts QuickStartEditActivity seeded with the quick ids currently stored in extrasJson, launched
 * from the widget's fragment so the result returns under QuickSortWidget.REQUEST_QUICK_IDS.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.quick.start.activity.QuickStartEditActivity;

/**
 * 打开快捷启动的编辑页（选哪些、按什么顺序），结果回到 QuickSortWidget.onActivityResult
 */
public final class QuickSortClickListener implements View.OnClickListener {
    public final QuickSortWidget host;
    public final ExtrasJson extrasJson;

    public QuickSortClickListener(QuickSortWidget host, ExtrasJson extrasJson) {
        this.host = host;
        this.extrasJson = extrasJson;
    }

    @Override
    public void onClick(View v) {
        // The ids are read from extrasJson at click time, so values saved after construction are
        // included.
        host.fragment.startActivityForResult(
                QuickStartEditActivity.createIntent(host.getHostContext(), QuickSortWidget.getQuickIds(extrasJson)),
                QuickSortWidget.REQUEST_QUICK_IDS);
    }
}
