/*
 * Dialog callbacks for editing the left-side text of a LeftTextContentFeature. bindEditText fills
 * the editor from the owner's settings. A positive click with non-empty text closes the dialog and
 * stores the text under "left_text_content". Negative only closes, and neutral and dismiss do
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Handles the edit dialog for the left-side text (the counterpart of RightTextInputDialogListener).
 */
public class TextSaveListener implements EditTextDialog.EditTextDialogListener {
    public final LeftTextContentFeature owner;

    public TextSaveListener(LeftTextContentFeature owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveClick(DialogHandle dialog, EditText editText) {
        // TextUtils.isEmpty only rejects zero length, so whitespace-only input is saved as is.
        String text = editText.getText().toString();
        // Empty input keeps the dialog open and leaves the stored text unchanged.
        if (!TextUtils.isEmpty(text)) {
            dialog.dismiss();
            owner.setSetting("left_text_content", text);
        }
    }

    @Override
    public void onNegativeClick(DialogHandle parent, EditText editText) {
        // Cancel closes the dialog without touching the stored text.
        parent.dismiss();
    }

    @Override
    public void onNeutralClick(DialogHandle parent, EditText editText) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * Fills the editor with the left text that is currently stored.
     */
    public void bindEditText(EditText v) {
        v.setText(LeftTextContentFeature.readLeftTextContent(owner.getSettings()));
    }
}
