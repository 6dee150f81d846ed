/*
 * Done-button handler for a URL dialog. The text is read from the dialog given at construction,
 * not the one passed to onClick. Empty input shows a toast and leaves the dialog open. Otherwise
 * the URL is turned into launch settings, saved, and the dialog is dismissed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

import java.util.HashMap;

public final class StartWebDialogCallback implements CommAlertDialog.DialogClickListener {

    public final DeleteDialogHost presenter;
    public final CommAlertDialog dialog;

    public StartWebDialogCallback(DeleteDialogHost presenter, CommAlertDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        // The presenter is used only through its BaseFeature side to store the launch settings.
        BaseFeature prefEditor = presenter;

        String url = dialog.binding.txtEt.getText().toString();
        if(TextUtils.isEmpty(url)) {
            ToastUtils.show(R.string.input_cannot_empty);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            // The scheme prefix, the URL, the map and the key prefix "launch_1" go to
            // TextBuilder.appendUrl, which fills params.
            TextBuilder.appendUrl("startWeb://", url, params, "launch_1");
            params.put("launch_1_ext", "打开网页");
            // All entries, including the fixed "launch_1_ext" label, are stored in one setSettings
            // call, and the dialog closes only afterwards.
            prefEditor.setSettings(params);
            dialog.dialog.dismiss();
        }
    }
}
