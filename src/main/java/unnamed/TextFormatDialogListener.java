/*
 * Handles the buttons of a dialog that edits a count widget's text format, a Java format string
 * using %d. The neutral button inserts %d at the cursor if it is absent, and the negative button
 * resets the text to %d. The positive button saves only a string that formats one integer without
 * throwing.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolViewFeatureTextFormatBinding;
import com.xxxlin.core.utils.ToastUtils;

public class TextFormatDialogListener implements EditTextDialog.EditTextDialogListener {
    public final TextFormatViewHolder presenter ;

    public TextFormatDialogListener(TextFormatViewHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) { }

    @Override
    public void onNeutralClick(DialogHandle dialog, EditText editText) {
        if(!editText.getText().toString().contains("%d")){
            editText.getText().insert(editText.getSelectionStart() ,"%d");
        }
    }

    @Override
    public void onNegativeClick(DialogHandle dialog, EditText editText) {
        editText.setText("%d");
    }

    @Override
    public void onPositiveClick(DialogHandle dialog, EditText editText) {
        String formatText = editText.getText().toString();
        try {
            // This is a test run with 0. "Count %d" passes. "%s %d" throws for a missing argument
            // and "%" throws as malformed, so the dialog stays open and shows the error toast.
            String.format(formatText , 0);
            presenter.saveFormat("text_format" , formatText);
            dialog.dismiss();
        } catch (Exception e){
            e.printStackTrace();
            ToastUtils.show("表达式错误", Toast.LENGTH_SHORT);
        }
    }

    public void restoreFormatText(EditText editText) {
        // The cast assumes the presenter's binding is the text-format feature binding.
        editText.setText(((AppwidgetCountToolViewFeatureTextFormatBinding) presenter.binding).textContent.getText());
    }
}
