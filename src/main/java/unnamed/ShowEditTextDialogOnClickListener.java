/*
 * Opens a new cancelable input dialog on each click, with an empty text field showing only a hint.
 * Cancel uses the shared CancelClickListener. Done uses a ConfirmEditClickListener bound to the
 * presenter and this dialog. The keyboard is requested only after the dialog is shown.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class ShowEditTextDialogOnClickListener implements View.OnClickListener {

    public final UrlConfigFeature presenter;

    public ShowEditTextDialogOnClickListener(UrlConfigFeature presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        CommAlertDialog commAlertDialog = new CommAlertDialog(presenter.getContext());
        // Both back-press and a touch outside the dialog close it without running either button's
        // listener.
        commAlertDialog.dialog.setCancelable(true);
        commAlertDialog.dialog.setCanceledOnTouchOutside(true);
        commAlertDialog.setTitle(R.string.edit_text);
        commAlertDialog.setInputVisible(true);
        commAlertDialog.binding.txtEt.setHint("www.guge.com");
        commAlertDialog.binding.txtEt.setText("");
        commAlertDialog.setFirstButton(R.string.cancel, CancelClickListener.INSTANCE);
        commAlertDialog.setSecondButton(R.string.done, new ConfirmEditClickListener(presenter, commAlertDialog));

        commAlertDialog.dialog.show();
        // Requested after show, once the input field belongs to a visible window.
        CommonUtils.showKeyboard(commAlertDialog.binding.txtEt);
    }
}
