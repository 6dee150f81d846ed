/*
 * Once the dialog is dismissed in any way, closes the host fragment's activity with finish().
 */
package unnamed;

import android.content.DialogInterface;

public final class FinishOnDismissListener2 implements DialogInterface.OnDismissListener {
	public final AddTodoFragment host;

	public FinishOnDismissListener2(AddTodoFragment host) {
		this.host = host;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		host.getActivity().finish();
	}
}
