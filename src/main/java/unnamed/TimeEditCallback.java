/*
 * Handles the time list dialog for the host's selectedItem, an element of items. Confirming sets
 * its title and target, and skipping removes it. Both then save the whole list under the host's
 * serialId. Any dismissal finishes and removes the activity's task. bindView pre-fills the title
 * and shows the target as a date with year.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnezo.widget.time.ListTimeWidget;

import java.util.List;

public class TimeEditCallback implements TimeListDialog.TimeSelectListener {
    public final TimeItemEditFragment host;
    public final List items;


    public TimeEditCallback(TimeItemEditFragment timeItemEditFragment, List items) {
        this.host = timeItemEditFragment;
        this.items = items;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        host.getActivity().finishAndRemoveTask();
    }

    @Override
    public void onConfirm(DialogHandle dialog, EditText editText, long target) {
        // The item is changed in place, so the list saved next already holds the new title and
        // target; empty text is stored as it is.
        host.selectedItem.setTitle(editText.getText().toString()).setTarget(target);

        ListTimeWidget.saveItems(host.serialId, items);
        dialog.dismiss();
    }

    @Override
    public void onSkip(DialogHandle dialog, EditText editText, long target) {
        // Removal matches selectedItem by equals within items, and the list is saved afterward in
        // either case.
        items.remove(host.selectedItem);
        ListTimeWidget.saveItems(host.serialId, items);
        dialog.dismiss();
    }

    public void bindView(EditText mEditText, TextView mTargetTimeTxtTv) {
        mEditText.setText(host.selectedItem.getTitle());
        // The target is formatted as a date with year, without a time of day, after the fixed
        // label.
        mTargetTimeTxtTv.setText("目标时间：" + DateUtils.formatDateTime(host.getContext(), host.selectedItem.getTarget(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
    }

}
