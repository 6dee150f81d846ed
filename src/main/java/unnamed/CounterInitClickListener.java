/*
 * Opens an EditTextDialog titled for the counter's initial value, with confirm and cancel buttons.
 * An InitValInputListener bound to the page becomes the dialog's listener and prepares the edit
 * text before the dialog is shown.
 */
package unnamed;

import android.view.View;


/**
 * 设置计数器初始值 监听器
 */
public final class CounterInitClickListener implements View.OnClickListener {
    public final InitValPresenter owner;

    public CounterInitClickListener(InitValPresenter page) {
        this.owner = page;
    }

    @Override
    public final void onClick(View v) {
        InitValPresenter page = this.owner;
        EditTextDialog dialog = new EditTextDialog(page.getHostContext());
        DialogHandle.Params params = dialog.params;
        params.mTitle = "设置计数器初始值";
        params.mPositiveButtonText = "确认";
        // No per-button listener is set here; the InitValInputListener assigned below is given the
        // page.
        params.mPositiveButtonListener = null;
        params.mNegativeButtonText = "取消";
        params.mNegativeButtonListener = null;
        InitValInputListener listener = new InitValInputListener(page);
        dialog.listener = listener;
        // setupInput runs before show2, so the field is already configured when the dialog
        // appears.
        listener.setupInput(dialog.editText);
        dialog.show2();
    }
}
