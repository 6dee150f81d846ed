/*
 * Handles the confirm button of a CommAlertDialog by closing the dialog and then handing the
 * stored item and its list position to the presenter.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.Objects;

public final class DialogConfirmListener implements CommAlertDialog.DialogClickListener
{
    public final ItemPresenter presenter;

    public final Item item;

    public final int position;

    public DialogConfirmListener(ItemPresenter presenter, Item item, int postion)
    {
        this.presenter = presenter;
        this.item = item;
        this.position = postion;
    }

    public final void onClick(CommAlertDialog dialog, View view)
    {
        int position = this.position;

        // A null presenter throws here, before the dialog is dismissed, so the dialog stays open.
        Objects.requireNonNull(presenter);
        dialog.dialog.dismiss();
        presenter.confirmItem(item, position);
    }
}
