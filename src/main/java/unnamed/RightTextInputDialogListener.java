/*
 * Handles an EditTextDialog that edits the "right_text_content" setting of a
 * RightTextContentFeature. fillText preloads the stored value into the field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

public  class RightTextInputDialogListener implements EditTextDialog.EditTextDialogListener {
    public final RightTextContentFeature owner;

    public RightTextInputDialogListener(RightTextContentFeature owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveClick(DialogHandle dialog, EditText editText) {
        String text = editText.getText().toString();
        // Empty input keeps the dialog open and saves nothing, so this dialog never stores an
        // empty string. Cancel only dismisses.
        if (!TextUtils.isEmpty(text)) {
            dialog.dismiss();
            owner.setSetting("right_text_content", text);
        }
    }

    @Override
    public void onNegativeClick(DialogHandle parent, EditText editText) {
        parent.dismiss();
    }

    @Override
    public void onNeutralClick(DialogHandle parent, EditText editText) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public void fillText(EditText v) {
        v.setText(RightTextContentFeature.getRightTextContent(owner.getSettings()));
    }
}
