/*
 * Handles a preference click by showing a two-button dialog through DialogHandle, writing the
 * title, message and button texts straight into the builder's params. The negative button gets a
 * DismissClickListener7 and the positive one a ConfirmDeleteClickListener, both holding the same
 * fragment.
 */
package unnamed;

import androidx.preference.Preference;

import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

public final class DeleteClickListener2 implements Preference.OnPreferenceClickListener {
    public final CheckInDetailFragment.CheckInPreferenceFragment fragment;

    public DeleteClickListener2(CheckInDetailFragment.CheckInPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    // Asks for confirmation before the check-in is deleted
    @Override
    public final boolean onPreferenceClick(Preference pre) {
        DialogHandle.Builder builder = new DialogHandle.Builder(fragment.getContext());
        DialogHandle.Params params = builder.params;
        params.mTitle = "删除打卡";
        params.mMessage = "数据不可恢复，确定删除打卡？";
        DismissClickListener7 dismissClickListener = new DismissClickListener7(fragment);
        params.mNegativeButtonText = "取消";
        params.mNegativeButtonListener = dismissClickListener;
        ConfirmDeleteClickListener confirmDeleteClickListener = new ConfirmDeleteClickListener(fragment);
        params.mPositiveButtonText = "删除打卡";
        params.mPositiveButtonListener = confirmDeleteClickListener;
        builder.show();
        // Returning true tells the preference that the click was handled.
        return true;
    }
}
