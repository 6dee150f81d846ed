/*
 * Answers a preference click by showing a confirmation dialog for ending a check-in. The dialog
 * has a cancel button and a confirm button, each with its own listener bound to the same fragment.
 */
package unnamed;

import androidx.preference.Preference;

import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

public final class EndCheckInClickListener implements Preference.OnPreferenceClickListener {
    public final CheckInDetailFragment.CheckInPreferenceFragment fragment;

    public EndCheckInClickListener(CheckInDetailFragment.CheckInPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        DialogHandle.Builder builder = new DialogHandle.Builder(fragment.getContext());
        DialogHandle.Params params = builder.params;
        params.mTitle = "结束打卡";
        // The message says that ending stops the tally and hides the item from the widget, that
        // the cloud keeps it, and that it can later be found under completed check-in items.
        params.mMessage = "确定结束打卡后不再统计打卡情况，并且不在小部件中显示该打卡项，云端会永久保存打卡项，为你留作纪念\n\n后续你可以在打卡小部件的编辑界面中的「已完成的打卡项」中找到该打卡项";
        ClickDismissListener cancelListener = new ClickDismissListener(fragment);
        params.mNegativeButtonText = "取消";
        params.mNegativeButtonListener = cancelListener;
        EndCheckInConfirmListener confirmListener = new EndCheckInConfirmListener(fragment);
        params.mPositiveButtonText = "结束打卡";
        params.mPositiveButtonListener = confirmListener;
        builder.show();
        // Returning true marks the click as handled.
        return true;
    }
}
