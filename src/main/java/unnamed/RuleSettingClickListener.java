/*
 * Opens an EditTextDialog for a TextFormatHost's display rule, in which %s marks where the value
 * goes, as the dialog message's example shows.
 */
package unnamed;

import android.view.View;

public final class RuleSettingClickListener implements View.OnClickListener {
    public final TextFormatHost host;

    public RuleSettingClickListener(TextFormatHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {

        EditTextDialog dialog = new EditTextDialog(host.getHostContext());
        dialog.params.mTitle = "设置显示规则";
        dialog.params.mMessage = "表达式：已使用：%s\n效  果：已使用：8分钟";
        TextFormatDialogListener2 listener = new TextFormatDialogListener2(host);
        dialog.listener = listener;
        // The saved format is restored into the edit text before show2, so the dialog opens
        // showing the current rule.
        listener.restoreFormat(dialog.editText);
        dialog.params.mPositiveButtonText = "确定";
        dialog.params.mPositiveButtonListener = null;
        dialog.params.mNeutralButtonText = "插入%s";
        dialog.params.mNeutralButtonListener = null;
        dialog.params.mNegativeButtonText = "重置";
        dialog.params.mNegativeButtonListener = null;
        dialog.show2();
    }
}
