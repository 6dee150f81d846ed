/*
 * Edits one clipboard item through a dialog instead of its own view. onCreateView looks up the
 * item for this widget by its "item_id" extra. It finishes at once when no item is found.
 * Otherwise it opens an EditTextDialog with save, copy and delete buttons, handled by a
 * ClipboardEditCallback that holds this fragment and the item. refresh redraws the widget's
 * clipboard list.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clipboard.data.ClipboardItem;

/**
 * 点击粘贴项后的编辑框：保存修改、复制、删除（ClipboardEditCallback）
 */
public class ClipboardFragment extends BaseDialogFragment {
    public int appWidgetId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Copied so that refresh and the lookup use the same widget id.
        appWidgetId = systemWidgetId;
        ClipboardItem item = ListClipboardWidget.dataStore.get(appWidgetId, extras.get("item_id", long.class, -1L));
        if (item == null) {
            finish();
            // An empty View is returned in both paths, because the dialog does all of the showing.
            return new View(getContext());
        }
        EditTextDialog dialog = new EditTextDialog(getContext());
        dialog.params.mTitle = "粘贴项";
        dialog.params.mPositiveButtonText = "保存";
        dialog.params.mNeutralButtonText = "复制";
        dialog.params.mNegativeButtonText = "删除";
        ClipboardEditCallback callback = new ClipboardEditCallback(this, item);
        dialog.listener = callback;
        // The edit box is filled before the dialog is shown.
        callback.fillText(dialog.editText);
        dialog.show2();
        return new View(getContext());
    }

    public void refresh() {
        ListClipboardWidget.refreshList(appWidgetId);
    }
}
