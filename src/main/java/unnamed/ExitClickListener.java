/*
 * Dialog button for when the check-in item no longer exists: it closes the dialog, then ends the
 * fragment's activity and removes its task from recents.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 打卡项不存在时的"退出"：结束任务
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final CheckInFragment fragment;

    public ExitClickListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.getActivity().finishAndRemoveTask();
    }
}
