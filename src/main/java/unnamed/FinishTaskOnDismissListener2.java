/*
 * Dismiss listener that calls finishAndRemoveTask on the owner's activity, which finishes it and
 * removes its whole task.
 */
package unnamed;

import android.content.DialogInterface;

public final class FinishTaskOnDismissListener2 implements DialogInterface.OnDismissListener {

    public final ActivityHolder owner;

    public FinishTaskOnDismissListener2(ActivityHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.owner.getActivity().finishAndRemoveTask();
    }
}
