/*
 * Drives an edit-text dialog for the text format setting. initText fills the field from the stored
 * format. The neutral button inserts a %d placeholder at the cursor when none is present, and the
 * negative button resets the text to "%d". The positive button saves the text as "text_format"
 * only if String.format accepts it with one integer argument.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.xxxlin.core.utils.ToastUtils;

import java.util.Objects;

public class FormatStringDialogListener implements EditTextDialog.EditTextDialogListener {

    public final TextFormatFeature host;

    public FormatStringDialogListener(TextFormatFeature host) {
        this.host = host;
    }

    @Override
    public void onNeutralClick(DialogHandle dialog, EditText editText) {
        // At most one %d is inserted; text that already holds one is left unchanged.
        if (!editText.getText().toString().contains("%d")) {
            int index = editText.getSelectionStart();
            editText.getText().insert(index, "%d");
        }

    }

    @Override
    public void onPositiveClick(DialogHandle dialog, EditText editText) {
        String format = editText.getText().toString();
        // The format is tried with 0 first. "%d items" passes, while "%d of %d" throws for lack of
        // a second argument. In that case nothing is saved, the dialog stays open and a toast
        // reports the error.
        try {
            String.format(format, 0);
            host.setSetting("text_format", format);
            dialog.dismiss();
        } catch (Exception mEx) {
            mEx.printStackTrace();
            Objects.requireNonNull(host);
            ToastUtils.show("格式出错", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onNegativeClick(DialogHandle dialog, EditText editText) {
        editText.setText("%d");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public void initText(EditText editText) {
        editText.setText(TextFormatFeature.readTextFormat(host.getSettings(), host.textFormat));
    }
}
