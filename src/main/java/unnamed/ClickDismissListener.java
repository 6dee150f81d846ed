/*
 * Dialog button listener that only dismisses the dialog it is attached to; the fragment given to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

public class ClickDismissListener implements DialogInterface.OnClickListener {
    public ClickDismissListener(CheckInDetailFragment.CheckInPreferenceFragment launcher) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
