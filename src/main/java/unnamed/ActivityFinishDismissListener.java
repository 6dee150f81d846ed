/*
 * Dialog dismiss listener that finishes the activity hosting the given QuadrantEditDialogFragment
 * and removes its task from recents, so dismissing the dialog in any way also closes the screen.
 */
package unnamed;

import android.content.DialogInterface;

public final class ActivityFinishDismissListener implements DialogInterface.OnDismissListener {
    public final QuadrantEditDialogFragment fragment;

    public ActivityFinishDismissListener(QuadrantEditDialogFragment quadrantEditDialogFragment) {
        this.fragment = quadrantEditDialogFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // getActivity() is read at dismiss time, so the fragment must still be attached then.
        this.fragment.getActivity().finishAndRemoveTask();
    }
}
