/*
 * Handles the edit-text dialog for the clock display format. initText fills the field from prefs.
 * The positive button stores non-empty text as "text_clock_format" and closes the dialog, while
 * empty text keeps it open and shows a toast. The negative button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.xxxlin.core.utils.ToastUtils;

public class TextClockFormatListener implements EditTextDialog.EditTextDialogListener {

    public final TextClockFeature host;
    /**
     * initText reads from these preferences, while saving goes through host.setSetting.
     */
    public final ExtrasJson prefs;

    public TextClockFormatListener(TextClockFeature host, ExtrasJson prefs) {
        this.host = host;
        this.prefs = prefs;
    }

    @Override
    public void onNeutralClick(DialogHandle dialog, EditText editText) {
        new TimeFormatDialog(host.getHostContext());
    }

    @Override
    public void onPositiveClick(DialogHandle dialog, EditText editText) {
        String format = editText.getText().toString();
        // Only emptiness is checked before saving.
        if(TextUtils.isEmpty(format)) { 
            ToastUtils.show("请填写时钟显示格式", Toast.LENGTH_SHORT);
        } else {
            host.setSetting("text_clock_format", format);
            dialog.dismiss();
        }
    }

    @Override
    public void onNegativeClick(DialogHandle dialog, EditText editText) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public void initText(EditText editText) {
        editText.setText(TextClockFeature.getFormat(prefs));
    }
}
