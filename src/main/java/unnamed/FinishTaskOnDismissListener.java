/*
 * When the dialog is dismissed, ends the host fragment's activity with finishAndRemoveTask, which
 * also removes its task from the recent-tasks list.
 */
package unnamed;

import android.content.DialogInterface;

public final class FinishTaskOnDismissListener implements DialogInterface.OnDismissListener {
	public final AccessibilityPermissionFragment host;

	public FinishTaskOnDismissListener(AccessibilityPermissionFragment host) {
		this.host = host;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		host.getActivity().finishAndRemoveTask();
	}
}
