/*
 * Handles the confirm button of the express-number input dialog and saves the entered text as the
 * "express_num" setting.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.Objects;

public final class ExpressNumConfirmListener implements CommAlertDialog.DialogClickListener {
    public final ExpressNumFeature presenter;

    public ExpressNumConfirmListener(ExpressNumFeature expressNumFeature) {
        this.presenter = expressNumFeature;
    }

    @Override // com.jalnezo.comm.widget.global.dialog.CommAlertDialog.DialogClickListener
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        ExpressNumFeature expressNumFeature = this.presenter;
        Objects.requireNonNull(expressNumFeature);
        String expressNum = commAlertDialog.binding.txtEt.getText().toString();
        // Empty input returns early, which leaves the dialog open and the setting unchanged. Only
        // non-empty text dismisses the dialog and is saved.
        if (TextUtils.isEmpty(expressNum)) {
            return;
        }
        commAlertDialog.dialog.dismiss();
        expressNumFeature.setSetting("express_num", expressNum);
    }
}
