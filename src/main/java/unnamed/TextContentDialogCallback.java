/*
 * Dialog button handler that passes non-empty input to callback.saveText under the key
 * "text_content".
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public class TextContentDialogCallback implements CommAlertDialog.DialogClickListener {

    public final TextPresenter callback;

    public TextContentDialogCallback(TextPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        String content = commAlertDialog.binding.txtEt.getText().toString();
        // Empty input does nothing, so the dialog stays open. Otherwise the dialog is dismissed
        // before the text is saved.
        if(!TextUtils.isEmpty(content)) {
            commAlertDialog.dialog.dismiss();
            this.callback.saveText("text_content", content);
        }
    }
}
