/*
 * Opens a TimeListDialog for adding a countdown or count-up entry. Selections go to
 * TimeListDialogListener, which holds this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CountdownAddFragment extends BaseDialogFragment {
    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TimeListDialog dialog = new TimeListDialog(getContext());
        dialog.params.mTitle = "添加倒/正计时";
        dialog.timeSelectListener = new TimeListDialogListener(this);
        dialog.params.mPositiveButtonText = "添加";
        dialog.params.mPositiveButtonListener = null;
        dialog.params.mNegativeButtonText = "取消";
        dialog.params.mNegativeButtonListener = null;
        dialog.params.mNeutralButtonText = "选取目标时间";
        dialog.params.mNeutralButtonListener = null;

        dialog.showDialog();
        // The dialog carries the visible UI, so onCreateView returns only a bare, empty View to
        // meet the fragment contract.
        View view = new View(getContext());
        return view;
    }
}
