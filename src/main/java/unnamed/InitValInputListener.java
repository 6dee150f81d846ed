/*
 * Backs the EditTextDialog for entering an initial value: setupInput prepares the field from the
 * presenter's current text, and the positive button parses the input and stores it under
 * "init_val".
 */
package unnamed;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolViewFeatureInitValBinding;
import com.xxxlin.core.utils.ToastUtils;

public class InitValInputListener implements EditTextDialog.EditTextDialogListener {
    public final InitValPresenter presenter;

    public InitValInputListener(InitValPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onNeutralClick(DialogHandle dialog, EditText editText) {
        dialog.dismiss();
    }

    @Override
    public void onNegativeClick(DialogHandle dialog, EditText editText) {
        dialog.dismiss();
    }

    @Override
    public void onPositiveClick(DialogHandle dialog, EditText editText) {
        try {
            // Empty, non-numeric or out-of-range input, e.g. "3000000000" above Integer.MAX_VALUE,
            // throws NumberFormatException; the toast appears and the dialog stays open for
            // another try.
            int i = Integer.parseInt(editText.getText().toString());
            presenter.putInt("init_val", i);
            dialog.dismiss();
        } catch (Exception e) {
            ToastUtils.show("输入不合法", Toast.LENGTH_SHORT);
        }
    }

    public void setupInput(EditText editText) {
        // Unsigned number input type, so the keyboard offers digits without a minus sign.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(((AppwidgetCountToolViewFeatureInitValBinding) presenter.binding).textContent.getText());
    }
}
