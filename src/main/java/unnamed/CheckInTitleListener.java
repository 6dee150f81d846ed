/*
 * Handles a click on the check-in title preference by opening a cancelable input dialog prefilled
 * with the owner's current title and limited to 12 characters. Cancel simply dismisses it. The
 * modify button goes to a ModifyTitleListener that receives both the owning fragment and this
 * dialog.
 */
package unnamed;

import android.text.InputFilter;

import androidx.preference.Preference;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

public final class CheckInTitleListener implements Preference.OnPreferenceClickListener {
    public final CheckInDetailFragment.CheckInPreferenceFragment owner;

    public CheckInTitleListener(CheckInDetailFragment.CheckInPreferenceFragment u) {
        this.owner = u;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        CommAlertDialog dialog = new CommAlertDialog(owner.getContext());
        dialog.dialog.setCancelable(true);
        dialog.setTitle(R.string.check_modify_title);
        dialog.setInputVisible(true);
        dialog.binding.txtEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        dialog.binding.txtEt.setText(owner.checkInItem.title);
        dialog.setFirstButton(R.string.cancel, (former, view) -> former.dialog.dismiss());
        dialog.setSecondButton(R.string.modify, new ModifyTitleListener(owner, dialog));
        dialog.dialog.show();
        // The keyboard is requested only after the dialog is shown, so the input field already
        // sits in a visible window.
        CommonUtils.showKeyboard(dialog.binding.txtEt);
        // Returning true reports the preference click as handled.
        return true;
    }
}
