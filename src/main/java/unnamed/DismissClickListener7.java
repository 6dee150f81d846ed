/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the fragment passed to
 * its constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

public class DismissClickListener7 implements DialogInterface.OnClickListener {

	public DismissClickListener7(CheckInDetailFragment.CheckInPreferenceFragment fragment) {
	}

	@Override
	public void onClick(
					final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
