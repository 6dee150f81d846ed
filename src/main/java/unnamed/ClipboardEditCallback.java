/*
 * Handles the buttons of the edit-text dialog for one clipboard item. Copy copies the text, delete
 * removes the item, and save stores the edited text. Delete and save go through
 * ListClipboardWidget.dataStore, keyed by the host's appWidgetId, and then refresh the host. Any
 * dismissal finishes and removes the host activity's task. fillText puts the item's stored content
 * into the field before editing.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnezo.widget.clipboard.ListClipboardWidget;
import com.jalnezo.widget.clipboard.data.ClipboardItem;
import com.xxxlin.core.utils.ToastUtils;

public class ClipboardEditCallback implements EditTextDialog.EditTextDialogListener {
    public final ClipboardFragment host;
    public final ClipboardItem item;


    public ClipboardEditCallback(ClipboardFragment host, ClipboardItem clipboardItem) {
        this.host = host;
        this.item = clipboardItem;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        host.getActivity().finishAndRemoveTask();
    }

    @Override
    public void onNeutralClick(DialogHandle dialogHandle, EditText editText) {
        // Copies the field's current text, which may differ from the stored content if the user
        // has edited it.
        AppUtils.copyToClipboard(host.getContext(), editText.getText().toString());
        ToastUtils.show("已复制", Toast.LENGTH_SHORT);
        dialogHandle.dismiss();
    }

    @Override
    public void onNegativeClick(DialogHandle dialogHandle, EditText editText) {
        // The item is removed by its id within the host widget's store, and refresh then redraws
        // the host.
        ListClipboardWidget.dataStore.remove(host.appWidgetId, item.getId());
        host.refresh();
        dialogHandle.dismiss();
    }

    @Override
    public void onPositiveClick(DialogHandle dialogHandle, EditText editText) {
        // Empty text is refused with a toast and the dialog stays open, so this path never saves
        // an item with empty content.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            item.setContent(editText.getText().toString());

            ListClipboardWidget.dataStore.update(host.appWidgetId, item);
            host.refresh();
            dialogHandle.dismiss();
        } else {
            ToastUtils.show("请填写输入内容", Toast.LENGTH_SHORT);
        }
    }


    public void fillText(EditText mEditText) {
        mEditText.setText(item.getContent());
    }
}
