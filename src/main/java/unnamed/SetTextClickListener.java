/*
 * Opens a text-entry dialog for a LeftTextContentFeature, with a TextSaveListener handling the
 * entered text.
 */
package unnamed;

import android.view.View;

public final class SetTextClickListener implements View.OnClickListener {

    public final LeftTextContentFeature owner;

    public SetTextClickListener(LeftTextContentFeature leftTextContentFeature) {
        this.owner = leftTextContentFeature;
    }

    @Override
    public final void onClick(View view) {
        LeftTextContentFeature leftTextContentFeature = this.owner;
        EditTextDialog editTextDialog = new EditTextDialog(leftTextContentFeature.getHostContext());
        TextSaveListener listener = new TextSaveListener(leftTextContentFeature);
        editTextDialog.listener = listener;
        // The listener is set on the dialog and bound to its EditText before show2 displays it.
        listener.bindEditText(editTextDialog.editText);
        editTextDialog.params.mTitle = "设置文本";
        editTextDialog.params.mPositiveButtonText = "确定";
        // Only the title and button labels are set here, and both button listeners stay null.
        editTextDialog.params.mPositiveButtonListener = null;
        editTextDialog.params.mNegativeButtonText = "取消";
        editTextDialog.params.mNegativeButtonListener = null;
        editTextDialog.show2();
    }
}
