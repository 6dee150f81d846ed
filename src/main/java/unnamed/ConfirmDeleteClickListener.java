/*
 * Closes the dialog first, then asks the check-in preference fragment to delete its item. The
 * which argument is ignored, so the same behavior applies to whatever button this is set on.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

/**
 * 确认删除打卡项
 */
public final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final CheckInDetailFragment.CheckInPreferenceFragment fragment;

    public ConfirmDeleteClickListener(CheckInDetailFragment.CheckInPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.deleteCheckIn();
    }
}
