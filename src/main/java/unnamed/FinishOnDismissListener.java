/*
 * Closes the host fragment's activity whenever the dialog is dismissed, however the dismissal
 * comes about.
 */
package unnamed;

import android.content.DialogInterface;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final EditTextDialogFragment host;

    public FinishOnDismissListener(EditTextDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        host.getActivity().finish();
    }
}
