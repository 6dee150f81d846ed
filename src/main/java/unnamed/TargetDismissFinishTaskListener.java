/*
 * Closes the host's activity when its dialog is dismissed, and removes its task so the screen no
 * longer appears among recent apps.
 */
package unnamed;

import android.content.DialogInterface;

public class TargetDismissFinishTaskListener implements DialogInterface.OnDismissListener {
    public final TargetWidgetFragment host;

    public TargetDismissFinishTaskListener(TargetWidgetFragment host) {
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        host.getActivity().finishAndRemoveTask();
    }
}
