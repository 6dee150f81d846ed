/*
 * Dismiss listener that finishes the activity hosting TargetWidgetFragment and removes its task,
 * so closing the dialog also closes the screen behind it.
 */
package unnamed;

import android.content.DialogInterface;

public class FragmentFinishDismissListener implements DialogInterface.OnDismissListener {
    public final TargetWidgetFragment fragment;

    public FragmentFinishDismissListener(TargetWidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        // The fragment must still be attached here, or getActivity() has no activity to finish.
        fragment.getActivity().finishAndRemoveTask();
    }
}
