/*
 * When the dialog closes by any route, finishes the QuadrantDialogFragment's host activity and
 * removes its task from the recent-apps list via finishAndRemoveTask.
 */
package unnamed;

import android.content.DialogInterface;

public final class FinishTaskOnDismissListener3 implements DialogInterface.OnDismissListener {
    public final QuadrantDialogFragment fragment;

    public FinishTaskOnDismissListener3(QuadrantDialogFragment quadrantDialogFragment) {
        this.fragment = quadrantDialogFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        fragment.getActivity().finishAndRemoveTask();
    }
}
