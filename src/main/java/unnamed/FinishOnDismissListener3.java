/*
 * Dismiss listener that finishes the owner's activity as soon as the dialog is dismissed, however
 * it was closed.
 */
package unnamed;

import android.content.DialogInterface;

public final class FinishOnDismissListener3 implements DialogInterface.OnDismissListener {

    public final DialogFragmentHost2 owner;

    public FinishOnDismissListener3(DialogFragmentHost2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.getActivity().finish();
    }
}
