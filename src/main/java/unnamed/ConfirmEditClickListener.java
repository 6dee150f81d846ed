/*
 * Reads the input field of the dialog it was built with. Blank text gets a toast and the dialog
 * stays open; otherwise the normalized URL is stored through the presenter before the dialog is
 * dismissed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

/**
 * 网址输入框的“完成”：空的提示不能为空，否则保存为 "web_url"
 */
public final class ConfirmEditClickListener implements CommAlertDialog.DialogClickListener {
    public final UrlConfigFeature presenter;
    public final CommAlertDialog dialog;

    public ConfirmEditClickListener(UrlConfigFeature presenter, CommAlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(CommAlertDialog d, View view) {
        // Reads the dialog given to the constructor, not the d argument of onClick.
        String input = dialog.binding.txtEt.getText().toString();
        if (TextUtils.isEmpty(input.trim())) {
            ToastUtils.show(R.string.input_cannot_empty);
            return;
        }
        presenter.setSetting("web_url", UrlConfigFeature.normalize(input));
        dialog.dialog.dismiss();
    }
}
