/*
 * Opens a text-input dialog for editing the label holder's display format. The message shows a %d
 * expression and its rendered result. TextFormatDialogListener pre-fills the input, and the
 * confirm, insert-%d and reset buttons are labelled without per-button listeners.
 */
package unnamed;

import android.view.View;


public final class ShowRuleClickListener implements View.OnClickListener {
    public final TextFormatViewHolder labelHolder;

    public ShowRuleClickListener(TextFormatViewHolder labelHolder) {
        this.labelHolder = labelHolder;
    }

    @Override
    public final void onClick(View view) {

        EditTextDialog dialog = new EditTextDialog(labelHolder.getHostContext());
        DialogHandle.Params params = dialog.params;
        params.mTitle = "设置显示规则";
        params.mMessage = "表达式：今日喝水次数：%d\n" +
                "效  果：今日喝水次数：5";

        TextFormatDialogListener listener = new TextFormatDialogListener(labelHolder);
        // The dialog's listener is set to the same TextFormatDialogListener that restores the
        // text.
        dialog.listener = listener;
        // The input is filled with the current format before the dialog is shown.
        listener.restoreFormatText(dialog.editText);

        // This is the same params object as above; only the button entries are set here.
        DialogHandle.Params buttonParams = dialog.params;
        buttonParams.mPositiveButtonText = "确定";
        buttonParams.mPositiveButtonListener = null;
        buttonParams.mNeutralButtonText = "插入%d";
        buttonParams.mNeutralButtonListener = null;
        buttonParams.mNegativeButtonText = "重置";
        buttonParams.mNegativeButtonListener = null;

        dialog.show2();
    }
}
