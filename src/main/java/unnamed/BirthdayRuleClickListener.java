/*
 * On click, opens a text-input dialog where the user edits the format string for the birthday
 * countdown text, with %d standing for the number of days left.
 */
package unnamed;

import android.view.View;


public final class BirthdayRuleClickListener implements View.OnClickListener {
    public final TextFormatFeature host;

    public BirthdayRuleClickListener(TextFormatFeature textFormatFeature) {
        this.host = textFormatFeature;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextFormatFeature textFormatFeature = this.host;
        EditTextDialog editTextDialog = new EditTextDialog(textFormatFeature.getHostContext());
        DialogHandle.Params alertParams = editTextDialog.params;
        alertParams.mTitle = "设置显示规则";
        // The message gives a worked example: the pattern with %d becomes the sample line once the
        // day count is 8.
        alertParams.mMessage = "表达式：还有%d天过生日\n效  果：还有8天过生日";
        FormatStringDialogListener formatStringDialogListener = new FormatStringDialogListener(textFormatFeature);
        // The format listener is set on the dialog and receives the edit field through initText
        // before show2 displays the dialog.
        editTextDialog.listener = formatStringDialogListener;
        formatStringDialogListener.initText(editTextDialog.editText);
        DialogHandle.Params alertParams2 = editTextDialog.params;
        // The three buttons are labelled confirm, insert %d and reset, and none gets a listener in
        // the params.
        alertParams2.mPositiveButtonText = "确定";
        alertParams2.mPositiveButtonListener = null;
        alertParams2.mNeutralButtonText = "插入%d";
        alertParams2.mNeutralButtonListener = null;
        alertParams2.mNegativeButtonText = "重置";
        alertParams2.mNegativeButtonListener = null;
        editTextDialog.show2();
    }
}
