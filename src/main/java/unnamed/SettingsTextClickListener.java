/*
 * On click, opens an EditTextDialog for the right-text feature. A RightTextInputDialogListener is
 * set as the dialog's listener and fills the edit text before show2 runs. The dialog is titled
 * "设置文本" and has "确定" and "取消" buttons whose own click listeners are left null.
 */
package unnamed;

import android.view.View;


public final class SettingsTextClickListener implements View.OnClickListener {
    public final RightTextContentFeature owner;

    public SettingsTextClickListener(RightTextContentFeature owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        RightTextContentFeature feature = owner;
        EditTextDialog dialog = new EditTextDialog(feature.getHostContext());
        RightTextInputDialogListener listener = new RightTextInputDialogListener(feature);
        dialog.listener = listener;
        listener.fillText(dialog.editText);
        DialogHandle.Params builder = dialog.params;
        builder.mTitle = "设置文本";
        builder.mPositiveButtonText = "确定";
        builder.mPositiveButtonListener = null;
        builder.mNegativeButtonText = "取消";
        builder.mNegativeButtonListener = null;
        dialog.show2();
    }
}
