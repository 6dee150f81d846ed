/*
 * Responds to the buttons of an edit-text dialog that edits a display format string stored under
 * "text_format". Positive saves only if the text survives String.format with one empty argument.
 * Neutral inserts a "%s" placeholder at the cursor. Negative resets the text to the default.
 * restoreFormat loads the saved value, or that same default.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.xxxlin.core.utils.ToastUtils;

import java.util.Objects;

/**
 * @Description : 编辑器对话框点击事件回调
 */
public class TextFormatDialogListener2 implements EditTextDialog.EditTextDialogListener {
    public final TextFormatHost owner;

    public TextFormatDialogListener2(final TextFormatHost owner) {
        this.owner = owner;
    }

    @Override
    public void onPositiveClick(DialogHandle dialogHandle, EditText editText) {
        final String format = editText.getText().toString();
        try { // 校对格式化的准确性
            // Example: "%d" with a String argument throws IllegalFormatConversionException and
            // "%s%s" throws MissingFormatArgumentException, but text with no placeholder passes.
            String.format(format, "");
            dialogHandle.dismiss();
            this.owner.saveSetting("text_format", format);
        } catch (Exception e) { // 错误的格式
            e.printStackTrace();
            ToastUtils.show("请填正确写显示格式", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onNeutralClick(DialogHandle dialogHandle, EditText editText) {
        // Only inserts when no "%s" appears anywhere, so repeated presses add at most one.
        if (!editText.getText().toString().contains("%s")) {
            int pos = editText.getSelectionStart();
            editText.getText().insert(pos, "%s");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onNegativeClick(DialogHandle dialogHandle, EditText editText) {
        editText.setText("已使用%s");
    }

    public void restoreFormat(EditText text) {
        PrefStore pref = this.owner.getPrefStore();
        Objects.requireNonNull(this.owner);
        // The fallback "已使用%s" matches the text written by onNegativeClick.
        text.setText((String)pref.get("text_format", String.class, "已使用%s"));
    }
}
