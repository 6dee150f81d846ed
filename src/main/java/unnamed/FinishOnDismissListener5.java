/*
 * When the dialog it is attached to closes, finishes the picker fragment's activity and removes
 * its task, which ends the whole picker flow.
 */
package unnamed;

import android.content.DialogInterface;

public final class FinishOnDismissListener5 implements DialogInterface.OnDismissListener {
    public final PickerFragment pickerFragment;

    public FinishOnDismissListener5(PickerFragment pickerFragment) {
        this.pickerFragment = pickerFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.pickerFragment.getActivity().finishAndRemoveTask();
    }
}
