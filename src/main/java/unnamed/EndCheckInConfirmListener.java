/*
 * Used as a dialog button listener that ignores the button index, so any button it is set on
 * archives the item. The dialog is dismissed before the fragment archives.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

/**
 * 确认结束打卡：归档打卡项
 */
public final class EndCheckInConfirmListener implements DialogInterface.OnClickListener {
    public final CheckInDetailFragment.CheckInPreferenceFragment fragment;

    public EndCheckInConfirmListener(CheckInDetailFragment.CheckInPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.archiveCheckIn();
    }
}
