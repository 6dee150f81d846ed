/*
 * When the dialog is dismissed, logs it and finishes the fragment's activity, also removing its
 * task from recents.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class FinishOnDismissListener6 implements DialogInterface.OnDismissListener {

    public final CheckInAddFragment fragment;

    public FinishOnDismissListener6(CheckInAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Fragment fragment = this.fragment;
        // Throws NullPointerException when constructed with a null fragment.
        Objects.requireNonNull(fragment);
        Logger.log("dismiss");
        fragment.getActivity().finishAndRemoveTask();
    }

}
