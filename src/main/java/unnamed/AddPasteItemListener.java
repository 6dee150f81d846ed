/*
 * Callbacks for the edit-text dialog of AddPasteItemFragment. Neutral and negative only dismiss.
 * Positive saves text for host.systemWidgetId and refreshes that widget's list, and any dismissal
 * then finishes the host activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clipboard.data.ClipboardItem;
import com.xxxlin.core.utils.ToastUtils;

/**
 * 添加粘贴项：非空文字加到这个小部件的列表末尾，刷新列表；对话框关闭时结束所在界面
 */
public class AddPasteItemListener implements EditTextDialog.EditTextDialogListener {
    public final AddPasteItemFragment host;

    public AddPasteItemListener(AddPasteItemFragment host) {
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // getActivity returns null once the fragment is detached, so the finish is skipped in that
        // case.
        if (host.getActivity() != null) {
            host.getActivity().finish();
        }
    }

    @Override
    public void onNeutralClick(DialogHandle dialog, EditText editText) {
        dialog.dismiss();
    }

    @Override
    public void onNegativeClick(DialogHandle dialog, EditText editText) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClick(DialogHandle dialog, EditText editText) {
        String text = editText.getText().toString();
        // Whitespace counts as content because the text is not trimmed; empty input keeps the
        // dialog open.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请填写输入内容", Toast.LENGTH_SHORT);
            return;
        }
        // The item carries the current time in milliseconds and the raw text; refreshList runs
        // after the add so the new item appears.
        ListClipboardWidget.dataStore.add(host.systemWidgetId, new ClipboardItem(System.currentTimeMillis(), text));
        ListClipboardWidget.refreshList(host.systemWidgetId);
        dialog.dismiss();
    }
}
