/*
 * Click handler that dismisses the bottom dialog it was created with and keeps no other state.
 */
package unnamed;

import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
	public final BottomDialog dialog;

	public DismissOnClickListener(BottomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
